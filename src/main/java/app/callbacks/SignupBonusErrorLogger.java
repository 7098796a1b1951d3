/*
 * Logs failed signup-bonus Firebase tasks through two shared instances. Kind 0 writes a debug line
 * prefixed with the signup bonus label and the localized message, and any other kind prints the
 * stack trace.
 */
package app.callbacks;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class SignupBonusErrorLogger implements OnFailureListener {

    /**
     * 0 for LOG_ERROR, and 1 for PRINT_STACK_TRACE, which falls to the default branch.
     */
    public final int kind;

    static {
        LOG_ERROR = new SignupBonusErrorLogger(0);
        PRINT_STACK_TRACE = new SignupBonusErrorLogger(1);
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            default:
                e.printStackTrace();
                break;
            case 0:
                Log.d("TAG", "initSignUpBonus: " + e.getLocalizedMessage());
                break;
        }
    }

    public SignupBonusErrorLogger(int kind) {
        this.kind = kind;
    }

    public static final SignupBonusErrorLogger LOG_ERROR;

    public static final SignupBonusErrorLogger PRINT_STACK_TRACE;
}
