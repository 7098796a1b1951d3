// Stand-in for the backend's get-account-info request by ID token.
package a2;

public final class he {
    public final String a;

    public he(String idToken, int kind) {
        a = idToken;
    }
}
