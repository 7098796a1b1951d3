// Stand-in for the failure result that carries the credential that was used.
package a2;

import com.google.android.gms.common.api.Status;

public final class ta {
    public final Status a;

    public ta(Status status, t3.j0_2 credential, String email, String tenant) {
        a = status;
    }
}
