// Stand-in for com.rilixtech.widget.countrycodepicker.CountryCodePicker: a calling-code chooser joined to a phone number field.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends TextView {
    /** The default country: that of the device locale. */
    public Country mSelectedCountry;
    /** Show the calling code ("+977") on the picker; when false it shows the ISO code. */
    public boolean mHideNameCode = true;
    /** Set by callers (automatic country detection); this stand-in never detects. */
    public boolean mIsEnablePhoneNumberWatcher;
    /** Set by callers (a number formatter); this stand-in does not format. */
    public Object mPhoneNumberWatcher;
    private Country selected;
    private TextView numberField;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedCountry = Country.forIso(Locale.getDefault().getCountry());
        setSelectedCountry(mSelectedCountry);
        setOnClickListener(v -> {
            String[] names = new String[Country.ALL.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = Country.ALL.get(i).getName() + " (+" + Country.ALL.get(i).getPhoneCode() + ")";
            }
            new AlertDialog.Builder(getContext())
                    .setItems(names, (d, which) -> setSelectedCountry(Country.ALL.get(which)))
                    .show();
        });
    }

    public void registerPhoneNumberTextView(TextView field) {
        numberField = field;
    }

    public void setSelectedCountry(Country country) {
        selected = country == null ? mSelectedCountry : country;
        setText(mHideNameCode ? "+" + selected.getPhoneCode() : selected.getIso());
    }

    /** Splits a full number ("+9779812345678") into the country with that calling code and the digits of the number field. */
    public void setFullNumber(String fullNumber) {
        String digits = fullNumber == null ? "" : fullNumber.replaceAll("[^0-9]", "");
        for (Country c : Country.ALL) {
            if (fullNumber != null && fullNumber.startsWith("+") && digits.startsWith(c.getPhoneCode())) {
                setSelectedCountry(c);
                digits = digits.substring(c.getPhoneCode().length());
                break;
            }
        }
        if (numberField != null) numberField.setText(digits);
    }

    /** "+" with the calling code and the typed digits (leading zeros dropped); just "+" and the code while no digits are typed. */
    public String getFullNumberWithPlus() {
        String digits = numberField == null ? "" : numberField.getText().toString().replaceAll("[^0-9]", "").replaceFirst("^0+", "");
        return "+" + selected.getPhoneCode() + digits;
    }
}
