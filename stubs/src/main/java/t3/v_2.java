// Stand-in for Firebase Auth's PhoneAuthCredential.
package t3;

public class v_2 {
    public final String a;
    public final String b;

    /** verification id and SMS code. */
    public v_2(String verificationId, String smsCode) {
        this.a = verificationId;
        this.b = smsCode;
    }
}
