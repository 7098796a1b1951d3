package keyset;

import static org.junit.Assert.*;

import a2.*;
import a2.af;
import a2.lb;
import a2.mb;
import a2.me;
import a2.nb;
import a2.ob;
import a2.of;
import a2.pb;
import a2.qb;
import a2.rb;
import a2.sb;
import a2.tb;
import a2.td;
import a2.ub;
import a2.ud;
import a2.vb;
import a2.vd;
import a2.wb;
import a2.wf;
import a2.yf;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverApiService;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverGmsClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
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
        FirebaseAuth.reset();
        auth = FirebaseAuth.getInstance();
    }

    Object run(td op) throws Exception {
        Task<?> task = auth.e_3.execute(op);
        if (task.getException() != null) throw task.getException();
        return task.getResult();
    }

    int status(td op) {
        return ((ApiException) auth.e_3.execute(op).getException()).mStatus.statusCode;
    }

    FirebaseUser ana() throws Exception {
        return ((t3.e_2) run(new mb(ANA, "secret1"))).getUser();
    }

    static t3.f_2 link(String email, FirebaseUser user) {
        t3.f_2 credential = new t3.f_2(email, "secret2");
        credential.g = user.K0();
        credential.h = true;
        return credential;
    }

    @Test
    public void signUpThenSignInWithPassword() throws Exception {
        t3.e_2 up = (t3.e_2) run(new mb(ANA, "secret1"));
        assertTrue(up.getAdditionalUserInfo().newUser);
        lb signIn = new lb(ANA, "secret1");
        signIn.setCallback(new authapi.SignInCallback(auth));
        t3.e_2 in = (t3.e_2) run(signIn);
        assertSame(up.getUser(), in.getUser());
        assertFalse(in.getAdditionalUserInfo().newUser);
        assertSame(in.getUser(), auth.f);
        assertEquals(ANA, ((t3.e_2) run(new sb(new t3.f_2(ANA, "secret1")))).getUser().getEmail());

        assertEquals(17009, status(new lb(ANA, "wrong!")));
        assertEquals(17011, status(new lb("bo@example.com", "secret1")));
        assertEquals(17007, status(new mb(ANA, "secret1")));
        assertEquals(17026, status(new mb("bo@example.com", "123")));
    }

    @Test
    public void linkingAnE_mailOfAnotherAccountFailsWithItsCredential() throws Exception {
        FirebaseUser ana = ana();
        FirebaseUser phoneUser = auth.newUser(null, null, "+15550100");
        assertEquals(17012, status(new qb(link(ANA, phoneUser), phoneUser)));
        assertEquals(17015, status(new qb(link("ana2@example.com", ana), ana)));
        run(new qb(link("bo@example.com", phoneUser), phoneUser));
        assertSame(phoneUser, ((t3.e_2) run(new lb("bo@example.com", "secret2"))).getUser());
    }

    @Test
    public void accountUpdatesReadTheAccountThenSendTheChange() throws Exception {
        FirebaseUser user = auth.newUser(null, null, "+15550100");
        run(new nb(new t3.f_2("bo@example.com", "secret3"), user));
        assertSame(user, ((t3.e_2) run(new lb("bo@example.com", "secret3"))).getUser());
        run(new ob(new wf("Bo Rai", null), user));
        assertEquals("Bo Rai", user.v0());
        auth.sentCodes.put("v1", new String[]{"+15550199", "123456"});
        assertEquals(17044, status(new pb(new t3.v_2("v1", "654321"), user)));
        run(new pb(new t3.v_2("v1", "123456"), user));
        assertEquals("+15550199", user.y0());
        ana();
        assertEquals(17007, status(new nb(new t3.f_2(ANA, "secret3"), user)));
    }

    @Test
    public void setAccountInfoRefreshesOrSignsOutADeletedAccount() throws Exception {
        FirebaseUser user = ana();
        of rename = new of();
        rename.a = user.K0();
        rename.d = "Ana";
        assertEquals("Ana", ((t3.e_2) run(new rb(rename))).getUser().v0());
        of delete = new of();
        delete.a = user.K0();
        delete.g = true;
        assertNull(run(new rb(delete)));
        assertNull(auth.account(user.getUid()));
        assertEquals(17017, status(new rb(delete)));
    }

    @Test
    public void tokensComeBackAtOnceWhileValidElseRefreshed() throws Exception {
        FirebaseUser user = ana();
        yf[] signedIn = new yf[1];
        new vd(auth).c(new me(ANA, "secret1", false), new ud<yf>() {
            public void b(String error) { fail(error); }
            public void c(yf response) { signedIn[0] = response; }
        });
        String refresh = signedIn[0].f;
        assertSame(user, ((t3.e_2) run(new tb(refresh))).getUser());
        assertEquals(17017, status(new tb("refresh:forged")));

        long now = System.currentTimeMillis();
        String valid = "{\"refresh_token\":\"r\",\"access_token\":\"made-up\",\"expires_in\":3600,\"issued_at\":" + now + "}";
        assertEquals("made-up", ((af) run(new ub(valid))).e_3);
        String expired = "{\"refresh_token\":\"" + refresh + "\",\"access_token\":\"old\",\"expires_in\":3600,\"issued_at\":"
                + (now - 7_200_000L) + "}";
        assertEquals(user.K0(), ((af) run(new ub(expired))).e_3);
        assertSame(user, ((t3.e_2) run(new vb(new af(refresh, user.K0(), 3600L, "Bearer")))).getUser());
        assertEquals(17017, status(new vb(new af(refresh, "id-token:forged", 3600L, "Bearer"))));
    }

    @Test
    public void passwordResetE_mailIsRecorded() throws Exception {
        ana();
        assertNull(run(new wb(ANA, new t3.a_2(new t3.a_2.a_3()), null, "sendPasswordResetEmail")));
        assertTrue(auth.sentEmails.contains("PASSWORD_RESET:" + ANA));
        assertEquals(17011, status(new wb("bo@example.com", null, null, "sendPasswordResetEmail")));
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
