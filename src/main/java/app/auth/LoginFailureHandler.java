/*
 * Closes the sign-in fragment's progress dialog and shows the failure's message in a short toast;
 * the user-document read after sign-in registers it.
 */
package app.auth;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class LoginFailureHandler implements OnFailureListener {
  public final SignInFragment fragment;

  @Override
  public void onFailure(Exception e) {
    fragment.progressDialog.dismiss();
    Toast.makeText(fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
  }

  public LoginFailureHandler(SignInFragment fragment) {
    this.fragment = fragment;
  }
}
