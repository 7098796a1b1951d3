// Stand-in for Firebase Auth's InternalAuthProvider (internal interop).
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface InternalAuthProvider {
    /** The signed-in user's uid, or null. */
    String getUid();

    /** The signed-in user's access token (a GetTokenResult task). */
    Task<GetTokenResult> getAccessToken(boolean forceRefresh);

    /** addIdTokenListener. */
    void addIdTokenListener(IdTokenListener listener);
}
