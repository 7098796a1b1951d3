// Stand-in for the account-info reply that ends a sign-in: the account (new or not) goes to the callbacks.
package a2;

public final class ab implements ud<ue> {
    final ud<?> a;
    final String b;
    final String c;
    final Boolean d;
    final t3.j0_2 e;
    final kc f;
    final af g;

    public ab(ud<?> resultCallback, String rawUserInfo, String providerId, Boolean isNewUser, t3.j0_2 credential,
              kc callbacks, af token) {
        a = resultCallback;
        b = rawUserInfo;
        c = providerId;
        d = isNewUser;
        e = credential;
        f = callbacks;
        g = token;
    }

    @Override public void b(String error) { a.b(error); }

    @Override
    public void c(ue account) {
        account.i = d;
        f.e(account);
    }
}
