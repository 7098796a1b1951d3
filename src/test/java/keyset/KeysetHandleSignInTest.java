/*
 * Tests the account flows of sign-up, sign-in, e-mail and phone linking, profile and account
 * updates, token refresh, reload and password-reset e-mail by handing each operation to
 * auth.apiClient and checking the result or the failure's status code. fresh runs before every
 * test, so each test builds its own accounts. run gives back a task's result or rethrows its
 * error, and status reads the code of an ApiException. ana and link build the fixed account and
 * the linking credentials that several tests reuse. The last test instead passes an SMS retriever
 * client and service to KeysetHandle.accept and checks that the task and the service both started.
 */
package keyset;

import static org.junit.Assert.*;

import a2.*;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.GetTokenResponse;
import com.google.firebase.auth.api.internal.SignInWithEmailAndPasswordOperation;
import com.google.firebase.auth.api.internal.CreateUserWithEmailAndPasswordOperation;
import com.google.firebase.auth.api.internal.VerifyPasswordRequest;
import com.google.firebase.auth.api.internal.LinkEmailAuthCredentialOperation;
import com.google.firebase.auth.api.internal.UpdateProfileOperation;
import com.google.firebase.auth.api.internal.SetAccountInfoRequest;
import com.google.firebase.auth.api.internal.LinkPhoneAuthCredentialOperation;
import com.google.firebase.auth.api.internal.ReauthenticateWithEmailCredentialOperation;
import com.google.firebase.auth.api.internal.SetAccountInfoOperation;
import com.google.firebase.auth.api.internal.SignInWithEmailCredentialOperation;
import com.google.firebase.auth.api.internal.RefreshTokenOperation;
import com.google.firebase.auth.api.internal.RemoteAuthOperation;
import com.google.firebase.auth.api.internal.GetAccessTokenOperation;
import com.google.firebase.auth.api.internal.ApiCallback;
import com.google.firebase.auth.api.internal.ReloadOperation;
import com.google.firebase.auth.api.internal.FirebaseAuthBackend;
import com.google.firebase.auth.api.internal.SendGetOobConfirmationCodeEmailOperation;
import com.google.firebase.auth.api.internal.ProfileChangeRequest;
import com.google.firebase.auth.api.internal.VerifyPasswordResponse;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverApiService;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverGmsClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.internal.SignInCallback;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KeysetHandle's sign-in request roles, run as operations against the Auth stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class KeysetHandleSignInTest {
    static final String ANA = "ana@example.com";
    FirebaseAuth auth;

    @Before
    public void fresh() {
        // The reset comes before getInstance so no account, sent code or e-mail carries over
        // between tests; without it a second test's ana() would fail with 17007, like the
        // duplicate sign-up below.
        FirebaseAuth.reset();
        auth = FirebaseAuth.getInstance();
    }

    /**
     * Reads the task as soon as execute returns, so it depends on execute having completed the
     * task already. An error is rethrown so the test fails with the operation's own exception;
     * otherwise the result is an AuthResult, a GetTokenResponse or null, depending on the
     * operation.
     */
    Object run(RemoteAuthOperation op) throws Exception {
        Task<?> task = auth.apiClient.execute(op);
        if (task.getException() != null) throw task.getException();
        return task.getResult();
    }

    /**
     * Meant only for operations expected to fail. If the task succeeds, getException is null and
     * reading mStatus throws a NullPointerException, so an unexpected success still fails the
     * test.
     */
    int status(RemoteAuthOperation op) {
        return ((ApiException) auth.apiClient.execute(op).getException()).mStatus.statusCode;
    }

    /**
     * Creates the account ANA with password "secret1"; calling it twice in one test gives the
     * duplicate e-mail status 17007.
     */
    FirebaseUser ana() throws Exception {
        return ((AuthResult) run(new CreateUserWithEmailAndPasswordOperation(ANA, "secret1"))).getUser();
    }

    /**
     * The credential has password "secret2", carries the user's current access token as
     * cachedState and is marked for linking. Given to ReauthenticateWithEmailCredentialOperation,
     * it attaches the e-mail to that user instead of signing in.
     */
    static EmailAuthCredential link(String email, FirebaseUser user) {
        EmailAuthCredential credential = new EmailAuthCredential(email, "secret2");
        credential.cachedState = user.getAccessToken();
        credential.isForLinking = true;
        return credential;
    }

    @Test
    public void signUpThenSignInWithPassword() throws Exception {
        AuthResult up = (AuthResult) run(new CreateUserWithEmailAndPasswordOperation(ANA, "secret1"));
        // Creating the account reports newUser true, and signing in to the same account later
        // reports false.
        assertTrue(up.getAdditionalUserInfo().newUser);
        SignInWithEmailAndPasswordOperation signIn = new SignInWithEmailAndPasswordOperation(ANA, "secret1");
        // Only this sign-in gets a SignInCallback, and the test then expects auth.currentUser to
        // be the signed-in user.
        signIn.setCallback(new SignInCallback(auth));
        AuthResult in = (AuthResult) run(signIn);
        assertSame(up.getUser(), in.getUser());
        assertFalse(in.getAdditionalUserInfo().newUser);
        assertSame(in.getUser(), auth.currentUser);
        assertEquals(ANA, ((AuthResult) run(new SignInWithEmailCredentialOperation(new EmailAuthCredential(ANA, "secret1")))).getUser().getEmail());

        // Wrong password gives 17009, an unknown e-mail 17011, an e-mail already taken 17007 and
        // the three-character password "123" 17026.
        assertEquals(17009, status(new SignInWithEmailAndPasswordOperation(ANA, "wrong!")));
        assertEquals(17011, status(new SignInWithEmailAndPasswordOperation("bo@example.com", "secret1")));
        assertEquals(17007, status(new CreateUserWithEmailAndPasswordOperation(ANA, "secret1")));
        assertEquals(17026, status(new CreateUserWithEmailAndPasswordOperation("bo@example.com", "123")));
    }

    @Test
    public void linkingAnE_mailOfAnotherAccountFailsWithItsCredential() throws Exception {
        FirebaseUser ana = ana();
        FirebaseUser phoneUser = auth.newUser(null, null, "+15550100");
        // ANA already belongs to ana's account, so linking it to phoneUser gives 17012. ana
        // already has an e-mail, so linking a second one gives 17015.
        assertEquals(17012, status(new ReauthenticateWithEmailCredentialOperation(link(ANA, phoneUser), phoneUser)));
        assertEquals(17015, status(new ReauthenticateWithEmailCredentialOperation(link("ana2@example.com", ana), ana)));
        run(new ReauthenticateWithEmailCredentialOperation(link("bo@example.com", phoneUser), phoneUser));
        assertSame(phoneUser, ((AuthResult) run(new SignInWithEmailAndPasswordOperation("bo@example.com", "secret2"))).getUser());
    }

    @Test
    public void accountUpdatesReadTheAccountThenSendTheChange() throws Exception {
        FirebaseUser user = auth.newUser(null, null, "+15550100");
        run(new LinkEmailAuthCredentialOperation(new EmailAuthCredential("bo@example.com", "secret3"), user));
        assertSame(user, ((AuthResult) run(new SignInWithEmailAndPasswordOperation("bo@example.com", "secret3"))).getUser());
        run(new UpdateProfileOperation(new ProfileChangeRequest("Bo Rai", null), user));
        assertEquals("Bo Rai", user.getDisplayName());
        // Seeds verification id "v1" with its phone number and the code sent. The wrong code
        // 654321 gives 17044, and the matching code sets the user's phone number.
        auth.sentCodes.put("v1", new String[]{"+15550199", "123456"});
        assertEquals(17044, status(new LinkPhoneAuthCredentialOperation(new PhoneAuthCredential("v1", "654321"), user)));
        run(new LinkPhoneAuthCredentialOperation(new PhoneAuthCredential("v1", "123456"), user));
        assertEquals("+15550199", user.getPhoneNumber());
        // Once ana() owns ANA, linking that e-mail to another user gives 17007, the same status as
        // signing up twice.
        ana();
        assertEquals(17007, status(new LinkEmailAuthCredentialOperation(new EmailAuthCredential(ANA, "secret3"), user)));
    }

    @Test
    public void setAccountInfoRefreshesOrSignsOutADeletedAccount() throws Exception {
        FirebaseUser user = ana();
        SetAccountInfoRequest rename = new SetAccountInfoRequest();
        rename.idToken = user.getAccessToken();
        rename.displayName = "Ana";
        assertEquals("Ana", ((AuthResult) run(new SetAccountInfoOperation(rename))).getUser().getDisplayName());
        SetAccountInfoRequest delete = new SetAccountInfoRequest();
        delete.idToken = user.getAccessToken();
        // Deleting returns null and removes the account, so a second request with the same id
        // token gives 17017.
        delete.deleteAccount = true;
        assertNull(run(new SetAccountInfoOperation(delete)));
        assertNull(auth.account(user.getUid()));
        assertEquals(17017, status(new SetAccountInfoOperation(delete)));
    }

    @Test
    public void tokensComeBackAtOnceWhileValidElseRefreshed() throws Exception {
        FirebaseUser user = ana();
        VerifyPasswordResponse[] signedIn = new VerifyPasswordResponse[1];
        // Calls the backend directly to obtain the refresh token from a VerifyPasswordResponse.
        // signedIn[0] is read right after the call, so the callback has to run before
        // verifyPassword returns.
        new FirebaseAuthBackend(auth).verifyPassword(new VerifyPasswordRequest(ANA, "secret1", false), new ApiCallback<VerifyPasswordResponse>() {
            public void onFailure(String error) { fail(error); }
            public void onSuccess(VerifyPasswordResponse response) { signedIn[0] = response; }
        });
        String refresh = signedIn[0].refreshToken;
        assertSame(user, ((AuthResult) run(new RefreshTokenOperation(refresh))).getUser());
        // A refresh token the accounts do not know gives 17017.
        assertEquals(17017, status(new RefreshTokenOperation("refresh:forged")));

        long now = System.currentTimeMillis();
        // issued_at is in milliseconds and expires_in in seconds. Issued now with 3600 s left, the
        // token is still valid and comes back unchanged, as "made-up" shows.
        String valid = "{\"refresh_token\":\"r\",\"access_token\":\"made-up\",\"expires_in\":3600,\"issued_at\":" + now + "}";
        assertEquals("made-up", ((GetTokenResponse) run(new GetAccessTokenOperation(valid))).accessToken);
        // Issued 7,200,000 ms (two hours) ago with a one-hour lifetime, this token expired an hour
        // ago. Its refresh token is therefore used, and the new access token equals the user's
        // current one.
        String expired = "{\"refresh_token\":\"" + refresh + "\",\"access_token\":\"old\",\"expires_in\":3600,\"issued_at\":"
                + (now - 7_200_000L) + "}";
        assertEquals(user.getAccessToken(), ((GetTokenResponse) run(new GetAccessTokenOperation(expired))).accessToken);
        assertSame(user, ((AuthResult) run(new ReloadOperation(new GetTokenResponse(refresh, user.getAccessToken(), 3600L, "Bearer")))).getUser());
        // A reload whose id token matches no account gives 17017.
        assertEquals(17017, status(new ReloadOperation(new GetTokenResponse(refresh, "id-token:forged", 3600L, "Bearer"))));
    }

    @Test
    public void passwordResetE_mailIsRecorded() throws Exception {
        ana();
        // The "sendPasswordResetEmail" request returns null and records "PASSWORD_RESET:" plus the
        // address in sentEmails. An unknown address gives 17011, even with null action code
        // settings.
        assertNull(run(new SendGetOobConfirmationCodeEmailOperation(ANA, new ActionCodeSettings(new ActionCodeSettings.Builder()), null, "sendPasswordResetEmail")));
        assertTrue(auth.sentEmails.contains("PASSWORD_RESET:" + ANA));
        assertEquals(17011, status(new SendGetOobConfirmationCodeEmailOperation("bo@example.com", null, null, "sendPasswordResetEmail")));
    }

    @Test
    public void smsRetrieverCallStartsItsService() {
        SmsRetrieverApiService service = new SmsRetrieverApiService();
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new KeysetHandle(new SmsRetrieverClient()).accept(new SmsRetrieverGmsClient(service), source);
        assertTrue(source.task.isSuccessful());
        assertTrue(service.startedAtMillis > 0);
    }
}
