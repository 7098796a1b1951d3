// Stand-in for com.google.android.material.datepicker.MaterialDatePicker: a date dialog.
package com.google.android.material.datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

public final class MaterialDatePicker<S> extends DialogFragment {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /** Listeners told about the selection when OK is pressed. */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener<? super S>> onPositiveButtonClickListeners = new LinkedHashSet<>();
    private final CharSequence title;
    private final int titleRes;
    private Long selection;

    private MaterialDatePicker(Builder<S> builder) {
        title = builder.titleText;
        titleRes = builder.titleTextResId;
    }

    public boolean addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<? super S> listener) {
        return onPositiveButtonClickListeners.add(listener);
    }

    /** The selected day in the medium date format, for example "Jan 9, 2022"; empty before a choice. */
    public String getHeaderText() {
        if (selection == null) return "";
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        format.setTimeZone(UTC);
        return format.format(selection);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is a platform DatePicker inside an AlertDialog, not the library's Material
        // calendar.
        DatePicker picker = new DatePicker(requireContext());
        Calendar day = Calendar.getInstance(UTC);
        if (selection != null) day.setTimeInMillis(selection);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleRes != 0 ? getResources().getText(titleRes) : title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar picked = Calendar.getInstance(UTC);
                    picked.clear();
                    picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    selection = picked.getTimeInMillis();
                    for (MaterialPickerOnPositiveButtonClickListener<? super S> l : new LinkedHashSet<>(onPositiveButtonClickListeners)) {
                        l.onPositiveButtonClick((S) selection);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public static final class Builder<S> {
        /** Title text resource, used when not 0. */
        public int titleTextResId;
        /** Title text. */
        public CharSequence titleText;

        public static Builder<Long> datePicker() {
            return new Builder<>();
        }

        public Builder<S> setTitleText(CharSequence text) {
            titleText = text;
            titleTextResId = 0;
            return this;
        }

        public MaterialDatePicker<S> build() {
            return new MaterialDatePicker<>(this);
        }

    }
}
