package app.tokens;

public final class AppCheckTokenListener implements s3.a_2, k4.a_2.a_3 {
    public AppCheckTokenListener(AppCheckCredentialsProvider provider, int index) {
        this.provider = provider;
    }

    public final
    AppCheckCredentialsProvider provider;

    @Override
    public void b(k4.b_2 p0) {
        AppCheckCredentialsProvider provider = this.provider;
        synchronized (provider) {
            s3.b_2 appCheck = (s3.b_2) p0.get();
            provider.appCheck = appCheck;
            if (appCheck != null) {
                appCheck.b(provider.tokenListener);
            }
        }
    }
}
