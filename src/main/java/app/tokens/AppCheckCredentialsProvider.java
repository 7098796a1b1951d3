package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import i4.l_2;

import w3.u_2;

public final class AppCheckCredentialsProvider extends TokenProvider<String> {

    public s3.b_2 appCheck;
    public boolean forceRefresh;
    public final s3.a_2 tokenListener = new AppCheckTokenListener(this,0);

    public AppCheckCredentialsProvider(k4.a_2<s3.b_2> appCheckProvider) {
        k4.a_2.a_3 listener = new AppCheckTokenListener(this,1);
        ((u_2) appCheckProvider).a(listener);
    }

    @Override
    public synchronized Task<String> getToken() {
        if (appCheck == null) {
            return Tasks.forException(new q3.a_2("AppCheck is not available"));
        }
        Task token = appCheck.a(forceRefresh);
        forceRefresh = false;
        return token.continueWithTask(i4.j_2.b, q3.d_2.h);
    }

    @Override
    public synchronized void invalidateToken() {
        forceRefresh = true;
    }

    @Override
    public synchronized void addChangeListener(final l_2<String> listener) {}
}
