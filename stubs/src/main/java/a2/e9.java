// Stand-in for the update-profile request.
package a2;

public final class e9 {
    public final String a;
    public final wf b;

    public e9(String idToken, wf change) {
        a = idToken;
        b = change;
    }
}
