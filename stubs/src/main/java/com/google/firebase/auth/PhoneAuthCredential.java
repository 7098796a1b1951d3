// Stand-in for Firebase Auth's PhoneAuthCredential.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public final String verificationId;
    public final String smsCode;

    /** verification id and SMS code. */
    public PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
