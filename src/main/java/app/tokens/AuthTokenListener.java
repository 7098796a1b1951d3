package app.tokens;

public final class AuthTokenListener implements v3.a_2 {
    public final FirebaseAuthCredentialsProvider owner;

    public AuthTokenListener(FirebaseAuthCredentialsProvider provider) {
        owner = provider;
    }

    @Override
    public final void a(l4.a_2 tokenResult) {
        owner.notifyTokenChanged();
    }
}
