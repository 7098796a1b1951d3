/*
 * Click handler bound to one bottom sheet dialog: action code 0 dismisses the dialog on click, and
 * any other code shows it.
 */
package com.zalrono.cashnepapp.Finance.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog dialog;

    public  DialogActionListener(BottomSheetDialog dialog, int action){
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public   void onClick(View v) {
        // The code is fixed when the listener is built, so a listener always does the same thing,
        // whichever view it is attached to.
        switch(action) {

            case 0 : {
                dialog.dismiss();
                break ;
            }

            default : {

                dialog.show();
                break ;
            }

        }
    }
}
