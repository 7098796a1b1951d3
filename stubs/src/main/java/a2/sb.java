// Stand-in for the auth API's sign-in-with-e-mail-credential operation.
package a2;

import com.google.android.gms.common.api.internal.RemoteCall;
import keyset.KeysetHandle;

public final class sb extends td {
    public final ba p;

    public sb(t3.f_2 credential) {
        p = new ba(credential);
    }

    @Override public RemoteCall r() { return new KeysetHandle(this); }
}
