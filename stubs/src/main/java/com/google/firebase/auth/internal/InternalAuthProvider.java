// Stand-in for Firebase Auth's InternalAuthProvider (internal interop).
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;

public interface InternalAuthProvider {
    /** The signed-in user's uid, or null. */
    String getUid();

    /** The signed-in user's access token (a GetTokenResult task). */
    Task<t3.p_2> getAccessToken(boolean forceRefresh);

    /** addIdTokenListener. */
    void addIdTokenListener(IdTokenListener listener);
}
