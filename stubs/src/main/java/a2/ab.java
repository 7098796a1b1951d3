// Stand-in for the account-info reply that ends a sign-in: the account (new or not) goes to the callbacks.
package a2;

public final class ab implements ud<ue> {
    final ud<?> a;
    final Boolean d;
    final kc f;

    public ab(ud<?> resultCallback, String rawUserInfo, String providerId, Boolean isNewUser, t3.j0_2 credential,
              kc callbacks, af token) {
        a = resultCallback;
        d = isNewUser;
        f = callbacks;
    }

    @Override public void b(String error) { a.b(error); }

    @Override
    public void c(ue account) {
        account.i = d;
        f.e(account);
    }
}
