/*
 * Tests how Firestore learns the current user and its tokens through two credential providers, one
 * for Firebase Auth and one for App Check. Both take an OptionalProvider that may be filled in
 * later. So each test covers the time before the dependency exists, the switch once it is set, and
 * how invalidateToken and user changes decide whether a token is forced, reused or fetched again.
 */
package app.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.IdTokenListener;
import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.internal.InternalTokenResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialsProviderTest {

    @Before
    public void fresh() {
        // Fresh singletons, so that no signed-in user and no Firestore state carry over between
        // tests.
        FirebaseAuth.reset();
        FirebaseFirestore.reset();
    }

    /** Firestore gets the signed-in user and that user's token through the provider. */
    @Test
    public void firestoreFollowsTwoUsersSigningInOneAfterTheOther() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Before anyone signs in, Firestore sees the empty user.
        assertEquals(User.EMPTY, db.user);

        auth.signIn(auth.newUser("ann@example.com", "secret1", null));
        String ann = auth.currentUser.getUid();
        // The write makes Firestore ask for a token; the next two lines check that both the user
        // and the token are the signed-in user's.
        db.collection("Users").document(ann).set(new java.util.HashMap<String, Object>());
        assertEquals(new User(ann), db.user);
        assertEquals(auth.currentUser.getAccessToken(), db.lastToken);

        // Sign-out alone switches Firestore back to EMPTY, without any request being made.
        auth.signOut();
        assertEquals(User.EMPTY, db.user);
        auth.signIn(auth.newUser("bob@example.com", "secret2", null));
        // A read, like the write above, carries the second user's identity and token.
        db.collection("Users").document(auth.currentUser.getUid()).get();
        assertEquals(new User(auth.currentUser.getUid()), db.user);
        assertEquals(auth.currentUser.getAccessToken(), db.lastToken);
    }

    @Test
    public void authTokenFailsUntilAuthIsThereAndListenerHearsEveryChange() {
        OptionalProvider<InternalAuthProvider> deferred = new OptionalProvider<>();
        FirebaseAuthCredentialsProvider provider = new FirebaseAuthCredentialsProvider(deferred);
        // While the OptionalProvider is still empty, getToken fails at once instead of waiting.
        Task<String> early = provider.getToken();
        assertFalse(early.isSuccessful());
        assertEquals("auth is not available", early.getException().getMessage());

        List<User> heard = new ArrayList<>();
        // Registered before auth exists; the expected list below shows every user change it hears.
        provider.addChangeListener(heard::add);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Filling the deferred provider is what connects the credentials provider to auth.
        deferred.set(() -> auth);
        auth.signIn(auth.newUser("ann@example.com", "secret1", null));
        String ann = auth.currentUser.getUid();
        assertEquals(auth.currentUser.getAccessToken(), provider.getToken().getResult());
        auth.signOut();
        // Four notices: one on registering, one when auth arrives with nobody signed in, one at
        // sign-in and one at sign-out. The first two both report EMPTY.
        assertEquals(Arrays.asList(User.EMPTY, User.EMPTY, new User(ann), User.EMPTY), heard);
    }

    /** A token asked for before a user change is not handed out: the provider asks again. */
    @Test
    public void tokenRequestRetriesWhenTheUserChangedMeanwhile() {
        List<TaskCompletionSource<GetTokenResult>> pending = new ArrayList<>();
        List<IdTokenListener> listeners = new ArrayList<>();
        List<Boolean> forced = new ArrayList<>();
        InternalAuthProvider authApi = new InternalAuthProvider() {
            // The uid depends on how many token requests have been made: "uid0" before the first
            // request and "uid1" after it. So the user differs between the first and second
            // request.
            public String getUid() { return "uid" + pending.size(); }
            public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
                forced.add(forceRefresh);
                TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
                pending.add(source);
                return source.task;
            }
            public void addIdTokenListener(IdTokenListener listener) { listeners.add(listener); }
        };
        FirebaseAuthCredentialsProvider provider = new FirebaseAuthCredentialsProvider(OptionalProvider.of(() -> authApi));
        // Invalidating first makes the next request a forced refresh, the first true in the
        // expected forced list.
        provider.invalidateToken();
        Task<String> token = provider.getToken();
        // An ID-token change arrives while the first request is still open, so its answer counts
        // as stale.
        listeners.get(0).onIdTokenChanged(new InternalTokenResult());
        pending.get(0).setResult(new GetTokenResult("stale"));
        // The stale answer is dropped: the task stays open and a second request, this time
        // unforced, has gone out.
        assertFalse(token.isComplete());
        assertEquals(2, pending.size());
        pending.get(1).setResult(new GetTokenResult("fresh"));
        // Only the answer to the second request completes the caller's task.
        assertEquals("fresh", token.getResult());
        assertEquals(Arrays.asList(true, false), forced);
    }

    @Test
    public void appCheckTokenOnlyOnceAppCheckIsThereAndRefreshedAfterInvalidate() {
        OptionalProvider<InteropAppCheckTokenProvider> deferred = new OptionalProvider<>();
        AppCheckCredentialsProvider provider = new AppCheckCredentialsProvider(deferred);
        // Before App Check is available, getToken fails with this message.
        assertEquals("AppCheck is not available", provider.getToken().getException().getMessage());

        List<Object> registered = new ArrayList<>();
        List<Boolean> forced = new ArrayList<>();
        deferred.set(() -> new InteropAppCheckTokenProvider() {
            public Task<String> getToken(boolean forceRefresh) {
                forced.add(forceRefresh);
                return Tasks.forResult("check-" + forced.size());
            }
            public void addAppCheckTokenListener(com.google.firebase.appcheck.interop.AppCheckTokenListener listener) { registered.add(listener); }
        });
        // Setting the provider registers exactly one listener, the provider's own tokenListener.
        assertEquals(Arrays.asList(provider.tokenListener), registered);
        assertEquals("check-1", provider.getToken().getResult());
        provider.invalidateToken();
        assertEquals("check-2", provider.getToken().getResult());
        assertEquals("check-3", provider.getToken().getResult());
        // Each getToken reaches the App Check provider, as check-1 to check-3 show. Only the
        // request right after invalidateToken is forced; the one after it goes back to unforced.
        assertEquals(Arrays.asList(false, true, false), forced);
        assertTrue(provider.getToken().isSuccessful());
    }
}
