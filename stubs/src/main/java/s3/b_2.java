// Stand-in for App Check's InteropAppCheckTokenProvider.
package s3;

public interface b_2 {
    /** getToken: the App Check token. */
    g2.g_2<String> a(boolean forceRefresh);

    /** addAppCheckTokenListener. */
    void b(a_2 listener);
}
