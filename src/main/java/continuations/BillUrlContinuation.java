package continuations;

import com.google.firebase.storage.StorageReference;
import com.zalrono.cashnepapp.Finance.activities.EditMoneyGiven;

/** After EditMoneyGiven's bill upload: the uploaded bill's download URL, or the upload's own failure. */
public final class BillUrlContinuation implements g2.a_2 {
    public final StorageReference billRef;

    public BillUrlContinuation(EditMoneyGiven activity, StorageReference billRef) {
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
