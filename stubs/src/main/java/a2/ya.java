// Stand-in for the sign-in reply: the backend's answer finishes the sign-in; an error fails the callbacks.
package a2;

import keyset.KeysetHandle;

public final class ya implements ud<yf> {
    final KeysetHandle a;
    final kc b;

    public ya(KeysetHandle handle, kc callbacks, int kind) {
        a = handle;
        b = callbacks;
    }

    @Override public void b(String error) { b.d(h2.a_2.I(error)); }

    @Override public void c(yf response) { KeysetHandle.finishSignIn(a, response, b, this); }
}
