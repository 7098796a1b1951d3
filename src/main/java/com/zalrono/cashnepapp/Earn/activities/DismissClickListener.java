package com.zalrono.cashnepapp.Earn.activities;

import android.content.DialogInterface;

import com.zalrono.cashnepapp.Finance.activities.EditMoneyGiven;
import com.zalrono.cashnepapp.admin.PendingTaskDetails;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public static final DismissClickListener taskDetailsDismiss = new DismissClickListener(0);
  public static final DismissClickListener moneyDismiss = new DismissClickListener(1);
  public static final DismissClickListener pendingDismiss = new DismissClickListener(2);

  public DismissClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0: {
        int i = TaskDetails.REQUEST_CODE;
        dialog.dismiss();
        return;
      }
      case 1: {
        int i = EditMoneyGiven.DEFAULT_VALUE;
        dialog.dismiss();
        return;
      }
      default: {
        int i = PendingTaskDetails.DEFAULT_CODE;
        dialog.dismiss();
        return;
      }
    }
  }
}
