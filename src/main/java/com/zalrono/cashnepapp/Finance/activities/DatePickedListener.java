/*
 * Fills a screen's date field with the picked date when the user confirms a Material date picker.
 * The constructor used decides which screen type the stored activity is cast to, so one class
 * serves both the edit and the new money-received screens.
 */
package com.zalrono.cashnepapp.Finance.activities;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DatePickedListener implements MaterialPickerOnPositiveButtonClickListener {
    public final Object activity;
    public final MaterialDatePicker picker;
    public final int kind;

    @Override
    public final void onPositiveButtonClick(Object selection) {
        // kind is 0 only from the EditMoneyReceived constructor; any other value casts activity to
        // MoneyReceived, and the picker's header text becomes the field's text.
        switch (kind){
            case 0:
                EditMoneyReceived editMoneyReceived = (EditMoneyReceived)activity;
                editMoneyReceived.dateField.setText(picker.getHeaderText());
                break;
            default:
                MoneyReceived moneyReceived = (MoneyReceived) activity;
                moneyReceived.dateField.setText(picker.getHeaderText());
                break;
        }

    }

    public DatePickedListener(EditMoneyReceived editMoneyReceived, MaterialDatePicker picker) {
        this.kind = 0;
        this.activity=editMoneyReceived;
        this.picker=picker;
    }
    public DatePickedListener(MoneyReceived activity, MaterialDatePicker picker) {
        this.kind = 1;
        this.activity=activity;
        this.picker=picker;
    }
}
