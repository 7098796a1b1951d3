/*
 * Shows a list of NotificationItem entries as rows of merry_notification_item. onCreateViewHolder
 * inflates a row with the stored context, NotificationViewHolder finds the icon and the two texts
 * once, and onBindViewHolder fills them from the item at the row's position. The list is held as
 * given, so getItemCount follows its current size.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.R;

import java.util.ArrayList;

import models.NotificationItem;

/** Rows of the Merry notification list: icon, text and time. */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public ArrayList<NotificationItem> notifications;
    public Context context;

    public NotificationAdapter(ArrayList<NotificationItem> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: RecyclerView attaches the row; parent only supplies the layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.merry_notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationItem item = notifications.get(position);
        // item.icon is a drawable resource id, as setImageResource requires.
        holder.icon.setImageResource(item.icon);
        holder.text.setText(item.text);
        holder.time.setText(item.time);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView text, time;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in merry_notification_item, or the fields stay null and binding
            // throws.
            icon = itemView.findViewById(R.id.notificationIcon);
            text = itemView.findViewById(R.id.notificationText);
            time = itemView.findViewById(R.id.notificationTime);
        }
    }
}
