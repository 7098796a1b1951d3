// Stand-in for the status callback that completes a task: success for status 0, else an ApiException.
package x1;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class j_2 {
    final g2.h_2<Void> a;

    @SuppressWarnings("unchecked")
    public j_2(g2.h_2 source) { a = source; }

    public void a(Status status) {
        if (status.a == 0) a.b(null);
        else a.a(new ApiException(status));
    }
}
