/*
 * Chains a finished Storage upload into a request for the uploaded file's download URL. On success
 * it returns the getDownloadUrl task for storageRef, so the chained task completes with that Uri.
 * On failure it rethrows the upload's exception, so the chained task fails with that same
 * exception.
 */
package com.zalrono.cashnepapp.Finance.activities;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class DownloadUrlContinuation implements Continuation {
    public final int kind;
    public final com.google.firebase.storage.StorageReference storageRef;

    public DownloadUrlContinuation(com.google.firebase.storage.StorageReference storageRef, int kind) {
        this.kind = kind;
        this.storageRef = storageRef;
    }

    @Override
    public final Object then(Task task) throws Exception {
        // Both kinds run identical steps; only the local variable name differs.
        if (kind == 0) {
            com.google.firebase.storage.StorageReference customerImageRef = this.storageRef;
            if (task.isSuccessful()) {
                return customerImageRef.getDownloadUrl();
            }
            throw task.getException();
        } else {
            com.google.firebase.storage.StorageReference billImageRef = this.storageRef;
            if (task.isSuccessful()) {
                return billImageRef.getDownloadUrl();
            }
            throw task.getException();
        }
    }
}
