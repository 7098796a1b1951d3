// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the contract's intent for a result.
package androidx.activity.result;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

public class ActivityResultLauncher<I> {
    private final Activity activity;
    private final int requestCode;
    private final ActivityResultContract<I, ?> contract;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultContract<I, ?> contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public void launch(I input) {
        launch(input, null);
    }

    /** The options are a Bundle of activity options or null. */
    public void launch(I input, Object options) {
        activity.startActivityForResult(contract.createIntent(activity, input), requestCode,
                options instanceof Bundle ? (Bundle) options : null);
    }
}
