/*
 * Click handler for the wallet screen, with kind picking the target: 0 acts like the back button,
 * 1 opens Activities, 2 opens Referral, and any other value opens Withdraw.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.content.Intent;
import android.view.View;

public final class WalletClickListener implements View.OnClickListener {
  public final int kind;
  public final Wallet wallet;

  public WalletClickListener(Wallet activity, int kind) {
    this.kind = kind;
    this.wallet = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        Wallet activity = wallet;
        activity.onBackPressed();
        return;
      }
      case 1: {
        Wallet activity = wallet;
        // Each screen starts from an explicit intent built with the application context and
        // launched by the Wallet activity.
        activity.startActivity(new Intent(activity.getApplicationContext(),
            Activities.class));
        return;
      }
      case 2: {
        Wallet activity = wallet;
        activity.startActivity(new Intent(activity.getApplicationContext(),
            Referral.class));
        return;
      }
      default: {
        Wallet activity = wallet;
        activity.startActivity(new Intent(activity.getApplicationContext(),
            Withdraw.class));
        return;
      }
    }
  }
}
