// Stand-in for App Check's InteropAppCheckTokenProvider.
package s3;

import com.google.android.gms.tasks.Task;

public interface b_2 {
    /** getToken: the App Check token. */
    Task<String> a(boolean forceRefresh);

    /** addAppCheckTokenListener. */
    void b(a_2 listener);
}
