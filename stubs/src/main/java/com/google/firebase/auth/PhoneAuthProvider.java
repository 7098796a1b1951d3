// Stand-in for Firebase Auth's PhoneAuthProvider: a code is "sent" (recorded), then read back on its own a moment later as on a device, unless typed first.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;

import java.util.Random;
import java.util.UUID;

public final class PhoneAuthProvider {
    private static final Random RANDOM = new Random();
    /** Codes a number may be sent before further requests are refused. */
    static final int QUOTA = 5;
    /** How long after sending the code is read back on its own. */
    public static final long READ_BACK_MS = 3000;

    /** verifyPhoneNumber: code sent, then verification completes; errors go to onVerificationFailed. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        FirebaseAuth auth = options.auth;
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) {
            options.executor.execute(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("not a phone number in +<country><number> form")));
            return;
        }
        int sentBefore = 0;
        synchronized (auth) {
            for (String[] s : auth.sentCodes.values()) if (s[0].equals(phone)) sentBefore++;
        }
        if (sentBefore >= QUOTA) {
            options.executor.execute(() -> callbacks.onVerificationFailed(new FirebaseTooManyRequestsException("too many codes sent to this number")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (auth) { auth.sentCodes.put(verificationId, new String[]{phone, code}); }
        ForceResendingToken token = new ForceResendingToken();
        options.executor.execute(() -> callbacks.onCodeSent(verificationId, token));
        // The SMS arrives a moment later and is read back on its own, unless the code was typed and used first.
        new Handler(Looper.getMainLooper()).postDelayed(() -> options.executor.execute(() -> {
            boolean unused;
            synchronized (auth) { unused = !auth.usedCodes.contains(verificationId); }
            if (unused) callbacks.onVerificationCompleted(new PhoneAuthCredential(verificationId, code));
        }), READ_BACK_MS);
    }

    /** getCredential: the credential for a code the user typed. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** ForceResendingToken. */
    public static final class ForceResendingToken { }

    /** OnVerificationStateChangedCallbacks. */
    public abstract static class OnVerificationStateChangedCallbacks {
        /** onCodeAutoRetrievalTimeOut. */
        public void onCodeAutoRetrievalTimeOut(String verificationId) { }

        /** onCodeSent. */
        public void onCodeSent(String verificationId, ForceResendingToken token) { }

        /** onVerificationCompleted. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        /** onVerificationFailed. */
        public abstract void onVerificationFailed(FirebaseException e);
    }
}
