// Stand-in for Firebase Auth's InternalAuthProvider (internal interop).
package v3;

import com.google.android.gms.tasks.Task;

public interface b_2 {
    /** The signed-in user's uid, or null. */
    String a();

    /** The signed-in user's access token (a GetTokenResult task). */
    Task<t3.p_2> c(boolean forceRefresh);

    /** addIdTokenListener. */
    void b(a_2 listener);
}
