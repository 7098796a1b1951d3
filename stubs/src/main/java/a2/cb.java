// Stand-in for a set-account-info call in flight: f_4 its callbacks, g the handle that runs its requests.
package a2;

import keyset.KeysetHandle;

public final class cb {
    public final kc f_4;
    public final KeysetHandle g;

    public cb(kc callbacks, KeysetHandle handle) {
        f_4 = callbacks;
        g = handle;
    }
}
