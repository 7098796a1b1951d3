// Stand-in for the status callback that completes a task: success for status 0, else an ApiException.
package com.google.android.gms.auth.api.phone.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverStatusCallback {
    final TaskCompletionSource<Void> a;

    @SuppressWarnings("unchecked")
    public SmsRetrieverStatusCallback(TaskCompletionSource source) { a = source; }

    public void onResult(Status status) {
        if (status.statusCode == 0) a.setResult(null);
        else a.setException(new ApiException(status));
    }
}
