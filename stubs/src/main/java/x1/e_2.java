// Stand-in for the SMS retriever service: p starts listening for the verification SMS (a holds since when) and answers with a success status.
package x1;

import com.google.android.gms.common.api.Status;

public class e_2 {
    public long a;

    public void p(j_2 callback) {
        a = System.currentTimeMillis();
        callback.a(new Status(0));
    }
}
