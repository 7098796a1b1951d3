// Stand-in for in.aabhasjindal.otptextview.OTPListener (f6.c_2): told about typing and a complete code.
package f6;

public interface c_2 {
    default void onInteractionListener() {
    }

    default void onOTPComplete(String otp) {
    }
}
