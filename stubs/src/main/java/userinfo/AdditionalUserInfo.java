// Stand-in for Firebase Auth's AdditionalUserInfo.
package userinfo;

public class AdditionalUserInfo {
    public final boolean newUser;

    public AdditionalUserInfo(boolean newUser) {
        this.newUser = newUser;
    }
}
