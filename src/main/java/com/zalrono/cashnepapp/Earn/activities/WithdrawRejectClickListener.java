/*
 * Click listener that shows a withdrawal's rejection reason in a short toast, using the context of
 * the history adapter's activity.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.view.View;
import android.widget.Toast;

import com.zalrono.cashnepapp.Earn.models.Withdrawals;

public final class WithdrawRejectClickListener implements View.OnClickListener {
  public final WithdrawalHistoryAdapter adapter;
  public final Withdrawals model;

  public WithdrawRejectClickListener(WithdrawalHistoryAdapter adapter,
      Withdrawals model) {
    this.adapter = adapter;
    this.model = model;
  }

  @Override
  public final void onClick(View v) {
    // The reason comes from the model row this listener was built for.
    String reason = model.rejectReason();
    Toast.makeText(adapter.withdraw.getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
  }
}
