/*
 * Wraps one of many targets behind a single type; the final kind, chosen by the constructor,
 * decides how target is cast and used. On the keyset side it validates, reads, writes and encrypts
 * Tink keysets, derives a public keyset from private keys, and assembles a primitive set that a
 * registered wrapper turns into a primitive. On the auth side it chains backend calls. A password
 * sign-in reply flows through finishSignIn into sendGetAccountInfo, and update or token replies
 * arriving in onSuccess for kinds 14 and 15 re-enter that same call through handleRefresh. Methods
 * cast target without checking kind, so a handle built by the wrong constructor fails with
 * ClassCastException.
 */
package keyset;

import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.FinishSignInCallback;
import com.google.firebase.auth.api.internal.GetTokenResponse;
import com.google.firebase.auth.api.internal.SignInWithEmailCredentialRequest;
import com.google.firebase.auth.api.internal.ForwardingCallback;
import com.google.firebase.auth.api.internal.LinkEmailAuthCredentialAidlRequest;
import com.google.firebase.auth.api.internal.SetAccountInfoCall;
import com.google.crypto.tink.PrimitiveSetEntry;
import com.google.crypto.tink.PrimitiveSetPrefix;
import com.google.crypto.tink.proto.OutputPrefixTypeCompat;
import com.google.firebase.auth.api.internal.UpdateProfileAidlRequest;
import com.google.common.base.CommonMatcherCompat;
import com.google.common.base.CommonPatternCompat;
import com.google.common.base.SplitterStrategy;
import com.google.common.base.SplittingIterator;
import com.google.firebase.auth.api.internal.SetAccountInfoResponse;
import com.google.crypto.tink.KeyTypeManagerKeyFactory;
import com.google.crypto.tink.aead.AeadWrapperCompat;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManagerCompat;
import com.google.crypto.tink.PrivateKeyManagerImpl;
import com.google.firebase.auth.api.internal.LinkPhoneAuthCredentialAidlRequest;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKeyCompat;
import com.google.firebase.auth.api.internal.GetAccountInfoRequest;
import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.crypto.tink.proto.KeyMaterialTypeCompat;
import com.google.crypto.tink.proto.KeyDataCompat;
import com.google.firebase.auth.api.internal.FirebaseAuthCallbacks;
import com.google.crypto.tink.RegistryCompat;
import com.google.crypto.tink.proto.KeyStatusTypeCompat;
import com.google.firebase.auth.api.internal.SignInWithEmailAndPasswordOperation;
import com.google.firebase.auth.api.internal.FirebaseAuthGmsClient;
import com.firebase.ui.firestore.SnapshotParser;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverApiService;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverGmsClient;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverStatusCallback;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.crypto.tink.UtilCompat;
import com.google.firebase.auth.api.internal.GetOobConfirmationCodeRequest;
import com.google.firebase.auth.api.internal.CreateUserWithEmailAndPasswordOperation;
import com.google.firebase.auth.api.internal.VerifyPasswordRequest;
import com.google.crypto.tink.AeadCompat;
import com.google.firebase.auth.api.internal.LinkEmailAuthCredentialOperation;
import com.google.crypto.tink.CryptoFormatCompat;
import com.google.firebase.auth.api.internal.UpdateProfileOperation;
import com.google.firebase.auth.api.internal.SetAccountInfoRequest;
import com.google.firebase.auth.api.internal.LinkPhoneAuthCredentialOperation;
import com.google.firebase.auth.api.internal.SecureTokenResponse;
import com.google.protobuf.ByteStringCompat;
import com.google.firebase.auth.api.internal.ReauthenticateWithEmailCredentialOperation;
import a2.r1_2;
import com.google.firebase.auth.api.internal.SetAccountInfoOperation;
import com.google.firebase.auth.api.internal.SecureTokenRequest;
import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKeyCompat;
import com.google.crypto.tink.proto.KeysetKeyCompat;
import com.google.firebase.auth.api.internal.SignInWithEmailCredentialOperation;
import a2.sd;
import com.google.crypto.tink.proto.KeysetCompat;
import com.google.firebase.auth.api.internal.FailureWithCredential;
import com.google.firebase.auth.api.internal.RefreshTokenOperation;
import com.google.firebase.auth.api.internal.IdTokenParser;
import com.google.firebase.auth.api.internal.GetAccessTokenOperation;
import com.google.firebase.auth.api.internal.ApiCallback;
import com.google.firebase.auth.api.internal.AuthErrorMapper;
import com.google.firebase.auth.api.internal.GetAccountInfoUser;
import com.google.protobuf.CodedOutputStreamCompat;
import com.google.firebase.auth.api.internal.ReloadOperation;
import com.google.firebase.auth.api.internal.FirebaseAuthBackend;
import com.google.crypto.tink.KeyTypeManager;
import com.google.firebase.auth.api.internal.SendGetOobConfirmationCodeEmailOperation;
import com.google.firebase.auth.api.internal.ProfileChangeRequest;
import com.google.crypto.tink.proto.KeysetInfoCompat;
import com.google.crypto.tink.KeysetWriterCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.firebase.auth.api.internal.VerifyPasswordCallback;
import com.google.firebase.auth.api.internal.IFirebaseAuthService;
import com.google.firebase.auth.api.internal.VerifyPasswordResponse;
import com.google.crypto.tink.proto.EncryptedKeysetCompat;
import com.google.firebase.auth.api.internal.SendAccountUpdateCallback;
import com.google.protobuf.ExtensionRegistryLiteCompat;
import com.google.protobuf.InvalidProtocolBufferExceptionCompat;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.k0_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConstructorTag;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import com.google.crypto.tink.CryptoFormat;
import java.util.concurrent.ConcurrentMap;

import com.google.firebase.auth.internal.DefaultOAuthCredential;

// One class serving several roles; kind selects the role and target holds the object that role works on.
public class KeysetHandle implements SnapshotParser, SplitterStrategy, RemoteCall, KeysetWriterCompat, r1_2, ApiCallback{
    /**
     * Fixed at construction. onFailure, onSuccess, accept and toString switch on it, and the other
     * methods assume the kind whose constructor stored the object they cast target to.
     */
    public final int kind;
    /**
     * Holds the object the current kind works on: a keyset for kind 9, an output stream for kind
     * 7, a backend for kind 17, an operation for kinds 18 to 29. It is public and not final, so
     * reassigning it changes what later calls see.
     */
    public Object target;

