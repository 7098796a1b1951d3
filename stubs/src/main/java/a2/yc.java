// Stand-in for the auth service: each call runs its request against the backend through KeysetHandle's sign-in roles, answering the operation's callbacks.
package a2;

import androidx.fragment.app.k0_2;

import keyset.KeysetHandle;

public class yc {
    final vd a;
    final KeysetHandle h;

    public yc(vd backend) {
        a = backend;
        h = new KeysetHandle(backend);
    }

    /** sign in with e-mail and password */
    public void P(me request, kc callbacks) { h.sendRequest(request, callbacks); }
    /** sign up with e-mail and password */
    public void R(me request, kc callbacks) { h.sendRequest(request, callbacks); }
    /** sign in with an e-mail credential, or link it */
    public void n(ba request, kc callbacks) { h.sendRequest(request, callbacks); }

    /** link an e-mail and password to the account */
    public void K(c9 request, kc callbacks) {
        of change = new of();
        change.b = request.a;
        change.c = request.b;
        update(request.c, change, callbacks);
    }

    /** update display name and photo */
    public void g(e9 request, kc callbacks) {
        of change = new of();
        change.d = request.b.a;
        change.e = request.b.b;
        update(request.a, change, callbacks);
    }

    /** link a phone number */
    public void F(g9 request, kc callbacks) {
        of change = new of();
        change.f = request.b.a;
        change.i = request.b.b;
        update(request.a, change, callbacks);
    }

    void update(String idToken, of change, kc callbacks) {
        change.a = idToken;
        KeysetHandle.fetchAccountInfo(h, callbacks, new af(null, idToken, u3_2.a(idToken), "Bearer"), change,
                new bb(callbacks, 8));
    }

    /** set account info directly */
    public void U(of request, kc callbacks) { a.k(request, new KeysetHandle(new cb(callbacks, h))); }

    /** refresh with a refresh token */
    public void O(String refreshToken, kc callbacks) {
        k0_2 call = new k0_2(null);
        call.f_4 = callbacks;
        call.g = h;
        a.f(new re(refreshToken), new KeysetHandle(call, null));
    }

    /** a token, refreshed when it runs out */
    public void J(String token, kc callbacks) { h.parseToken(token, new bb(callbacks, 8)); }

    /** reload the account */
    public void v(af token, kc callbacks) { KeysetHandle.handleRefresh(h, token, null, false, callbacks, new bb(callbacks, 8)); }

    /** send an out-of-band e-mail */
    public void S(m3_2 request, kc callbacks) { h.deliver(request, callbacks); }
}
