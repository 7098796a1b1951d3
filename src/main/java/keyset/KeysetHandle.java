package keyset;

import a2.ab;
import a2.af;
import a2.ba;
import a2.bb;
import a2.c9;
import a2.cb;
import com.google.crypto.tink.PrimitiveSetEntry;
import com.google.crypto.tink.PrimitiveSetPrefix;
import com.google.crypto.tink.proto.OutputPrefixTypeCompat;
import a2.e9;
import com.google.common.base.CommonMatcherCompat;
import com.google.common.base.CommonPatternCompat;
import com.google.common.base.SplitterStrategy;
import com.google.common.base.SplittingIterator;
import a2.eg;
import com.google.crypto.tink.KeyTypeManagerKeyFactory;
import com.google.crypto.tink.aead.AeadWrapperCompat;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManagerCompat;
import com.google.crypto.tink.PrivateKeyManagerImpl;
import a2.g9;
import com.google.crypto.tink.proto.EciesAeadHkdfPublicKeyCompat;
import a2.he;
import com.google.protobuf.GeneratedMessageLiteBuilderCompat;
import com.google.crypto.tink.proto.KeyMaterialTypeCompat;
import com.google.crypto.tink.proto.KeyDataCompat;
import a2.kc;
import com.google.crypto.tink.RegistryCompat;
import com.google.crypto.tink.proto.KeyStatusTypeCompat;
import a2.lb;
import a2.lc;
import com.firebase.ui.firestore.SnapshotParser;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverApiService;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverGmsClient;
import com.google.android.gms.auth.api.phone.internal.SmsRetrieverStatusCallback;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.crypto.tink.UtilCompat;
import a2.m3_2;
import a2.mb;
import a2.me;
import com.google.crypto.tink.AeadCompat;
import a2.nb;
import com.google.crypto.tink.CryptoFormatCompat;
import a2.ob;
import a2.of;
import a2.pb;
import a2.pe;
import com.google.protobuf.ByteStringCompat;
import a2.qb;
import a2.r1_2;
import a2.rb;
import a2.re;
import com.google.crypto.tink.proto.EciesAeadHkdfPrivateKeyCompat;
import com.google.crypto.tink.proto.KeysetKeyCompat;
import a2.sb;
import a2.sd;
import com.google.crypto.tink.proto.KeysetCompat;
import a2.ta;
import a2.tb;
import a2.u3_2;
import a2.ub;
import a2.ud;
import a2.ue;
import com.google.protobuf.CodedOutputStreamCompat;
import a2.vb;
import a2.vd;
import com.google.crypto.tink.KeyTypeManager;
import a2.wb;
import a2.wf;
import com.google.crypto.tink.proto.KeysetInfoCompat;
import com.google.crypto.tink.KeysetWriterCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import a2.ya;
import a2.yc;
import a2.yf;
import com.google.crypto.tink.proto.EncryptedKeysetCompat;
import a2.za;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import t3.j0_2;

// One class serving several roles; kind selects the role and target holds the object that role works on.
public class KeysetHandle implements SnapshotParser, SplitterStrategy, RemoteCall, KeysetWriterCompat, r1_2, ud{
    public final int kind;
    public Object target;

