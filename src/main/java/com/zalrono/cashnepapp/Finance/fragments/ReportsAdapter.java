/*
 * Binds transactions into rows for ReportsFragment, building each row's holder as an inner
 * TransactionViewHolder of that fragment and using the fragment for colours. Each row gets a fixed
 * name text, the note or a default from the type, a signed amount and the stored date.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.android.material.datepicker.LayoutInflaterOutline;
import com.zalrono.cashnepapp.R;

import models.Transaction;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

class ReportsAdapter extends FirestoreRecyclerAdapter<Transaction, ReportsFragment.TransactionViewHolder> {
    public final ReportsFragment reports;
    @Override
    public ReportsFragment.TransactionViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflaterOutline.inflate(group,R.layout.filter_trans_view,group,false);
        // TransactionViewHolder is an inner class, so it needs the fragment instance to be
        // created.
        return reports.new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportsFragment.TransactionViewHolder holder, int position, @NonNull Transaction model) {
        Transaction transaction = model;
        holder.customerName.setText("No Name Set");
        if (transaction.note != null) {
            holder.note.setText(transaction.note);
        } else {
            // Without a note the type gives the text: "credit" shows Money Received, and any other
            // type shows Money Given.
            holder.note.setText((transaction.type.equals("credit")) ?"Money Received" :"Money Given");
        }
        // type must be non-null here. Credits show in red with a leading minus, so "250"
        // shows "-250"; other types show green, as stored.
        if (transaction.type.equals("credit")) {
            holder.amount.setText("-" + transaction.amount);
            holder.amount.setTextColor(reports.getResources().getColor(R.color.red,null));
        } else {
            holder.amount.setText(transaction.amount);
            holder.amount.setTextColor(reports.getResources().getColor(R.color.green2,null));
        }
        // The date string is shown as stored, with no reformatting.
        holder.date.setText(transaction.date);
    }

    public ReportsAdapter(ReportsFragment reports, FirestoreRecyclerOptions options) {
        super(options);
        this.reports = reports;
    }
}
