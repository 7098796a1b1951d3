// Stand-in for a minified auth type with two roles: the reply to an account update (the account is read again with the new tokens), and an out-of-band e-mail request (a e-mail, b type).
package a2;

import keyset.KeysetHandle;

public final class m3_2 implements ud<eg> {
    public final String a;
    public final String b;
    final KeysetHandle h;
    final kc k;
    final af t;
    final ud<?> s;

    public m3_2(KeysetHandle handle, of request, ue account, kc callbacks, af token, ud<?> resultCallback) {
        a = request.b;
        b = null;
        h = handle;
        k = callbacks;
        t = token;
        s = resultCallback;
    }

    public m3_2(String email, String requestType) {
        a = email;
        b = requestType;
        h = null;
        k = null;
        t = null;
        s = null;
    }

    @Override public void b(String error) { s.b(error); }

    @Override
    public void c(eg response) {
        af token = response.d == null || response.d.isEmpty() ? t
                : new af(response.e, response.d, u3_2.a(response.d), "Bearer");
        KeysetHandle.handleRefresh(h, token, null, false, k, s);
    }
}
