// Stand-in for Firebase Auth's PhoneAuthOptions.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;

public final class a_2 {
    final FirebaseAuth auth;
    final b_2.b_3 callbacks;
    final Executor executor;
    final String phoneNumber;

    public a_2(FirebaseAuth auth, Long timeoutSeconds, b_2.b_3 callbacks, Executor executor, String phoneNumber,
               Activity activity, b_2.a_2 resendToken, Object session, Object multiFactorInfo, boolean requireSms) {
        this.auth = auth;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
    }
}
