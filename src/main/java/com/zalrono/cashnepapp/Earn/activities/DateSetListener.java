/*
 * Receives the date chosen in a picker dialog and writes it as day/month/year text into the
 * date-of-birth field of the bound screen. The bound screen is the edit-profile or
 * complete-profile screen, whichever constructor was used.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zalrono.cashnepapp.authentication.CompleteProfile;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    // 0: EditProfile, 1: CompleteProfile
    public final int type;
    public final Object target;

    public DateSetListener(EditProfile editProfile) {
        type = 0;
        target = editProfile;
    }

    public DateSetListener(CompleteProfile completeProfile) {
        type = 1;
        target = completeProfile;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        switch (type) {
            case 0:
                // The picker's month is zero-based, so one is added: choosing 5 March 2001 arrives
                // as (2001, 2, 5) and becomes "5/3/2001", with no zero padding.
                String editProfileDob = day + "/" + (month + 1) + "/" + year;
                ((EditProfile) target).binding.dobInput.setText(editProfileDob);
                break;
            default:
                String completeProfileDob = day + "/" + (month + 1) + "/" + year;
                ((CompleteProfile) this.target).dobInput.setText(completeProfileDob);
                break;
        }
    }
}
