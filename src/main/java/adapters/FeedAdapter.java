/*
 * Shows a list of FeedItem posts as rows of merry_feed_item. The adapter holds a Fragment rather
 * than a Context and asks it for a context each time a row is inflated. FeedViewHolder finds the
 * five views once, and onBindViewHolder fills them from the item at the row's position. The list
 * is the caller's own, so the row count follows its size.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;
import models.FeedItem;

/** Rows of the Merry feed: poster picture, name, time, text and the post picture. */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {
    public ArrayList<FeedItem> feedItems;
    /**
     * Rows can only be created while this fragment is attached, since its context is read at
     * inflate time.
     */
    public Fragment fragment;

    public FeedAdapter(ArrayList<FeedItem> feedItems, Fragment fragment) {
        this.feedItems = feedItems;
        this.fragment = fragment;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // requireContext throws IllegalStateException if the fragment is not attached when
        // RecyclerView asks for a new row.
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.merry_feed_item, parent, false);
        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        FeedItem item = feedItems.get(position);
        // Both pictures are drawable resource ids, so each post shows a bundled image, not a
        // loaded one.
        holder.profileImage.setImageResource(item.profileImage);
        holder.postImage.setImageResource(item.postImage);
        holder.name.setText(item.name);
        holder.time.setText(item.time);
        holder.text.setText(item.text);
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView profileImage;
        public ImageView postImage;
        public TextView name, time, text;

        public FeedViewHolder(View itemView) {
            super(itemView);
            // The profile picture is a CircleImageView while the post picture is a plain
            // ImageView, matching the types in merry_feed_item.
            profileImage = itemView.findViewById(R.id.feedProfileImage);
            postImage = itemView.findViewById(R.id.feedPostImage);
            name = itemView.findViewById(R.id.feedName);
            time = itemView.findViewById(R.id.feedTime);
            text = itemView.findViewById(R.id.feedText);
        }
    }
}
