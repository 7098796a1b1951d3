package com.zalrono.cashnepapp.Earn.activities;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.zalrono.cashnepapp.Earn.models.Withdrawals;

/**
 * The withdrawal history adapter of Withdraw, given a name so that its row listeners can hold it.
 * Its rows are bound in Withdraw itself.
 */
public abstract class WithdrawalHistoryAdapter extends FirestoreRecyclerAdapter<Withdrawals, Withdraw.WithdrawViewHolder> {

    public final Withdraw withdraw;

    public WithdrawalHistoryAdapter(Withdraw withdraw, com.firebase.ui.firestore.FirestoreRecyclerOptions<Withdrawals> options) {
        super(options);
        this.withdraw = withdraw;
    }
}
