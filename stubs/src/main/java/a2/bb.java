// Stand-in for a plain reply: the result (or the error's status) goes straight to the callbacks.
package a2;

public final class bb implements ud {
    final kc a;

    public bb(kc callbacks, int kind) {
        a = callbacks;
    }

    @Override public void b(String error) { a.d(h2.a_2.I(error)); }

    @Override public void c(Object result) { a.e(result); }
}
