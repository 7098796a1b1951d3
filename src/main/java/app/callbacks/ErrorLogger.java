/*
 * Logs failed Firebase tasks, and four shared instances pick the output. Kind 0 writes a debug
 * line with the localized message, kind 1 writes a wallet-creation debug line, and kinds 2 and 3
 * print the stack trace.
 */
package app.callbacks;

import android.util.Log;
import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorLogger implements OnFailureListener {
    public ErrorLogger(int variant) {
        super();
        kind = variant;
    }

    public static final ErrorLogger LOG_DEBUG;

    public static final ErrorLogger LOG_WALLET;

    public static final ErrorLogger PRINT_ERROR;

    public static final ErrorLogger PRINT_ERROR_PROFILE;

    /**
     * Fixed per instance by the static block: PRINT_ERROR (2) reaches the default branch, and
     * PRINT_ERROR_PROFILE (3) has its own case with the same effect.
     */
    public final int kind;

    static {
        LOG_DEBUG = new ErrorLogger(0);
        LOG_WALLET = new ErrorLogger(1);
        PRINT_ERROR = new ErrorLogger(2);
        PRINT_ERROR_PROFILE = new ErrorLogger(3);
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            default:
                e.printStackTrace();
                break;
            case 0:
                Log.d("TAG", "onFailure: " + e.getLocalizedMessage());
                break;
            case 1:
                Log.d("TAG", "initSignUpBonus : Create Wallet: " + e.getMessage());
                break;
            case 3:
                e.printStackTrace();
                break;
        }
    }
}
