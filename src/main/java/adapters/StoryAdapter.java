/*
 * Shows a list of StoryItem entries as items of merry_story_item, each with a round picture and a
 * name. No context is stored; a new item is inflated with the parent's context. StoryViewHolder
 * finds the two views once, and onBindViewHolder fills them from the entry at the item's position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;
import models.StoryItem;

/** Items of the Merry story strip: the story picture and the user's name. */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    public ArrayList<StoryItem> storyItems;

    public StoryAdapter(ArrayList<StoryItem> storyItems) {
        this.storyItems = storyItems;
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView's own context is used, so the adapter needs no Context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.merry_story_item, parent, false);
        return new StoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder, int position) {
        // image is a drawable resource id; the entry is looked up twice, once per view.
        holder.image.setImageResource(storyItems.get(position).image);
        holder.name.setText(storyItems.get(position).name);
    }

    @Override
    public int getItemCount() {
        return storyItems.size();
    }

    public static class StoryViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;
        public TextView name;

        public StoryViewHolder(View itemView) {
            super(itemView);
            // A CircleImageView is expected at storyImage, or the cast in findViewById fails.
            image = itemView.findViewById(R.id.storyImage);
            name = itemView.findViewById(R.id.storyName);
        }
    }
}
