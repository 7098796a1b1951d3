// Stand-in for the profile change request: a display name, b photo URL.
package a2;

public final class wf {
    public final String a;
    public final String b;

    public wf(String displayName, String photoUrl) {
        a = displayName;
        b = photoUrl;
    }
}
