/*
 * Shows a Holo date picker dialog preset to a given year, month and day, for either the
 * edit-profile or the complete-profile screen. The constructor that is called sets both the type
 * and the target, and onClick casts the target back to match. The picked date then goes to that
 * screen's own date listener.
 */
package com.zalrono.cashnepapp.Earn.activities;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zalrono.cashnepapp.authentication.CompleteProfile;

public final class DatePickerClickListener implements View.OnClickListener {
    // 0: EditProfile, 1: CompleteProfile
    public final int type;
    /**
     * Held as Object because it is one of two activity types; only the type field says which cast
     * in onClick is valid.
     */
    public final Object target;
    public final int year;
    /**
     * Passed straight to DatePickerDialog, which counts months from zero, so 0 means January.
     */
    public final int month;
    public final int day;

    public DatePickerClickListener(EditProfile editProfile, int year, int month, int day) {
        type = 0;
        target = editProfile;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public DatePickerClickListener(CompleteProfile completeProfile, int year, int month, int day) {
        type = 1;
        target = completeProfile;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EditProfile editProfile = (EditProfile) target;
                DatePickerDialog dialog = new DatePickerDialog(editProfile, android.R.style.Theme_Holo_Dialog_MinWidth, editProfile.dateSetListener, year, month, day);
                // Clears the dialog window's background so only the themed picker is drawn over
                // the screen.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            }
            default: {
                CompleteProfile completeProfile = (CompleteProfile) this.target;
                DatePickerDialog dialog = new DatePickerDialog(completeProfile, android.R.style.Theme_Holo_Dialog_MinWidth, completeProfile.dateListener, year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            }
        }
    }
}
