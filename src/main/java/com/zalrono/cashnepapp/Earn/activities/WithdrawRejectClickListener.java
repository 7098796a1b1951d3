package com.zalrono.cashnepapp.Earn.activities;

import android.view.View;
import android.widget.Toast;

import com.zalrono.cashnepapp.Earn.models.Withdrawals;

public final class WithdrawRejectClickListener implements View.OnClickListener {
  public final Withdraw$1 outer;
  public final Withdrawals model;

  public WithdrawRejectClickListener(Withdraw$1 outer,
      Withdrawals model) {
    this.outer = outer;
    this.model = model;
  }

  @Override
  public final void onClick(View v) {
    String reason = model.rejectReason();
    Toast.makeText(outer.withdraw.getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
  }
}
