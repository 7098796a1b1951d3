/*
 * Tells whether a chip's current label equals the given text exactly, case and spacing included.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import com.google.android.material.chip.Chip;

public final class ChipTextMatcher {


    public static boolean matches(Chip chip, String text) {
        return text.equals(chip.getText().toString());
    }
}
