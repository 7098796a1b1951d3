/*
 * Drives the job detail screen's apply button through its confirmation dialogs, checking that each
 * No answer leaves the state as it was and each Yes moves it on: first to applied, then to
 * withdrawn with the button hidden. tapAndAnswer is the shared step. It taps the button, checks
 * that the newest dialog is the job application prompt, answers it and runs the main looper. That
 * way the answer's effects are in place before the caller checks the button text, its visibility
 * and the activity's applied flag.
 */
package com.zalrono.cashnepapp.Jobs.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalrono.cashnepapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    /**
     * which is one of the DialogInterface BUTTON_ constants; the answered dialog is returned so
     * the caller can check its message text.
     */
    private static AlertDialog tapAndAnswer(TextView button, int which) {
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("JOB APPLICATION", shadowOf(dialog).getTitle().toString());
        dialog.getButton(which).performClick();
        // Idling the main looper lets the work posted by the click, including the dismissal, run
        // before the isShowing check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void applyThenWithdrawThroughTheConfirmDialogs() {
        // setup() takes the activity through create, start and resume, so the layout and the
        // button's click listener exist before the first tap.
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class).setup().get();
        TextView apply = activity.findViewById(R.id.jobApplyBtn);
        assertEquals("Apply Now", apply.getText().toString());

        // No leaves everything as it was.
        AlertDialog first = tapAndAnswer(apply, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(first).getMessage().toString().contains("apply for this job"));
        assertEquals("Apply Now", apply.getText().toString());
        assertFalse(activity.applied);

        // Yes applies: the button now offers withdrawal.
        tapAndAnswer(apply, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Withdraw", apply.getText().toString());
        assertTrue(activity.applied);

        // The second tap asks about withdrawing; No keeps the application.
        AlertDialog withdraw = tapAndAnswer(apply, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(withdraw).getMessage().toString().contains("cancel application"));
        assertEquals("Withdraw", apply.getText().toString());
        assertEquals(View.VISIBLE, apply.getVisibility());

        // Yes withdraws and hides the button for good.
        tapAndAnswer(apply, DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.applied);
        assertEquals(View.GONE, apply.getVisibility());
    }
}
