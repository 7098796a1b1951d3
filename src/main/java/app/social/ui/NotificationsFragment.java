/*
 * Shows a vertical notifications list built from three identical fixed NotificationItem entries,
 * bound through a NotificationAdapter. Each entry has the same icon, time label and text. A
 * mark-all-read icon above the list only shows a short toast and does not change the list or the
 * adapter.
 */
package app.social.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrono.cashnepapp.R;

import java.util.ArrayList;

import adapters.NotificationAdapter;
import models.NotificationItem;

public class NotificationsFragment extends Fragment {

    public RecyclerView notificationRecycler;

    public NotificationsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.merry_notification_fragment, container, false);
        notificationRecycler = view.findViewById(R.id.notificationRecycler);
        //for all mark read
        ImageView markAllReadIcon = view.findViewById(R.id.markAllReadIcon);
        markAllReadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(requireContext(),"All marked read",Toast.LENGTH_SHORT).show();

            }
        });

        //set recyler view
        Context context = requireContext();
        // Built from the context alone, the layout manager stacks notifications vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        notificationRecycler.setLayoutManager(layoutManager);

        // Rebuilt on each onCreateView, so a recreated view always shows the same three entries.
        ArrayList<NotificationItem> notificationList = new ArrayList<NotificationItem>();
        //Add notifications
        notificationList.add(new NotificationItem(R.drawable.ic_baseline_circle_notifications_24,
                "2022/01/09 10:24 PM","Someone sent you a friend request"));
        notificationList.add(new NotificationItem(R.drawable.ic_baseline_circle_notifications_24,
                "2022/01/09 10:24 PM","Someone sent you a friend request"));
        notificationList.add(new NotificationItem(R.drawable.ic_baseline_circle_notifications_24,
                "2022/01/09 10:24 PM","Someone sent you a friend request"));
        // The adapter receives both the list and the context; the list is not kept in a field.
        NotificationAdapter notificationAdapter = new NotificationAdapter(notificationList,requireContext());
        notificationRecycler.setAdapter(notificationAdapter);

        return view;

    }
}
