/*
 * Shows a list of ChatItem entries as rows of merry_chat_item. onCreateViewHolder inflates a row
 * and ChatViewHolder looks up its four views once, then onBindViewHolder copies the item at the
 * row's position into them. The constructor keeps the caller's list itself, not a copy, so the row
 * count follows that list's current size.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.R;

import java.util.ArrayList;

import de.hdodenhof.circleimageview.CircleImageView;
import models.ChatItem;

/** Rows of the Merry chat list: picture, name, last message and time. */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
    /**
     * The same list the caller passed in; change it and then notify the adapter so the rows match
     * again.
     */
    public ArrayList<ChatItem> chatItems;
    public Context context;

    public ChatAdapter(ArrayList<ChatItem> chatItems, Context context) {
        this.chatItems = chatItems;
        this.context = context;
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.merry_chat_item, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatItem item = chatItems.get(position);
        // item.image is taken as a drawable resource id, as setImageResource requires.
        holder.image.setImageResource(item.image);
        holder.name.setText(item.name);
        holder.message.setText(item.message);
        holder.time.setText(item.time);
    }

    @Override
    public int getItemCount() {
        return chatItems.size();
    }

    public static class ChatViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView image;
        public TextView name, message, time;

        public ChatViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, not on every bind, so recycled rows only
            // get new values.
            image = itemView.findViewById(R.id.chatImage);
            name = itemView.findViewById(R.id.chatName);
            message = itemView.findViewById(R.id.chatMessage);
            time = itemView.findViewById(R.id.chatTime);
        }
    }
}
