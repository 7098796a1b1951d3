// Stand-in for the auth backend API, run in memory over the Auth stand-in's accounts (FirebaseAuth); each call answers through its reply callback.
package a2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class vd {
    /** refresh token -> uid */
    static final Map<String, String> REFRESH = new ConcurrentHashMap<>();
    final FirebaseAuth auth;

    public vd(FirebaseAuth auth) { this.auth = auth; }

    String refreshToken(FirebaseUser user) {
        String token = "refresh:" + UUID.randomUUID();
        REFRESH.put(token, user.getUid());
        return token;
    }

    /** sign in with a password (sign up first when asked; link when the request carries an ID token) */
    public void c(me request, ud<yf> reply) {
        yf response = new yf();
        response.h = request.a;
        response.j = "password";
        FirebaseUser user = auth.findUser(request.a, null);
        if (request.d != null) {
            FirebaseUser owner = auth.account(request.d);
            if (owner == null) { reply.b("INVALID_ID_TOKEN"); return; }
            if (user != null && user != owner) {
                response.d = true;
                response.c = new t3.j0_2();
            } else if (owner.getEmail() != null) {
                response.o = "PROVIDER_ALREADY_LINKED";
            } else {
                owner.change(request.a, request.b, null, null, null);
                user = owner;
            }
        } else if (request.c) {
            if (!request.a.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) { reply.b("INVALID_EMAIL"); return; }
            if (request.b.length() < 6) { reply.b("WEAK_PASSWORD : shorter than 6 characters"); return; }
            if (user != null) { reply.b("EMAIL_EXISTS"); return; }
            user = auth.newUser(request.a, request.b, null);
        } else if (user == null) {
            reply.b("EMAIL_NOT_FOUND");
            return;
        } else if (!auth.passwordMatches(user, request.b)) {
            reply.b("INVALID_PASSWORD");
            return;
        }
        if (!response.d && response.o == null) {
            response.e_3 = user.K0();
            response.f = refreshToken(user);
            response.g = 3600;
            response.k = request.c;
        }
        reply.c(response);
    }

    /** refresh tokens */
    public void f(re request, ud<pe> reply) {
        String uid = request.a == null ? null : REFRESH.get(request.a);
        FirebaseUser user = uid == null ? null : auth.account(uid);
        if (user == null) reply.b("INVALID_REFRESH_TOKEN");
        else reply.c(new pe(user.K0(), request.a, 3600));
    }

    /** account info by ID token */
    public void g(he request, ud<ue> reply) {
        FirebaseUser user = auth.account(request.a);
        if (user == null) { reply.b("INVALID_ID_TOKEN"); return; }
        ue account = new ue();
        account.a = user.getUid();
        reply.c(account);
    }

    /** record an out-of-band e-mail ("TYPE:address" in FirebaseAuth.sentEmails); answers with the e-mail */
    public void h(m3_2 request, ud<String> reply) {
        if (auth.findUser(request.a, null) == null) { reply.b("EMAIL_NOT_FOUND"); return; }
        auth.sentEmails.add(request.b + ":" + request.a);
        reply.c(request.a);
    }

    /** set account info; a deleted account answers without tokens */
    public void k(of request, ud<eg> reply) {
        FirebaseUser user = auth.account(request.a);
        if (user == null) { reply.b("INVALID_ID_TOKEN"); return; }
        if (request.g) {
            auth.delete(user);
            reply.c(new eg("", ""));
            return;
        }
        FirebaseUser other = request.b == null ? null : auth.findUser(request.b, null);
        if (other != null && other != user) { reply.b("EMAIL_EXISTS"); return; }
        if (request.c != null && request.c.length() < 6) {
            reply.b("WEAK_PASSWORD : shorter than 6 characters");
            return;
        }
        String phone = null;
        if (request.f != null) {
            String[] sent = auth.sentCodes.get(request.f);
            if (sent == null || !sent[1].equals(request.i)) { reply.b("INVALID_CODE"); return; }
            phone = sent[0];
        }
        user.change(request.b, request.c, phone, request.d, request.e);
        reply.c(new eg(user.K0(), refreshToken(user)));
    }
}
