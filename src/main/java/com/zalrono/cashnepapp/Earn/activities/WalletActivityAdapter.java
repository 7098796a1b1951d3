/*
 * Binds the user's activity entries to rows, and RowHolder.bind sets each row's icon, colour and
 * text from the entry's rejected and approved flags. bind also returns whether the entry is
 * rejected, and only those rows get a RejectReasonClickListener holding the adapter and the entry.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.zalrono.cashnepapp.Earn.models.TaskActivity;
import com.zalrono.cashnepapp.R;

/**
 * The wallet's list of the user's activity entries. A rejected entry tells its reason when tapped.
 */
public class WalletActivityAdapter extends FirestoreRecyclerAdapter<TaskActivity, WalletActivityAdapter.RowHolder> {

    public final Wallet wallet;

    public WalletActivityAdapter(Wallet wallet, FirestoreRecyclerOptions<TaskActivity> options) {
        super(options);
        this.wallet = wallet;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_task_activity_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position, TaskActivity model) {
        // bind has already cleared any old listener, so a row that is not rejected ends up with
        // none.
        if (holder.bind(model)) {
            holder.itemView.setOnClickListener(new RejectReasonClickListener(this, model));
        }
    }

    /** One activity row, also used by the Activities screen. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public TextView dateView, titleView, pointsView, currencySymbol;
        public ImageView statusIcon;
        public CardView statusCard;

        public RowHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.earn_task_act_date);
            titleView = itemView.findViewById(R.id.earn_task_act_title);
            pointsView = itemView.findViewById(R.id.task_activity_point);
            statusIcon = itemView.findViewById(R.id.earn_task_act_image);
            currencySymbol = itemView.findViewById(R.id.act_curr_symbol);
            statusCard = itemView.findViewById(R.id.act_status_card);
        }

        /** Shows the entry: approved, rejected or under review. Returns whether it is rejected. */
        public boolean bind(TaskActivity model) {
            Resources res = itemView.getResources();
            titleView.setText(model.getName());
            dateView.setText(model.getDate());
            pointsView.setText(String.valueOf(model.getPoint()));
            // Reset to visible on each bind, because the rejected and pending branches hide it on
            // a reused row.
            currencySymbol.setVisibility(View.VISIBLE);
            // Rows are reused, so a listener left from an earlier rejected entry is removed before
            // the new state is chosen.
            itemView.setOnClickListener(null);
            // Rejected is checked first, so an entry flagged as both rejected and approved shows
            // as rejected.
            if (model.isRejected()) {
                statusIcon.setImageResource(R.drawable.denied);
                statusCard.setCardBackgroundColor(res.getColor(R.color.pending_card, null));
                // Replaces the point count set above with the status word.
                pointsView.setText("Rejected");
                currencySymbol.setVisibility(View.INVISIBLE);
            } else if (model.isApproved()) {
                // Approved keeps the point count and the currency symbol.
                statusIcon.setImageResource(R.drawable.check_mark);
                statusCard.setCardBackgroundColor(res.getColor(R.color.card_green, null));
            } else {
                // Neither flag set means the entry is still waiting for review.
                statusIcon.setImageResource(R.drawable.pending);
                statusCard.setCardBackgroundColor(res.getColor(R.color.purple_200, null));
                pointsView.setText("Under Review");
                currencySymbol.setVisibility(View.INVISIBLE);
            }
            return model.isRejected();
        }
    }
}
