/*
 * Dialog button listener that closes whichever dialog it is attached to; each of the three shared
 * instances only differs in kind, and every branch dismisses.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.DialogInterface;


public final class DismissClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  /**
   * Shared instances, so callers attach these instead of allocating a new listener per dialog.
   */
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
        dialog.dismiss();
        return;
      }
      case 1: {
        dialog.dismiss();
        return;
      }
      default: {
        dialog.dismiss();
        return;
      }
    }
  }
}
