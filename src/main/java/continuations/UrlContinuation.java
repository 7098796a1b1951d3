package continuations;

import com.google.firebase.storage.StorageReference;
import com.zalrono.cashnepapp.Finance.activities.MoneyGiven;
import com.zalrono.cashnepapp.Finance.activities.MoneyReceivedSaveListener;

/** After a new transaction's bill upload: the uploaded bill's download URL, or the upload's own failure. */
public final class UrlContinuation implements g2.a_2 {
    public final StorageReference billRef;

    public UrlContinuation(MoneyGiven.SaveClickListener owner, StorageReference billRef) {
        this.billRef = billRef;
    }

    public UrlContinuation(MoneyReceivedSaveListener owner, StorageReference billRef) {
        this.billRef = billRef;
    }

    @Override
    public Object e(g2.g_2 task) throws Exception {
        if (task.n()) {
            return billRef.h();
        }
        throw task.j();
    }
}
