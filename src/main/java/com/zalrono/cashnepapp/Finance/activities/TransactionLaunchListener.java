/*
 * Click listener for CustomerDetails. It opens MoneyReceived when caseIndex is 0 and MoneyGiven
 * for any other value. In both cases it passes the screen's customerId as the customer_id extra
 * that both screens read.
 */
package com.zalrono.cashnepapp.Finance.activities;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public final class TransactionLaunchListener implements View.OnClickListener {
  /**
   * Fixed at construction. Only 0 selects MoneyReceived, and any other value selects MoneyGiven.
   */
  public final int caseIndex;
  public final CustomerDetails customerDetails;

  @Override
  public final void onClick(View view) {
    switch (this.caseIndex) {
      case 0:
      {
        Objects.requireNonNull(customerDetails);
        Intent intent = new Intent(customerDetails, MoneyReceived.class);
        intent.putExtra("customer_id", customerDetails.customerId);
        customerDetails.startActivity(intent);
        return;
      }
      default:
      {
        Objects.requireNonNull(customerDetails);
        Intent intent = new Intent(customerDetails, MoneyGiven.class);
        intent.putExtra("customer_id", customerDetails.customerId);
        customerDetails.startActivity(intent);
        return;
      }
    }
  }

  public TransactionLaunchListener(CustomerDetails customerDetails, int caseIndex) {
    this.caseIndex = caseIndex;
    this.customerDetails = customerDetails;
  }
}
