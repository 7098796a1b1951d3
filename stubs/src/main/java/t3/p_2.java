// Stand-in for Firebase Auth's GetTokenResult.
package t3;

public final class p_2 {
    public final String a;

    public p_2(String token) {
        this.a = token;
    }
}