    /**
     * Any kind other than 4 starts with an empty ArrayDeque as target, and kind 4 leaves target
     * null. Methods that cast target to another type fail on such a handle until target is
     * replaced.
     */
    public KeysetHandle(int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.target = new ArrayDeque();
        }
    }

    /**
     * Builds a kind-9 handle around the keyset once it has at least one key; the keys themselves
     * are not checked here.
     */
    public static final  KeysetHandle fromKeyset(KeysetCompat keyset) throws GeneralSecurityException {
        // getKeyCount() of zero or less counts as an empty keyset.
        if (keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetHandle(keyset);
    }

    /**
     * Ends a password sign-in. A failure reply is reported to callback together with its
     * credential, email and tenant id. A success reply becomes a token and is passed on to the
     * account lookup on handle, so handle's target must then be a FirebaseAuthBackend.
     */
    public static void finishSignIn(final KeysetHandle handle,VerifyPasswordResponse response,FirebaseAuthCallbacks callback,ApiCallback loginCallback) {

        boolean failed = false;
        // A set needConfirmation or a non-empty errorMessage both end sign-in with a failure result.
        // needConfirmation wins: the status is 17012 even when errorMessage is also set.
        if (response.needConfirmation)
        {
            failed = true;

        } else if (!TextUtils.isEmpty(response.errorMessage)) {
            failed = true;
        } else {
            failed = false;
        }

        if (failed == true) {
            // Report a failure result that carries the credential.
            Status status;
            FailureWithCredential failure;


            // The credential, email and tenantId are copied from the reply into the failure, so
            // they reach the caller alongside the status.
            DefaultOAuthCredential credential = response.getDefaultOAuthCredential();
            String email = response.email;
            String tenantId = response.tenantId;
            if( response.needConfirmation) {
                status =  new Status(17012);
            }
            else   {
                status= AuthErrorMapper.toStatus(response.errorMessage);
            }
            // The failure bundles the chosen status with the copied fields. A null callback then
            // throws before anything is sent.
            failure=
                    new FailureWithCredential(
                            status,
                            credential,
                            email,
                            tenantId);
            // callback is null-checked only on this branch; the other branch checks it inside
            // sendGetAccountInfo.
            Objects.requireNonNull(callback);
            try {
                // failWithCredential can throw RemoteException. It is logged under the callback's
                // logger tag and not rethrown, so the caller of finishSignIn gets no further
                // signal.
                callback.operation.failWithCredential(failure);

            } catch (RemoteException e) {
                Logger logger = callback.logger;
                Log.e(logger.mTag, logger.format("RemoteException when sending failure result with credential"), e);
            }

        }
        else {
            // Success path: expiresIn is boxed to Long and the token type is fixed to Bearer.
            // providerId and the reply's credential travel on, unlike handleRefresh, which sends
            // null for both.
            handle.sendGetAccountInfo(
                    new GetTokenResponse(response.refreshToken, response.idToken, Long.valueOf(response.expiresIn),
                            "Bearer"),
                    response.providerId,
                    response.rawUserInfo,
                    response.isNewUser,
                    response.getDefaultOAuthCredential(),
                    callback,
                    loginCallback);
        }
    }

    /**
     * target must be a FirebaseAuthBackend, so only a kind-17 handle works here. Only callbacks is null-checked.
     */
    public static void fetchAccountInfo(final KeysetHandle handle, final FirebaseAuthCallbacks callbacks, final GetTokenResponse tokenResult, final SetAccountInfoRequest request, ApiCallback resultCallback){
        Objects.requireNonNull(callbacks, "null reference");
        String accessToken = tokenResult.accessToken;
        // The access token of tokenResult goes into the lookup request. The reply goes to
        // SendAccountUpdateCallback, built with the same handle, both callbacks, the token and the
        // update request; nothing is sent to resultCallback from here.
        GetAccountInfoRequest accountInfoRequest =  new GetAccountInfoRequest( accessToken ,2);
        ((FirebaseAuthBackend) handle.target).getAccountInfo(
                accountInfoRequest,
                new SendAccountUpdateCallback(handle, resultCallback, callbacks, tokenResult, request));
    }
    /**
     * Every argument except handle is null-checked before the call; target must be a FirebaseAuthBackend.
     */
    public static void sendAccountUpdate(final KeysetHandle handle, final FirebaseAuthCallbacks callback, final GetTokenResponse token, final GetAccountInfoUser account, final SetAccountInfoRequest request, ApiCallback resultCallback) {
        Objects.requireNonNull(callback, "null reference");
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(account, "null reference");
        Objects.requireNonNull(request, "null reference");
        // The update request goes to setAccountInfo. Its reply is handled by a
        // GetOobConfirmationCodeRequest built from handle, request, account, callback, token and
        // resultCallback, in that argument order.
        Objects.requireNonNull(resultCallback, "null reference");
        ((FirebaseAuthBackend) handle.target).setAccountInfo(request,
                new GetOobConfirmationCodeRequest(
                        handle,
                        request,
                        account,
                        callback,
                        token,
                        resultCallback));
    }
    /**
     * Reads an encrypted keyset and decrypts it with the master key.
     *
     * @param reader source of the encrypted keyset
     * @param masterKeyAead master key used to decrypt the keyset
     * @return a handle holding the decrypted keyset
     * @throws GeneralSecurityException if the keyset is empty or cannot be decrypted
     */
    public static final KeysetHandle readKeyset(sd reader, AeadCompat masterKeyAead) throws CharConversionException, FileNotFoundException, GeneralSecurityException {

        // The encrypted keyset is parsed before any decryption. A parse failure here is outside
        // the try below, so it is not turned into the "invalid keyset" message, which covers only
        // the decrypted bytes.
        EncryptedKeysetCompat encryptedKeyset = EncryptedKeysetCompat.parseFrom(reader.getInputStream(), ExtensionRegistryLiteCompat.getEmptyRegistry());
        // An encrypted keyset whose ciphertext has zero bytes is rejected before the master key is
        // used.
        if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        byte[] decryptData = new byte[0];
        KeysetCompat keyset;
        try {
            // Associated data is an empty array, matching what writeEncrypted passes to encrypt. A
            // keyset encrypted with any other associated data would not decrypt here.
            decryptData = masterKeyAead.decrypt(encryptedKeyset.getEncryptedKeyset().toByteArray(), new byte[0]);
            keyset = KeysetCompat.parseFrom(decryptData, ExtensionRegistryLiteCompat.getEmptyRegistry());
            // The decrypted keyset is checked as well; as in fromKeyset, getKeyCount() of zero or less
            // counts as empty.
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }

        }catch (InvalidProtocolBufferExceptionCompat e){
            // Only a protobuf parse failure is mapped to this message; other exceptions from
            // decrypt pass through as thrown.
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        // The decrypted keyset becomes a kind-9 handle, the same kind fromKeyset builds.
        return new KeysetHandle(keyset);
    }

    // Serializes the keyset to the output stream and always closes the stream.
    @Override
    public void write(KeysetCompat keyset) throws IOException {
        try {
            // target must be an OutputStream, which the kind-7 constructor stores. The finally
            // block closes it even when serialization throws, so the stream cannot be reused for a
            // second write.
            OutputStream output = (OutputStream) target;
            Objects.requireNonNull(keyset);

            int serializedSize = keyset.getSerializedSize();
            // The coded stream's buffer is capped at 4096 bytes. A keyset of 10000 serialized
            // bytes gets a 4096-byte buffer, and one of 300 bytes gets a 300-byte buffer.
            int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;

            CodedOutputStreamCompat stream = new CodedOutputStreamCompat(output, bufferSize);
            keyset.writeTo(stream);
            // Bytes still held in the coded stream's buffer reach output only through doFlush.
            // Skipping it would close output with the tail of the keyset missing.
            if (stream.position > 0) {
                stream.doFlush();
            }
        } finally {
            ((OutputStream) target).close();
        }
    }


    /**
     * Kind-16 handles, built around an ApiCallback, reach the default branch and pass the raw
     * message on unchanged.
     */
    @Override
    public void onFailure(String message) {
        // Kinds 14 and 15 turn the message into a Status. Every other kind forwards it, so target
        // must then be an ApiCallback.
        switch (kind) {
            case 14: {
                Status status = AuthErrorMapper.toStatus(message);
                ((SetAccountInfoCall) target).callbacks.onFailure(status);
                return;
            }
            case 15: {
                Status status = AuthErrorMapper.toStatus(message);
                ((FirebaseAuthCallbacks) ((k0_2) target).f_4).onFailure(status);
                return;
            }
            default: {
                ((ApiCallback) target).onFailure(message);
                return;
            }
        }
    }

    /**
     * Kinds 14 and 15 turn a successful update or token reply into a GetTokenResponse and restart
     * the account lookup through handleRefresh. Kind-16 handles, built by parseToken, take the
     * default branch and hand the refreshed token to the wrapped callback.
     */
    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 14: {
                SetAccountInfoResponse response = (SetAccountInfoResponse) result;
                // When idToken or refreshToken is missing, the operation gets an "INTERNAL_SUCCESS_SIGN_OUT" status
                // instead of a refresh.
                if (TextUtils.isEmpty(response.idToken) || TextUtils.isEmpty(response.refreshToken)) {
                    ((SetAccountInfoCall) target).callbacks.onFailure(AuthErrorMapper.toStatus("INTERNAL_SUCCESS_SIGN_OUT"));
                    return;
                }
                // The lifetime comes from the id token itself, not from any expiry field of the
                // reply.
                long lifetimeSeconds = IdTokenParser.getLifetimeSeconds(response.idToken);
                // lifetimeSeconds is derived from idToken, and refreshToken goes first in the token constructor; case 15
                // builds its token the same way.
                GetTokenResponse token = new GetTokenResponse(response.refreshToken, response.idToken, lifetimeSeconds, "Bearer");
                SetAccountInfoCall call = (SetAccountInfoCall) target;
                // rawUserInfo is null and isNewUser is false here. This handle becomes
                // loginCallback, so whatever FinishSignInCallback reports to it comes back into
                // onSuccess or onFailure under kind 14. requestHandle must have a
                // FirebaseAuthBackend target.
                handleRefresh(call.requestHandle, token, null, false, call.callbacks, this);
                return;
            }
            case 15: {
                SecureTokenResponse response = (SecureTokenResponse) result;
                long lifetimeSeconds = IdTokenParser.getLifetimeSeconds(response.idToken);
                GetTokenResponse token = new GetTokenResponse(response.refreshToken, response.idToken, lifetimeSeconds, "Bearer");
                k0_2 call = (k0_2) target;
                // As in case 14, this handle is passed as loginCallback, so later results return
                // here under kind 15. The handle taken from the holder must have a
                // FirebaseAuthBackend target for sendGetAccountInfo.
                handleRefresh((KeysetHandle)call.g, token, null, false, (FirebaseAuthCallbacks) call.f_4, this);
                return;
            }
            // Other kinds forward the result, which must be a GetTokenResponse.
            default: {
                ((ApiCallback) target).onSuccess((GetTokenResponse) result);
                return;
            }
        }

    }

    /**
     * Converts a Firestore snapshot into an instance of the class held in target. Only a kind-3
     * handle works here, and its constructor already rejected a null class.
     */
    @Override
    public Object parseSnapshot(Object snapshot) {
        return ((com.google.firebase.firestore.DocumentSnapshot) snapshot).toObject((Class) target);
    }
    /**
     * target must be a CommonPatternCompat, which only the kind-6 constructor stores.
     */
    @Override
    public Iterator iterator(sd splitter, CharSequence sequence) {
        // Each call builds a fresh matcher over sequence, so iterators from separate calls share
        // no matching state.
        CommonMatcherCompat matcher = ((CommonPatternCompat) target).matcher(sequence);
        return  new  SplittingIterator(splitter, sequence, matcher);
    }

    @Override
    public void accept(Object clientObject, Object taskSource) {
        // Every case sets operation.resultHolder to a new sd around the sink before calling out, so it is in place
        // by the time the call can reply. Keep that order.
        switch (this.kind) {
            // Case 5 sets no result holder. The task source goes straight into the
            // SmsRetrieverStatusCallback passed to startSmsRetriever.
            case 5: {
                SmsRetrieverClient smsRetrieverClient = (SmsRetrieverClient) target;
                BaseGmsClient client =  (SmsRetrieverGmsClient) clientObject;
                ((SmsRetrieverApiService)client.getService()).startSmsRetriever(new SmsRetrieverStatusCallback((TaskCompletionSource) taskSource));
                return;
            }
            case 18: {
                SignInWithEmailAndPasswordOperation operation = (SignInWithEmailAndPasswordOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                // Each accept overwrites the operation's previous resultHolder with one bound to
                // the current task sink.
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().signInWithEmailAndPassword(operation.request, operation.callbacks);
                return;
            }
            case 19: {
                CreateUserWithEmailAndPasswordOperation operation = (CreateUserWithEmailAndPasswordOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().createUserWithEmailAndPassword(operation.request, operation.callbacks);
                return;
            }
            case 20: {
                LinkEmailAuthCredentialOperation operation = (LinkEmailAuthCredentialOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                IFirebaseAuthService service = client.getService();
                // Email and password come straight from the credential, and the user's current
                // access token is added to the link request.
                EmailAuthCredential credential =operation.credential;
                String email =credential.email;
                String password =credential.password;
                String accessToken = operation.user.getAccessToken();
                service.linkEmailAuthCredential(
                        new LinkEmailAuthCredentialAidlRequest(email,
                                password,
                                accessToken
                        ),operation.callbacks);
                return;
            }
            case 21: {
                UpdateProfileOperation operation = (UpdateProfileOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                IFirebaseAuthService service = client.getService();
                // The access token is read from the user at the moment of the call and sent with
                // the profile change.
                String accessToken = operation.user.getAccessToken();
                ProfileChangeRequest params = operation.profileChangeRequest;
                service.updateProfile(new UpdateProfileAidlRequest(accessToken, params), operation.callbacks);
                return;
            }
            case 22: {
                LinkPhoneAuthCredentialOperation operation = (LinkPhoneAuthCredentialOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                IFirebaseAuthService service = client.getService();
                // As in case 21, the access token is read from the user at call time, then paired
                // with the phone credential.
                String accessToken = operation.user.getAccessToken();
                PhoneAuthCredential credential = operation.credential;
                service.linkPhoneAuthCredential(new LinkPhoneAuthCredentialAidlRequest(accessToken, credential), operation.callbacks);
                return;
            }
            case 23: {
                ReauthenticateWithEmailCredentialOperation operation = (ReauthenticateWithEmailCredentialOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                EmailAuthCredential credential = operation.credential;
                com.google.firebase.auth.FirebaseUser user = operation.user;
                // credential is changed in place, so the object held in operation.credential keeps the new cachedState and isForLinking
                // after the request.
                Objects.requireNonNull(credential);
                credential.cachedState = user.getAccessToken();
                credential.isForLinking = true;
                SignInWithEmailCredentialRequest request = new SignInWithEmailCredentialRequest(credential);
                client.getService().signInWithEmailCredential(request, operation.callbacks);
                return;
            }
            case 24: {
                SetAccountInfoOperation operation = (SetAccountInfoOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().setAccountInfo(operation.request, operation.callbacks);
                return;
            }
            case 25: {
                SignInWithEmailCredentialOperation operation = (SignInWithEmailCredentialOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().signInWithEmailCredential(operation.request, operation.callbacks);
                return;
            }
            case 26: {
                RefreshTokenOperation operation = (RefreshTokenOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().refreshToken(operation.refreshToken, operation.callbacks);
                return;
            }
            case 27: {
                GetAccessTokenOperation operation = (GetAccessTokenOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                // The operation's cached token state is passed as it stands, with no check here
                // that it is present.
                client.getService().getAccessToken(operation.cachedTokenState, operation.callbacks);
                return;
            }
            case 28: {
                ReloadOperation operation = (ReloadOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().reload(operation.token, operation.callbacks);
                return;
            }
            // The default branch covers kind 29 and any kind not listed, all cast to SendGetOobConfirmationCodeEmailOperation.
            default: {
                SendGetOobConfirmationCodeEmailOperation operation = (SendGetOobConfirmationCodeEmailOperation) target;
                FirebaseAuthGmsClient client = (FirebaseAuthGmsClient) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                operation.resultHolder = new sd<>(operation, resultSink);
                client.getService().sendGetOobConfirmationCodeEmail(operation.request, operation.callbacks);
                return;
            }
        }
    }


    /**
     * Returns a still-valid token without a network call; otherwise it exchanges the token's
     * refresh token. The else branch casts target to the backend, so only a kind-17 handle can
     * refresh.
     */
    public void parseToken(String token, ApiCallback<GetTokenResponse> callback) {
        // checkNotEmpty rejects a null or empty token string before it is parsed.
        Preconditions.checkNotEmpty(token);
        GetTokenResponse parsed =GetTokenResponse.parseJson(token);
        // When isValid() is true, the parsed token is handed back at once and no request is sent.
        // Otherwise the reply goes through a kind-16 handle wrapping callback.
        if (parsed.isValid()) {
            callback.onSuccess(parsed);
        } else {
            // Only the refresh token of the parsed value is sent. The new token arrives at the
            // kind-16 handle, whose onSuccess forwards it to callback.
            String refreshToken = parsed.refreshToken;
            SecureTokenRequest request = new SecureTokenRequest(refreshToken);
            ((FirebaseAuthBackend)target).secureToken(request, new KeysetHandle(callback));
        }
    }

    /**
     * Sends a password sign-in to the backend held in target, so this must be a kind-17 handle.
     * VerifyPasswordCallback is built with this handle and callback and receives the reply.
     */
    public void sendRequest(VerifyPasswordRequest request, FirebaseAuthCallbacks callback) {
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callback, "null reference");
        FirebaseAuthBackend api = (FirebaseAuthBackend)target;
        ApiCallback tempResponseHandle = new VerifyPasswordCallback(this,callback, 2);
        api.verifyPassword(request, tempResponseHandle);
    }

    /**
     * Wraps the token value in a request and passes the reply on to the given callbacks.
     */
    public void
    sendGetAccountInfo(GetTokenResponse token, String providerId, String rawUserInfo, Boolean isNewUser, DefaultOAuthCredential credential, FirebaseAuthCallbacks callback, ApiCallback resultCallback) {
        // These three are checked before any request is built, so a null fails without a backend
        // call. providerId, rawUserInfo, isNewUser and credential may be null, as handleRefresh
        // passes them.
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(resultCallback, "null reference");
        Objects.requireNonNull(callback, "null reference");
        String accessToken = token.accessToken;
        // FinishSignInCallback receives rawUserInfo ahead of providerId. handleRefresh passes its rawUserInfo with
        // providerId null, so keep the order in step with such callers.
        GetAccountInfoRequest accountInfoRequest =  new GetAccountInfoRequest( accessToken ,2);
        ((FirebaseAuthBackend)target).getAccountInfo(
                accountInfoRequest,
                new FinishSignInCallback(resultCallback,rawUserInfo,providerId,isNewUser,credential,callback,token));
    }

    /**
     * Sends an out-of-band confirmation code request to the backend in target, so only kind 17
     * works. The reply goes to a ForwardingCallback built with callbacks and 8.
     */
    public void deliver(GetOobConfirmationCodeRequest request, FirebaseAuthCallbacks callbacks) {

        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callbacks, "null reference");
        FirebaseAuthBackend backend = (FirebaseAuthBackend)target;
        ApiCallback emailCallBack = new ForwardingCallback( callbacks,8);
        backend.getOobConfirmationCode(request, emailCallBack);
    }

    /**
     * Builds a handle whose keyset holds the public keys of all private keys in this keyset.
     */
    public KeysetHandle toPublicKeyset() throws GeneralSecurityException{
        // A target that is not a KeysetCompat fails the cast before this null check, so in
        // practice only kind 9 gets past this line.
        if (((KeysetCompat) target) == null) {
            throw new GeneralSecurityException("cleartext keyset is not available");
        }
        GeneratedMessageLiteBuilderCompat builder = KeysetCompat.newBuilder();
        // Keys are converted in list order, and any non-private key aborts the whole conversion,
        // so no partial public keyset is returned. An empty key list skips the loop and yields a
        // handle with no keys, because the constructor does not repeat fromKeyset's count check.
        for (KeysetKeyCompat entry : ((KeysetCompat) target).getKeyList()) {
            KeyDataCompat privKeyData = entry.getKeyData();
            if (privKeyData.getKeyMaterialType() != KeyMaterialTypeCompat.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException("The keyset contains a non-private key");
            }
            String typeUrl = privKeyData.getTypeUrl();
            ByteStringCompat serializedPrivKey = privKeyData.getValue();
            // The manager registered for the type URL must be a PrivateKeyManagerImpl. Its
            // publicKeyManager validates the derived public key below.
            sd manager = RegistryCompat.getKeyManagerInternal(typeUrl, null);
            if (!(manager instanceof PrivateKeyManagerImpl)) {
                throw new GeneralSecurityException("manager for key type " + typeUrl + " is not a PrivateKeyManager");
            }
            PrivateKeyManagerImpl privateManager = (PrivateKeyManagerImpl) manager;
            KeyDataCompat pubKeyData;
            try {
                // Whatever typeUrl is, the private key is parsed as EciesAeadHkdfPrivateKeyCompat, and the public data gets
                // the fixed type URL set below.
                EciesAeadHkdfPrivateKeyCompat eciesPrivKey = EciesAeadHkdfPrivateKeyCompat.parseFrom(serializedPrivKey, ExtensionRegistryLiteCompat.getEmptyRegistry());
                // The private key is validated before the public key is taken from it, so a
                // malformed private key stops the conversion before any public data is built.
                EciesAeadHkdfPrivateKeyManagerCompat.validateKey(eciesPrivKey);
                EciesAeadHkdfPublicKeyCompat pubKey = eciesPrivKey.getPublicKey();
                privateManager.publicKeyManager.validateKey(pubKey);
                GeneratedMessageLiteBuilderCompat keyDataBuilder = KeyDataCompat.newBuilder();
                // Every write to the builder's instance is preceded by this check; keep it before each
                // setter, as done throughout this method.
                if (keyDataBuilder.isBuilt) {
                    keyDataBuilder.copyOnWriteInternal();
                    keyDataBuilder.isBuilt = false;
                }
                KeyDataCompat.setTypeUrl((KeyDataCompat) keyDataBuilder.instance, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
                ByteStringCompat serializedPubKey = pubKey.toByteString();
                if (keyDataBuilder.isBuilt) {
                    keyDataBuilder.copyOnWriteInternal();
                    keyDataBuilder.isBuilt = false;
                }
                KeyDataCompat.setValue((KeyDataCompat) keyDataBuilder.instance, serializedPubKey);
                KeyMaterialTypeCompat materialType = KeyMaterialTypeCompat.ASYMMETRIC_PUBLIC;
                if (keyDataBuilder.isBuilt) {
                    keyDataBuilder.copyOnWriteInternal();
                    keyDataBuilder.isBuilt = false;
                }
                KeyDataCompat.setKeyMaterialType((KeyDataCompat) keyDataBuilder.instance, materialType);
                // build() yields the KeyData for the public key. The isBuilt checks above make
                // each setter work on a fresh copy once build has been called on that builder.
                pubKeyData = (KeyDataCompat)keyDataBuilder.build();
            } catch (InvalidProtocolBufferExceptionCompat e) {
                throw new GeneralSecurityException("expected serialized proto of type ", e);
            }
            // The new public key data goes through RegistryCompat.getPrimitiveInternal with no primitive class before it is
            // added to the keyset.
            RegistryCompat.getPrimitiveInternal(pubKeyData.getTypeUrl(), pubKeyData.getValue(), null);
            GeneratedMessageLiteBuilderCompat newKeyBuilder = KeysetKeyCompat.newBuilder();
            // mergeFrom copies every field of the original key, and only the key data is replaced
            // after it. The public key therefore keeps the id, status and output prefix of its
            // private key.
            newKeyBuilder.mergeFrom(entry);
            if (newKeyBuilder.isBuilt) {
                newKeyBuilder.copyOnWriteInternal();
                newKeyBuilder.isBuilt = false;
            }
            KeysetKeyCompat.setKeyData((KeysetKeyCompat) newKeyBuilder.instance, pubKeyData);
            KeysetKeyCompat pubKey = (KeysetKeyCompat)newKeyBuilder.build();
            if (builder.isBuilt) {
                builder.copyOnWriteInternal();
                builder.isBuilt = false;
            }
            KeysetCompat.addKey((KeysetCompat) builder.instance, pubKey);
        }
        // The primary key id is copied unchanged. It still names the right key because every
        // converted key kept its id.
        int primaryKeyId = ((KeysetCompat) this.target).getPrimaryKeyId();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        KeysetCompat.setPrimaryKeyId((KeysetCompat) builder.instance, primaryKeyId);
        KeysetCompat publicKeyset = (KeysetCompat)builder.build();
        // The result is a new kind-9 handle, and this handle's keyset is left unchanged.
        return new KeysetHandle(publicKeyset);
    }



    /**
     * Checks the enabled keys and builds one primitive per enabled key, grouped by output prefix.
     * It then marks the primary and asks the wrapper registered for cls to combine them.
     */
    public <P> P getPrimitive(Class<P> cls) throws GeneralSecurityException {
        P wrappedPrimitive;
        String primitiveClassName;
        KeyStatusTypeCompat status = KeyStatusTypeCompat.ENABLED;
        // The wrapper registered for cls also names the per-key primitive class the registry must
        // create. If there is no wrapper, or it names no input class, nothing is built.
        AeadWrapperCompat wrapper2 = RegistryCompat.primitiveWrapperMap.get(cls);
        Class primitiveClass;
        if (wrapper2 == null) {
            primitiveClass = null;
        } else {
            primitiveClass = wrapper2.getInputPrimitiveClass();
        }
        if (primitiveClass == null) {
            String className = cls.getName();
            throw new GeneralSecurityException(className.length() != 0 ? "No wrapper found for ".concat(className) : new String("No wrapper found for "));
        }
        KeysetCompat keyset = (KeysetCompat) this.target;
        int primaryKeyId = keyset.getPrimaryKeyId();
        int enabledCount = 0;
        boolean hasPrimary = false;
        boolean allPublic = true;
        // The first pass checks only ENABLED keys, and keys with any other status are skipped
        // without checks. Example: key 1 ENABLED and primary, key 2 DISABLED with no key data;
        // this passes because key 2 is never examined.
        for (KeysetKeyCompat keyProto : keyset.getKeyList()) {
            if (keyProto.getStatus() == status) {
                if (!keyProto.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", new Object[]{Integer.valueOf(keyProto.getKeyId())}));
                } else if (keyProto.getOutputPrefixType() == OutputPrefixTypeCompat.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", new Object[]{Integer.valueOf(keyProto.getKeyId())}));
                } else if (keyProto.getStatus() == KeyStatusTypeCompat.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", new Object[]{Integer.valueOf(keyProto.getKeyId())}));
                } else {
                    // Two enabled keys carrying the primary id raise "multiple primary keys". A
                    // non-enabled key with that id is not counted.
                    if (keyProto.getKeyId() == primaryKeyId) {
                        if (hasPrimary) {
                            throw new GeneralSecurityException("keyset contains multiple primary keys");
                        }
                        hasPrimary = true;
                    }
                    // allPublic stays true only if every enabled key holds ASYMMETRIC_PUBLIC
                    // material, and it lets a keyset pass without an enabled primary. Example:
                    // enabled public keys 5 and 6 with primary id 9 pass; two enabled symmetric
                    // keys under the same primary id fail with "valid primary key".
                    boolean isPublic = keyProto.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.ASYMMETRIC_PUBLIC;
                    allPublic &= isPublic;
                    enabledCount++;
                }
            }
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        } else if (hasPrimary || allPublic) {
            // The second pass creates one primitive per enabled key from its type URL and
            // serialized value, as the class the wrapper expects.
            k0_2 primitives = new k0_2(primitiveClass);
            for (KeysetKeyCompat keyProto2 : ((KeysetCompat) this.target).getKeyList()) {
                if (keyProto2.getStatus() == status) {
                    KeyDataCompat keyData = keyProto2.getKeyData();
                    Object newPrimitive = RegistryCompat.getPrimitiveInternal(keyData.getTypeUrl(), keyData.getValue(), primitiveClass);
                    if (keyProto2.getStatus() != status) {
                        throw new GeneralSecurityException("only ENABLED key is allowed");
                    }
                    byte[] prefix;
                    // The prefix follows the ordinal of the output prefix type. Ordinal 1 gives
                    // the Tink start byte then the key id as four big-endian bytes; ordinals 2 and
                    // 4 give the legacy start byte with the same id bytes; ordinal 3 gives the raw
                    // prefix; anything else throws. For key id 258 the id bytes are 00 00 01 02.
                    switch (keyProto2.getOutputPrefixType().ordinal()) {
                        case 1:
                            prefix = ByteBuffer.allocate(CryptoFormat.TINK_PREFIX_SIZE).put(CryptoFormat.TINK_START_BYTE).putInt(keyProto2.getKeyId()).array();
                            break;
                        case 2:
                            prefix = ByteBuffer.allocate(CryptoFormat.LEGACY_PREFIX_SIZE).put(CryptoFormat.LEGACY_START_BYTE).putInt(keyProto2.getKeyId()).array();
                            break;
                        case 3:
                            prefix = CryptoFormatCompat.RAW_PREFIX;
                            break;
                        case 4:
                            prefix = ByteBuffer.allocate(CryptoFormat.LEGACY_PREFIX_SIZE).put(CryptoFormat.LEGACY_START_BYTE).putInt(keyProto2.getKeyId()).array();
                            break;
                        default:
                            throw new GeneralSecurityException("unknown output prefix type");
                    }
                    PrimitiveSetEntry entry = new PrimitiveSetEntry(newPrimitive, prefix, keyProto2.getStatus(), keyProto2.getOutputPrefixType());
                    ArrayList<PrimitiveSetEntry> entries = new ArrayList<>();
                    entries.add(entry);
                    byte[] entryPrefix = entry.identifier;
                    // The map key wraps a copy of the identifier, so later changes to
                    // entry.identifier do not move the entry within the map.
                    byte[] prefixCopy = entryPrefix == null ? null : Arrays.copyOf(entryPrefix, entryPrefix.length);
                    PrimitiveSetPrefix prefixKey = new PrimitiveSetPrefix(prefixCopy);
                    //放入结果集
                    List list = (List) ((ConcurrentMap) primitives.e_3).put(prefixKey, Collections.unmodifiableList(entries));
                    if (list != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(list);
                        arrayList.add(entry);
                        ((ConcurrentMap) primitives.e_3).put(prefixKey, Collections.unmodifiableList(arrayList));
                    }
                    // Only the key whose id equals the primary id becomes the primary entry, and
                    // only when primitives.C on a copy of its prefix returns a non-empty result.
                    if (keyProto2.getKeyId() == ((KeysetCompat) this.target).getPrimaryKeyId()) {
                        if (entry.status != status) {
                            throw new IllegalArgumentException("the primary entry has to be ENABLED");
                        }
                        byte[] primaryPrefix = entry.identifier;
                        if (!primitives.C(primaryPrefix == null ? null : Arrays.copyOf(primaryPrefix, primaryPrefix.length)).isEmpty()) {
                            primitives.f_4 = entry;
                        } else {
                            throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }
                    }
                }
            }
            // The wrapper is looked up again, and its input class must equal the class recorded
            // with the primitive set. A null or different wrapper at this point throws instead of
            // receiving mismatched primitives.
            AeadWrapperCompat wrapper3 = RegistryCompat.primitiveWrapperMap.get(cls);
            if (wrapper3 == null) {
                primitiveClassName = ((Class) primitives.g).getName();
                throw new GeneralSecurityException(primitiveClassName.length() != 0 ? "No wrapper found for ".concat(primitiveClassName) : new String("No wrapper found for "));
            } else if (wrapper3.getInputPrimitiveClass().equals((Class) primitives.g)) {
                wrappedPrimitive = (P) wrapper3.wrap(primitives);
                return wrappedPrimitive;
            } else {
                throw new GeneralSecurityException("Wrong input primitive class, expected " + String.valueOf(wrapper3.getInputPrimitiveClass()) + ", got " + String.valueOf((Class) primitives.g));
            }
        } else {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
    }

    /**
     * Encrypts the serialized keyset with empty associated data and decrypts it again to confirm
     * the round trip. It then writes an EncryptedKeysetCompat holding the ciphertext and the
     * keyset info through writer.
     */
    public void writeEncrypted(KeysetWriterCompat writer, AeadCompat masterKeyAead) throws IOException, GeneralSecurityException {
        // Check that the encrypted keyset decrypts back to the same keyset.
        KeysetCompat keyset =(KeysetCompat) target;
        byte[] encodedKeyset = keyset.toByteArray();
        // The ciphertext from this call is what gets stored. The decrypt below only checks it, and
        // its output is discarded.
        byte[] encryptData = masterKeyAead.encrypt(encodedKeyset, new byte[0]);


        try {
            KeysetCompat decryptedKeyset = KeysetCompat.parseFrom(masterKeyAead.decrypt(encryptData, new byte[0]), ExtensionRegistryLiteCompat.getEmptyRegistry());
            // equals compares the parsed message with the original, so any field that changes
            // through the round trip makes this throw, and nothing is written.
            if (!decryptedKeyset.equals(keyset)) {
                throw new GeneralSecurityException("cannot encrypt keyset");
            }
        } catch (InvalidProtocolBufferExceptionCompat e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }

        GeneratedMessageLiteBuilderCompat newkeysetBuilder = EncryptedKeysetCompat.newBuilder();
        ByteStringCompat value = ByteStringCompat.copyFrom(encryptData);
        if (newkeysetBuilder.isBuilt) {
            newkeysetBuilder.copyOnWriteInternal();
            newkeysetBuilder.isBuilt = false;
        }
        //写入数据
        EncryptedKeysetCompat.setEncryptedKeyset((EncryptedKeysetCompat) newkeysetBuilder.instance, value);
        // getKeysetInfo's result of the keyset is stored next to the ciphertext; the cleartext keyset
        // itself is not stored.
        KeysetInfoCompat keysetInfo = UtilCompat.getKeysetInfo(keyset);
        if (newkeysetBuilder.isBuilt) {
            newkeysetBuilder.copyOnWriteInternal();
            newkeysetBuilder.isBuilt = false;
        }

        EncryptedKeysetCompat.setKeysetInfo((EncryptedKeysetCompat) newkeysetBuilder.instance, keysetInfo);
        EncryptedKeysetCompat newkeyset =(EncryptedKeysetCompat) newkeysetBuilder.build();

        // writer receives the encrypted message only after the round-trip check has passed.
        writer.write(newkeyset);


    }

    // Writing an encrypted keyset is not supported by this writer.
    @Override
    public void write(EncryptedKeysetCompat encryptedKeyset) {
        throw null;
    }

    // Parses the key format, validates it and creates a key from it.
    public GeneratedMessageLiteCompat createKey(ByteStringCompat serializedFormat) {
        // target must be a KeyTypeManagerKeyFactory, which the kind-8 constructor stores.
        // Validation sits between parsing and creation, so if validateKeyFormat throws, createKey
        // is never reached.
        GeneratedMessageLiteCompat keyFormat = ((KeyTypeManagerKeyFactory) target).parseKeyFormat(serializedFormat);
        ((KeyTypeManagerKeyFactory) target).validateKeyFormat(keyFormat);
        return (GeneratedMessageLiteCompat) ((KeyTypeManagerKeyFactory) target).createKey(keyFormat);
    }

    // Writes the keyset only if it holds no secret key material.
    public void writeWithoutSecrets(KeysetWriterCompat writer) throws IOException, GeneralSecurityException {
        // The whole key list is checked before anything is written, so one secret key aborts the
        // write with nothing output. The message names that key's material type, for example
        // SYMMETRIC, and its type URL.
        for (KeysetKeyCompat key : ((KeysetCompat) this.target).getKeyList()) {
            if (key.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.UNKNOWN_KEYMATERIAL || key.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.SYMMETRIC
                    || key.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException(String.format("keyset contains key material of type %s for type url %s",
                        key.getKeyData().getKeyMaterialType().name(), key.getKeyData().getTypeUrl()));
            }
        }
        // writer must be a KeysetHandle, and its write() always closes that handle's stream.
        KeysetCompat keyset = (KeysetCompat) this.target;
        ((KeysetHandle) writer).write(keyset);
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 9 prints getKeysetInfo's result of the keyset, not the keyset itself.
            case 9: {
                return UtilCompat.getKeysetInfo((KeysetCompat) target).toString();
            }
            default: {
                return super.toString();
            }
        }
    }
    /**
     * Kind 16 wraps the callback, so onSuccess and onFailure forward to it through their default
     * branches; parseToken builds this kind for refresh replies.
     */
    public KeysetHandle(final ApiCallback callback) {
        this.kind = 16;
        this.target = callback;
    }

    //Constructor
    public KeysetHandle(KeyTypeManagerKeyFactory factory) {
        // Kind 8 stores the factory that createKey casts target to.
        this.kind = 8;
        this.target = factory;
    }

    public KeysetHandle(KeyTypeManager source) {
        this.kind = 10;
        this.target = source;
    }

    /**
     * Kind 9 is the keyset form built by fromKeyset, readKeyset and toPublicKeyset. The keyset
     * methods and the kind-9 case of toString cast target to KeysetCompat.
     */
    public KeysetHandle(KeysetCompat keyset) {
        kind = 9;
        target = keyset;
    }

    /**
     * Kind 14: onSuccess reads callbacks and requestHandle from this call object, and onFailure
     * reads callbacks.
     */
    public KeysetHandle(SetAccountInfoCall operation ) {
        this.kind = 14;
        this.target = operation ;
    }

    /**
     * Kinds 18 to 29 each store one operation for accept, and the kind picks which service method
     * accept calls.
     */
    public KeysetHandle( SignInWithEmailAndPasswordOperation task) {

        this.kind = 18;
        this.target = task;
    }
    public KeysetHandle( CreateUserWithEmailAndPasswordOperation task) {

        this.kind = 19;
        this.target = task;
    }
    public KeysetHandle( LinkEmailAuthCredentialOperation task) {
        this.kind = 20;
        this.target = task;
    }
    public KeysetHandle( UpdateProfileOperation  task) {

        this.kind = 21;
        this.target = task;
    }
    public KeysetHandle( LinkPhoneAuthCredentialOperation  task) {

        this.kind = 22;
        this.target = task;
    }
    public KeysetHandle(ReauthenticateWithEmailCredentialOperation task) {
        this.kind = 23;
        this.target = task;
    }
    public KeysetHandle(SetAccountInfoOperation task) {

        this.kind = 24;
        this.target = task;
    }
    public KeysetHandle(SignInWithEmailCredentialOperation task) {

        this.kind = 25;
        this.target = task;
    }
    public KeysetHandle(RefreshTokenOperation task) {
        this.kind = 26;
        this.target = task;
    }
    public KeysetHandle(GetAccessTokenOperation task) {

        this.kind = 27;
        this.target = task;
    }

    public KeysetHandle(ReloadOperation task) {
        this.kind = 28;
        this.target = task;
    }
    public KeysetHandle(SendGetOobConfirmationCodeEmailOperation task) {

        this.kind = 29;
        this.target = task;
    }

    /**
     * Kind 17 makes target the backend that parseToken, sendRequest, sendGetAccountInfo, deliver,
     * fetchAccountInfo and sendAccountUpdate cast to.
     */
    public KeysetHandle(FirebaseAuthBackend api) {
        this.kind = 17;
        this.target = api;
    }

    public KeysetHandle(k0_2 holder) {
        this.kind = 11;
        this.target = holder;
    }

    /**
     * The tag is not stored. It only selects this overload, giving kind 15 rather than the kind 11
     * of the other constructor taking the same holder type.
     */
    public KeysetHandle( k0_2 holder,ConstructorTag tag) {
        this.kind = 15;
        this.target = holder;
    }

    // Constructor
    public KeysetHandle(OutputStream output) {
        // Kind 7 stores the stream that write(KeysetCompat) fills and then closes.
        this.kind = 7;
        this.target = output;
    }

    /**
     * Kind 3 stores the class that parseSnapshot converts snapshots into. A null class is rejected
     * here rather than at parse time.
     */
    public KeysetHandle( Class cls) {
        this.kind = 3;
        com.firebase.ui.common.Preconditions.checkNotNull(cls);
        this.target = cls;
    }

    public KeysetHandle(ECPrivateKey eCPrivateKey) {
        this.kind = 12;
        this.target = eCPrivateKey;

    }

    public KeysetHandle(ECPublicKey eCPublicKey) {
        this.kind = 13;
        this.target = eCPublicKey;
    }

    //Constructor
    public KeysetHandle(CommonPatternCompat pattern) {
        // Kind 6 stores the pattern that iterator() builds a matcher from on each call.
        this.kind = 6;
        this.target = pattern;
    }

    /**
     * Kind 5 selects the SMS retriever case of accept.
     */
    public KeysetHandle(SmsRetrieverClient client) {
        this.kind = 5;
        this.target = client;
    }
    /**
     * Shared re-entry point for refreshed tokens from onSuccess kinds 14 and 15. handle must be a
     * kind-17 handle, because sendGetAccountInfo casts its target to the backend.
     */
    public static void handleRefresh(
            KeysetHandle handle,
            GetTokenResponse tokenResult, String rawUserInfo, Boolean isNewUser, FirebaseAuthCallbacks callback, ApiCallback loginCallback) {
        // No providerId and no credential are sent on this path; rawUserInfo goes in as given.
        handle.sendGetAccountInfo(
                tokenResult,
                null,
                rawUserInfo,
                isNewUser,
                null,
                callback,
                loginCallback);
    }
}
