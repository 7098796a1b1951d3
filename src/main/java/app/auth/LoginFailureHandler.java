package app.auth;

import android.widget.Toast;

import g2.d_2;

public class LoginFailureHandler implements d_2 {
  public final SignInFragment fragment;

  /**
   * Hides the progress dialog first, then shows the exception message as a short toast.
   */
  @Override
  public void c(Exception e) {
    fragment.progressDialog.dismiss();
    Toast.makeText(fragment.l(), e.getMessage(), Toast.LENGTH_SHORT).show();
  }

  public LoginFailureHandler(SignInFragment fragment) {
    this.fragment = fragment;
  }
}
