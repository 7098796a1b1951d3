// Stand-in for Firebase Auth's PhoneAuthOptions.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class PhoneAuthOptions {
    final FirebaseAuth auth;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Executor executor;
    final String phoneNumber;

    /**
     * Timeout, activity, resend token, session, multi-factor and SMS arguments are ignored, unlike
     * in Firebase.
     */
    public PhoneAuthOptions(FirebaseAuth auth, Long timeoutSeconds, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor, String phoneNumber,
               Activity activity, PhoneAuthProvider.ForceResendingToken resendToken, Object session, Object multiFactorInfo, boolean requireSms) {
        this.auth = auth;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
    }
}
