// Stand-in for Firebase Auth's UserProfileChangeRequest.
package t3;

public class a0_2 {
    public final String a;
    public final boolean b;
    public final String c;
    public final boolean d;

    /** name, photo URI, whether the name is left as it is, whether the photo is left as it is. */
    public a0_2(String displayName, String photoUri, boolean keepName, boolean keepPhoto) {
        this.a = displayName;
        this.c = photoUri;
        this.b = keepName;
        this.d = keepPhoto;
    }
}
