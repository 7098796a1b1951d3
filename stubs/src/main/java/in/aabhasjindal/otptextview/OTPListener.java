// Stand-in for in.aabhasjindal.otptextview.OTPListener: told about typing and a complete code.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    default void onInteractionListener() {
    }

    default void onOTPComplete(String otp) {
    }
}
