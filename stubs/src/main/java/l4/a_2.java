// Stand-in for Firebase's InternalTokenResult.
package l4;

public final class a_2 {
    public final String a;

    public a_2(String token) {
        this.a = token;
    }
}
