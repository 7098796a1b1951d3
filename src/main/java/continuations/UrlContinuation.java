/*
 * Chains a bill upload to its download URL. then returns the getDownloadUrl task of the stored
 * reference, so the chained task completes with the Uri; on failure it rethrows the upload's
 * exception. Both constructors accept their caller but keep only the reference.
 */
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.zalrono.cashnepapp.Finance.activities.MoneyGiven;
import com.zalrono.cashnepapp.Finance.activities.MoneyReceivedSaveListener;

/** After a new transaction's bill upload: the uploaded bill's download URL, or the upload's own failure. */
public final class UrlContinuation implements Continuation {
    public final StorageReference billRef;

    public UrlContinuation(MoneyGiven.SaveClickListener owner, StorageReference billRef) {
        this.billRef = billRef;
    }

    public UrlContinuation(MoneyReceivedSaveListener owner, StorageReference billRef) {
        this.billRef = billRef;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (task.isSuccessful()) {
            return billRef.getDownloadUrl();
        }
        throw task.getException();
    }
}
