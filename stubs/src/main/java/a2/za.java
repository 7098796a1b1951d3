// Stand-in for the account-info reply before an account update: the update is sent next.
package a2;

import keyset.KeysetHandle;

public final class za implements ud<ue> {
    final KeysetHandle a;
    final ud<?> b;
    final kc c;
    final af d;
    final of e;

    public za(KeysetHandle handle, ud<?> resultCallback, kc callbacks, af token, of request) {
        a = handle;
        b = resultCallback;
        c = callbacks;
        d = token;
        e = request;
    }

    @Override public void b(String error) { b.b(error); }

    @Override public void c(ue account) { KeysetHandle.sendOperation(a, c, d, account, e, b); }
}