    /**
     * Every kind except 4 starts with an empty ArrayDeque as target; kind 4 leaves target null.
     */
    public KeysetHandle(int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.target = new ArrayDeque();
        }
    }

    public static final  KeysetHandle fromKeyset(KeysetCompat keyset) throws GeneralSecurityException {
        // s() of zero or less counts as an empty keyset.
        if (keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetHandle(keyset);
    }

    public static void finishSignIn(final KeysetHandle tempHandle,yf verify,kc callback,ud loginCallback) {

        boolean isfinished = false;
        // A set d or a non-empty o both end sign-in with a failure result. d wins: the status is
        // 17012 even when o is also set.
        if (verify.d)
        {
            isfinished = true;

        } else if (!TextUtils.isEmpty(verify.o)) {
            isfinished = true;
        } else {
            isfinished = false;
        }

        if (isfinished == true) {
            // Report a failure result that carries the credential.
            Status new_status;
            ta responses;


            j0_2 user = verify.a();
            String s1 = verify.h;
            String s2 = verify.q;
            if( verify.d) {
                new_status =  new Status(17012);
            }
            else   {
                new_status= h2.a_2.I(verify.o);
            }
            responses=
                    new ta(
                            new_status,
                            user,
                            s1,
                            s2);
            // callback is null-checked only on this branch; the other branch checks it inside
            // sendGetToken.
            Objects.requireNonNull(callback);
            try {
                callback.a.t(responses);

            } catch (RemoteException e) {
                Logger logger = callback.b;
                Object[] args = new Object[]{};
                Log.e(logger.mTag, logger.format("RemoteException when sending failure result with credential", args), e);
            }

        }
        else {
            // The token type is always "Bearer".
            tempHandle.sendGetToken(
                    new af(verify.f, verify.e_3, Long.valueOf(verify.g),
                            "Bearer"),
                    verify.j,
                    verify.i,
                    verify.k,
                    verify.a(),
                    callback,
                    loginCallback);
        }
    }

    /**
     * target must be a vd, so only a kind-17 handle works here. Only callbacks is null-checked.
     */
    public static void fetchAccountInfo(final KeysetHandle eakHandle, final kc callbacks, final af tokenResult, final of request, ud resultCallbackubsequent){
        Objects.requireNonNull(callbacks, "null reference");
        String string = tokenResult.e_3;
        he linkfield =  new he( string ,2);
        ((vd) eakHandle.target).g(
                linkfield,
                new za(eakHandle, resultCallbackubsequent, callbacks, tokenResult, request));
    }
    /**
     * Every argument except llHandle is null-checked before the call; target must be a vd.
     */
    public static void sendOperation(final KeysetHandle llHandle, final kc callback, final af newpersisted, final ue googlepeople, final of emailStore, ud oepHandle) {
        Objects.requireNonNull(callback, "null reference");
        Objects.requireNonNull(newpersisted, "null reference");
        Objects.requireNonNull(googlepeople, "null reference");
        Objects.requireNonNull(emailStore, "null reference");
        Objects.requireNonNull(oepHandle, "null reference");
        ((vd) llHandle.target).k(emailStore,
                new m3_2(
                        llHandle,
                        emailStore,
                        googlepeople,
                        callback,
                        newpersisted,
                        oepHandle));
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

        EncryptedKeysetCompat encryprtedKeyset = EncryptedKeysetCompat.parseFrom(reader.h(), ExtensionRegistryLiteCompat.getEmptyRegistry());
        // Checked before decryption, so an empty payload never reaches the master key.
        if (encryprtedKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        byte[] decryptData = new byte[0];
        KeysetCompat keyset;
        try {
            // Associated data is empty, matching writeEncrypted. A keyset encrypted with any other
            // associated data will not decrypt here, so both methods must change together.
            decryptData = masterKeyAead.decrypt(encryprtedKeyset.getEncryptedKeyset().toByteArray(), new byte[0]);
            keyset = KeysetCompat.parseFrom(decryptData, ExtensionRegistryLiteCompat.getEmptyRegistry());
            // The decrypted keyset is checked as well; as in fromKeyset, s() of zero or less
            // counts as empty.
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }

        }catch (InvalidProtocolBufferExceptionCompat e){
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        return new KeysetHandle(keyset);
    }

    // Serializes the keyset to the output stream and always closes the stream.
    @Override
    public void write(KeysetCompat keyset) throws IOException {
        // The cast and the null check sit inside try, so the stream is closed even when keyset is
        // null or serialization throws.
        try {
            OutputStream output = (OutputStream) target;
            Objects.requireNonNull(keyset);

            int serializedSize = keyset.getSerializedSize();
            // The buffer is the serialized size capped at 4096. A 300-byte keyset gets a 300-byte
            // buffer, and a 10,000-byte one gets 4096.
            int bufferSize = serializedSize > 4096 ? 4096 : serializedSize;

            CodedOutputStreamCompat stream = new CodedOutputStreamCompat(output, bufferSize);
            keyset.writeTo(stream);
            if (stream.position > 0) {
                stream.doFlush();
            }
        } finally {
            ((OutputStream) target).close();
        }
    }


    @Override
    public void b(String message) {
        // Kinds 14 and 15 turn the message into a Status. Every other kind forwards it, so target
        // must then be a ud.
        switch (kind) {
            case 14: {
                Status status = h2.a_2.I(message);
                ((cb) target).f_4.d(status);
                return;
            }
            case 15: {
                Status status = h2.a_2.I(message);
                ((kc) ((k0_2) target).f_4).d(status);
                return;
            }
            default: {
                ((ud) target).b(message);
                return;
            }
        }
    }

    @Override
    public void c(Object result) {
        switch (kind) {
            case 14: {
                eg emailResponse = (eg) result;
                // When d or e is missing, the operation gets an "INTERNAL_SUCCESS_SIGN_OUT" status
                // instead of a refresh.
                if (TextUtils.isEmpty(emailResponse.d) || TextUtils.isEmpty(emailResponse.e)) {
                    ((cb) target).f_4.d(h2.a_2.I("INTERNAL_SUCCESS_SIGN_OUT"));
                    return;
                }
                long lengthTime = u3_2.a(emailResponse.d);
                // lengthTime is derived from d, and e goes first in the token constructor; case 15
                // builds its token the same way.
                af tokenResultNew = new af(emailResponse.e, emailResponse.d, lengthTime, "Bearer");
                cb GUC = (cb) target;
                handleRefresh(GUC.g, tokenResultNew, null, false, GUC.f_4, this);
                return;
            }
            case 15: {
                pe sTSTokenResponse = (pe) result;
                long lengthTime = u3_2.a(sTSTokenResponse.d);
                af af = new af(sTSTokenResponse.e, sTSTokenResponse.d, lengthTime, "Bearer");
                k0_2 lUT = (k0_2) target;
                handleRefresh((KeysetHandle)lUT.g, af, null, false, (kc) lUT.f_4, this);
                return;
            }
            // Other kinds forward the result, which must be an af.
            default: {
                ((ud) target).c((af) result);
                return;
            }
        }

    }

    /**
     * target must be a Class, which only the kind-3 constructor stores.
     */
    @Override
    public Object parseSnapshot(Object snapshot) {
        return ((com.google.firebase.firestore.DocumentSnapshot) snapshot).toObject((Class) target);
    }
    /**
     * target must be a k.c_2, which only the kind-6 constructor stores.
     */
    @Override
    public Iterator iterator(sd splitter, CharSequence sequence) {
        CommonMatcherCompat matcher = ((CommonPatternCompat) target).matcher(sequence);
        return  new  SplittingIterator(splitter, sequence, matcher);
    }

    @Override
    public void accept(Object clientObject, Object taskSource) {
        // Every case sets depth.o to a new sd around the sink before calling out, so o is in place
        // by the time the call can reply. Keep that order.
        switch (this.kind) {
            case 5: {
                SmsRetrieverClient cCH = (SmsRetrieverClient) target;
                BaseGmsClient gAP =  (SmsRetrieverGmsClient) clientObject;
                ((SmsRetrieverApiService)gAP.getService()).startSmsRetriever(new SmsRetrieverStatusCallback((TaskCompletionSource) taskSource));
                return;
            }
            case 18: {
                lb depth = (lb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().P(depth.p, depth.b);
                return;
            }
            case 19: {
                mb depth = (mb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().R(depth.p, depth.b);
                return;
            }
            case 20: {
                nb depth = (nb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                yc timberTree = velocity.i();
                t3.f_2 epeople =depth.p;
                String endpoint =epeople.d;
                String peopleoption =epeople.e_3;
                String accessToken = depth.d.K0();
                timberTree.K(
                        new c9(endpoint,
                                peopleoption,
                                accessToken
                        ),depth.b);
                return;
            }
            case 21: {
                ob depth = (ob) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                yc timberTree = velocity.i();
                String accessToken = depth.d.K0();
                wf params = depth.p;
                timberTree.g(new e9(accessToken, params), depth.b);
                return;
            }
            case 22: {
                pb depth = (pb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                yc timberTree = velocity.i();
                String accessToken = depth.d.K0();
                t3.v_2 epeople = depth.p;
                timberTree.F(new g9(accessToken, epeople), depth.b);
                return;
            }
            case 23: {
                qb depth = (qb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                t3.f_2 epeople = depth.p;
                com.google.firebase.auth.FirebaseUser user = depth.d;
                // epeople is changed in place, so the object held in depth.p keeps the new g and h
                // after the request.
                Objects.requireNonNull(epeople);
                epeople.g = user.K0();
                epeople.h = true;
                ba request = new ba(epeople);
                velocity.i().n(request, depth.b);
                return;
            }
            case 24: {
                rb depth = (rb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().U(depth.p, depth.b);
                return;
            }
            case 25: {
                sb depth = (sb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().n(depth.p, depth.b);
                return;
            }
            case 26: {
                tb depth = (tb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().O(depth.p, depth.b);
                return;
            }
            case 27: {
                ub depth = (ub) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().J(depth.p, depth.b);
                return;
            }
            case 28: {
                vb depth = (vb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().v(depth.p, depth.b);
                return;
            }
            // The default branch covers kind 29 and any kind not listed, all cast to wb.
            default: {
                wb depth = (wb) target;
                lc velocity = (lc) clientObject;
                TaskCompletionSource resultSink = (TaskCompletionSource) taskSource;
                depth.o = new sd<>(depth, resultSink);
                velocity.i().S(depth.p, depth.b);
                return;
            }
        }
    }


    public void parseToken(String token, ud<af> callback) {
        Preconditions.checkNotEmpty(token);
        af parsed =af.v0(token);
        // When x0() is true, the parsed token is handed back at once and no request is sent.
        // Otherwise the reply goes through a kind-16 handle wrapping callback.
        if (parsed.x0()) {
            ((ud)callback).c(parsed);
        } else {
            String value = parsed.d;
            re request = new re(value);
            ((vd)target).f(request, new KeysetHandle(callback));
        }
    }

    public void sendRequest(me request, kc callback) {
        Objects.requireNonNull(request, "null reference");
        Objects.requireNonNull(callback, "null reference");
        vd api = (vd)target;
        ud tempResponseHandle = new ya(this,callback, 2);
        ((vd)api).c(request, tempResponseHandle);
    }

    /**
     * Wraps the token value in a request and passes the reply on to the given callbacks.
     */
    public void
    sendGetToken(af token, String firstText, String secondText, Boolean flag, j0_2 user, kc callback, ud resultCallback) {
        Objects.requireNonNull(token, "null reference");
        Objects.requireNonNull(resultCallback, "null reference");
        Objects.requireNonNull(callback, "null reference");
        String string = token.e_3;
        // ab receives secondText ahead of firstText. handleRefresh passes s1 as secondText with
        // firstText null, so keep the order in step with such callers.
        he tempAccountField =  new he( string ,2);
        ((vd)target).g(
                tempAccountField,
                new ab(resultCallback,secondText,firstText,flag,user,callback,token));
    }

    public void deliver(m3_2 googlepeople, kc emailfield) {

        Objects.requireNonNull(googlepeople, "null reference");
        Objects.requireNonNull(emailfield, "null reference");
        vd emailSDKIdentityProvider = (vd)target;
        ud emailCallBack = new bb( emailfield,8);
        ((vd)emailSDKIdentityProvider).h(googlepeople, emailCallBack);
    }

    /**
     * Builds a handle whose keyset holds the public keys of all private keys in this keyset.
     */
    public KeysetHandle toPublicKeyset() throws GeneralSecurityException{
        // target must be a keyset. A null target gives this error, and any other object fails the
        // cast.
        if (((KeysetCompat) target) == null) {
            throw new GeneralSecurityException("cleartext keyset is not available");
        }
        GeneratedMessageLiteBuilderCompat builder = KeysetCompat.newBuilder();
        for (KeysetKeyCompat entry : ((KeysetCompat) target).getKeyList()) {
            KeyDataCompat privKeyData = entry.getKeyData();
            // Any key that is not ASYMMETRIC_PRIVATE fails the whole conversion; no partial public
            // keyset is returned.
            if (privKeyData.getKeyMaterialType() != KeyMaterialTypeCompat.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException("The keyset contains a non-private key");
            }
            String typeUrl = privKeyData.getTypeUrl();
            ByteStringCompat serializedPrivKey = privKeyData.getValue();
            sd manager = RegistryCompat.getKeyManagerInternal(typeUrl, null);
            if (!(manager instanceof PrivateKeyManagerImpl)) {
                throw new GeneralSecurityException("manager for key type " + typeUrl + " is not a PrivateKeyManager");
            }
            PrivateKeyManagerImpl privateManager = (PrivateKeyManagerImpl) manager;
            KeyDataCompat pubKeyData;
            try {
                // Whatever typeUrl is, the private key is parsed as s5_2, and the public data gets
                // the fixed type URL set below.
                EciesAeadHkdfPrivateKeyCompat eciesPrivKey = EciesAeadHkdfPrivateKeyCompat.parseFrom(serializedPrivKey, ExtensionRegistryLiteCompat.getEmptyRegistry());
                EciesAeadHkdfPrivateKeyManagerCompat.validateKey(eciesPrivKey);
                EciesAeadHkdfPublicKeyCompat pubKey = eciesPrivKey.getPublicKey();
                privateManager.publicKeyManager.validateKey(pubKey);
                GeneratedMessageLiteBuilderCompat keyDataBuilder = KeyDataCompat.newBuilder();
                // Every write to the builder's e is preceded by this check; keep it before each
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
                pubKeyData = (KeyDataCompat)keyDataBuilder.build();
            } catch (InvalidProtocolBufferExceptionCompat e) {
                throw new GeneralSecurityException("expected serialized proto of type ", e);
            }
            // The new public key data goes through l2_2.i with no primitive class before it is
            // added to the keyset.
            RegistryCompat.getPrimitiveInternal(pubKeyData.getTypeUrl(), pubKeyData.getValue(), null);
            GeneratedMessageLiteBuilderCompat newKeyBuilder = KeysetKeyCompat.newBuilder();
            // The new entry is seeded from the private entry, and only its key data is replaced.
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
        // The public keyset keeps this keyset's primary key id.
        int primaryKeyId = ((KeysetCompat) this.target).getPrimaryKeyId();
        if (builder.isBuilt) {
            builder.copyOnWriteInternal();
            builder.isBuilt = false;
        }
        KeysetCompat.setPrimaryKeyId((KeysetCompat) builder.instance, primaryKeyId);
        KeysetCompat publicKeyset = (KeysetCompat)builder.build();
        return new KeysetHandle(publicKeyset);
    }



    public <P> P getPrimitive(Class<P> cls) throws GeneralSecurityException {
        P wrappedPrimitive;
        String canonicalName;
        KeyStatusTypeCompat status = KeyStatusTypeCompat.ENABLED;
        // Fails before the keyset is touched when no wrapper is registered for cls.
        AeadWrapperCompat wrapper2 = (AeadWrapperCompat) ((ConcurrentHashMap) RegistryCompat.primitiveWrapperMap).get(cls);
        Class primitiveClass;
        if (wrapper2 == null) {
            primitiveClass = null;
        } else {
            primitiveClass = wrapper2.getInputPrimitiveClass();
        }
        if (primitiveClass == null) {
            String fieldName = cls.getName();
            throw new GeneralSecurityException(fieldName.length() != 0 ? "No wrapper found for ".concat(fieldName) : new String("No wrapper found for "));
        }
        KeysetCompat keyset = (KeysetCompat) this.target;
        int primaryKeyId2 = keyset.getPrimaryKeyId();
        int enabledCount = 0;
        boolean hasPrimary = false;
        boolean allPublic = true;
        // Keys that are not ENABLED are skipped entirely here. Their data, prefix and status go
        // unchecked, and they never reach the primitive set.
        for (KeysetKeyCompat keyProto : keyset.getKeyList()) {
            if (keyProto.getStatus() == status) {
                if (!keyProto.hasKeyData()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", new Object[]{Integer.valueOf(keyProto.getKeyId())}));
                } else if (keyProto.getOutputPrefixType() == OutputPrefixTypeCompat.UNKNOWN_PREFIX) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", new Object[]{Integer.valueOf(keyProto.getKeyId())}));
                } else if (keyProto.getStatus() == KeyStatusTypeCompat.UNKNOWN_STATUS) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", new Object[]{Integer.valueOf(keyProto.getKeyId())}));
                } else {
                    // A second enabled key with the primary id fails the whole call; neither key
                    // is picked.
                    if (keyProto.getKeyId() == primaryKeyId2) {
                        if (hasPrimary) {
                            throw new GeneralSecurityException("keyset contains multiple primary keys");
                        }
                        hasPrimary = true;
                    }
                    boolean isPublic = keyProto.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.ASYMMETRIC_PUBLIC;
                    allPublic &= isPublic;
                    enabledCount++;
                }
            }
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        } else if (hasPrimary || allPublic) {
            k0_2 primitives = new k0_2(primitiveClass);
            for (KeysetKeyCompat keyProto2 : ((KeysetCompat) this.target).getKeyList()) {
                if (keyProto2.getStatus() == status) {
                    KeyDataCompat keyData = keyProto2.getKeyData();
                    Object newPrimitive = RegistryCompat.getPrimitiveInternal(keyData.getTypeUrl(), keyData.getValue(), primitiveClass);
                    if (keyProto2.getStatus() != status) {
                        throw new GeneralSecurityException("only ENABLED key is allowed");
                    }
                    byte[] prefix;
                    switch (keyProto2.getOutputPrefixType().ordinal()) {
                        case 1:
                            // The prefix is one byte followed by the key id as four big-endian
                            // bytes. Key id 258 with ordinal 1 gives 01 00 00 01 02, and with
                            // ordinal 2 or 4 it gives 00 00 00 01 02.
                            prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(keyProto2.getKeyId()).array();
                            break;
                        case 2:
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keyProto2.getKeyId()).array();
                            break;
                        case 3:
                            prefix = CryptoFormatCompat.RAW_PREFIX;
                            break;
                        case 4:
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(keyProto2.getKeyId()).array();
                            break;
                        default:
                            throw new GeneralSecurityException("unknown output prefix type");
                    }
                    PrimitiveSetEntry OBT = new PrimitiveSetEntry(newPrimitive, prefix, keyProto2.getStatus(), keyProto2.getOutputPrefixType());
                    ArrayList<PrimitiveSetEntry> fAd = new ArrayList<>();
                    fAd.add(OBT);
                    byte[] entryPrefix = OBT.identifier;
                    byte[] prefixCopy = entryPrefix == null ? null : Arrays.copyOf(entryPrefix, entryPrefix.length);
                    PrimitiveSetPrefix AFK = new PrimitiveSetPrefix(prefixCopy);
                    //放入结果集
                    List list = (List) ((ConcurrentMap) primitives.e_3).put(AFK, Collections.unmodifiableList(fAd));
                    if (list != null) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(list);
                        arrayList.add(OBT);
                        ((ConcurrentMap) primitives.e_3).put(AFK, Collections.unmodifiableList(arrayList));
                    }
                    // The primary is set only after its entry is in the map, because C() must find
                    // that entry under the primary's prefix or the call throws.
                    if (keyProto2.getKeyId() == ((KeysetCompat) this.target).getPrimaryKeyId()) {
                        if (OBT.status != status) {
                            throw new IllegalArgumentException("the primary entry has to be ENABLED");
                        }
                        byte[] primaryPrefix = OBT.identifier;
                        if (!primitives.C(primaryPrefix == null ? null : Arrays.copyOf(primaryPrefix, primaryPrefix.length)).isEmpty()) {
                            primitives.f_4 = OBT;
                        } else {
                            throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }
                    }
                }
            }
            // The wrapper is looked up again and must still be registered for the same primitive
            // class the set was built with.
            AeadWrapperCompat wrapper3 = (AeadWrapperCompat) ((ConcurrentHashMap) RegistryCompat.primitiveWrapperMap).get(cls);
            if (wrapper3 == null) {
                canonicalName = ((Class) primitives.g).getName();
                throw new GeneralSecurityException(canonicalName.length() != 0 ? "No wrapper found for ".concat(canonicalName) : new String("No wrapper found for "));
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

    public void writeEncrypted(KeysetWriterCompat writer, AeadCompat masterKeyAead) throws IOException, GeneralSecurityException {
        // Check that the encrypted keyset decrypts back to the same keyset.
        KeysetCompat localkeyset =(KeysetCompat) target;
        byte[] encodedKeyset = localkeyset.toByteArray();
        // Uses the same empty associated data that readKeyset expects.
        byte[] encryptData = masterKeyAead.encrypt(encodedKeyset, new byte[0]);


        // The round trip runs before anything is written. If the master key does not give back an
        // equal keyset, the writer is never called.
        try {
            KeysetCompat keyset2 = KeysetCompat.parseFrom(masterKeyAead.decrypt(encryptData, new byte[0]), ExtensionRegistryLiteCompat.getEmptyRegistry());
            if (!keyset2.equals(localkeyset)) {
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
        // m2_2.a's result of the keyset is stored next to the ciphertext; the cleartext keyset
        // itself is not stored.
        KeysetInfoCompat val = UtilCompat.getKeysetInfo(localkeyset);
        if (newkeysetBuilder.isBuilt) {
            newkeysetBuilder.copyOnWriteInternal();
            newkeysetBuilder.isBuilt = false;
        }

        EncryptedKeysetCompat.setKeysetInfo((EncryptedKeysetCompat) newkeysetBuilder.instance, val);
        EncryptedKeysetCompat newkeyset =(EncryptedKeysetCompat) newkeysetBuilder.build();

        writer.write(newkeyset);


    }

    // Writing an encrypted keyset is not supported by this writer.
    @Override
    public void write(EncryptedKeysetCompat encryptedKeyset) {
        throw null;
    }

    // Parses the key format, validates it and creates a key from it.
    public GeneratedMessageLiteCompat createKey(ByteStringCompat serializedFormat) {
        GeneratedMessageLiteCompat keyFormat = ((KeyTypeManagerKeyFactory) target).parseKeyFormat(serializedFormat);
        ((KeyTypeManagerKeyFactory) target).validateKeyFormat(keyFormat);
        return (GeneratedMessageLiteCompat) ((KeyTypeManagerKeyFactory) target).createKey(keyFormat);
    }

    // Writes the keyset only if it holds no secret key material.
    public void writeWithoutSecrets(KeysetWriterCompat writer) throws IOException, GeneralSecurityException {
        // Every key is checked before anything is written, so a rejected keyset writes nothing.
        // Only material types other than these three pass.
        for (KeysetKeyCompat key : ((KeysetCompat) this.target).getKeyList()) {
            if (key.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.UNKNOWN_KEYMATERIAL || key.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.SYMMETRIC
                    || key.getKeyData().getKeyMaterialType() == KeyMaterialTypeCompat.ASYMMETRIC_PRIVATE) {
                throw new GeneralSecurityException(String.format("keyset contains key material of type %s for type url %s",
                        key.getKeyData().getKeyMaterialType().name(), key.getKeyData().getTypeUrl()));
            }
        }
        // writer must be a KeysetHandle, and its a() always closes that handle's stream.
        KeysetCompat keyset = (KeysetCompat) this.target;
        ((KeysetHandle) writer).write(keyset);
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 9 prints m2_2.a's result of the keyset, not the keyset itself.
            case 9: {
                return UtilCompat.getKeysetInfo((KeysetCompat) target).toString();
            }
            default: {
                return super.toString();
            }
        }
    }
    public KeysetHandle(final ud creationIh) {
        this.kind = 16;
        this.target = creationIh;
    }

    //Constructor
    public KeysetHandle(KeyTypeManagerKeyFactory factory) {
        this.kind = 8;
        this.target = factory;
    }

    public KeysetHandle(KeyTypeManager source) {
        this.kind = 10;
        this.target = source;
    }

    public KeysetHandle(KeysetCompat keyset) {
        kind = 9;
        target = keyset;
    }

    public KeysetHandle(cb operation ) {
        this.kind = 14;
        this.target = operation ;
    }

    //Constructor of lb
    public KeysetHandle( lb task) {

        this.kind = 18;
        this.target = task;
    }
    //Constructor of mb
    public KeysetHandle( mb task) {

        this.kind = 19;
        this.target = task;
    }
//Constructor of nb
    public KeysetHandle( nb task) {
        this.kind = 20;
        this.target = task;
    }
    //Constructor of ob
    public KeysetHandle( ob  task) {

        this.kind = 21;
        this.target = task;
    }
    //Constructor of pb
    public KeysetHandle( pb  task) {

        this.kind = 22;
        this.target = task;
    }
    public KeysetHandle(qb task) {
        this.kind = 23;
        this.target = task;
    }
    //Constructor of rb
    public KeysetHandle(rb task) {

        this.kind = 24;
        this.target = task;
    }
    //Constructor of sb
    public KeysetHandle(sb task) {

        this.kind = 25;
        this.target = task;
    }
    //Constructor of tb
    public KeysetHandle(tb task) {
        this.kind = 26;
        this.target = task;
    }
    //Constructor of ub
    public KeysetHandle(ub task) {

        this.kind = 27;
        this.target = task;
    }

    //Constructor of vb
    public KeysetHandle(vb task) {
        this.kind = 28;
        this.target = task;
    }
    //Constructor of wb
    public KeysetHandle(wb task) {

        this.kind = 29;
        this.target = task;
    }

    public KeysetHandle(vd api) {
        this.kind = 17;
        this.target = api;
    }

    public KeysetHandle(k0_2 holder) {
        this.kind = 11;
        this.target = holder;
    }

    public KeysetHandle( k0_2 holder,ConstructorTag shardInput) {
        this.kind = 15;
        this.target = holder;
    }

    // Constructor
    public KeysetHandle(OutputStream output) {
        this.kind = 7;
        this.target = output;
    }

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
    public KeysetHandle(CommonPatternCompat strategy) {
        this.kind = 6;
        this.target = strategy;
    }

    public KeysetHandle(SmsRetrieverClient client) {
        this.kind = 5;
        this.target = client;
    }
    public static void handleRefresh(
            KeysetHandle tempHandle,
            af tokenResult, String s1, Boolean verify, kc callback, ud loginCallback) {
        // No first text and no user are sent on this path; s1 goes in as the second text.
        tempHandle.sendGetToken(
                tokenResult,
                null,
                s1,
                verify,
                null,
                callback,
                loginCallback);
    }
}
