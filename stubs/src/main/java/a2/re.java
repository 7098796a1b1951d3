// Stand-in for the secure-token service's refresh request.
package a2;

public final class re {
    public final String a;

    public re(String refreshToken) { a = refreshToken; }
}
