// Stand-in for App Check's InteropAppCheckTokenProvider.
package com.google.firebase.appcheck.interop;

import com.google.android.gms.tasks.Task;

public interface InteropAppCheckTokenProvider {
    /** getToken: the App Check token. */
    Task<String> getToken(boolean forceRefresh);

    /** addAppCheckTokenListener. */
    void addAppCheckTokenListener(AppCheckTokenListener listener);
}
