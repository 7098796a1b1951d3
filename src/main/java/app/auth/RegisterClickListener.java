/*
 * Handles both buttons of the registration form, with the button chosen by a mode fixed at
 * construction. Mode 0 opens the phone sign-up screen. Any other mode shows the progress dialog
 * and checks the form fields in order. Only when every check passes does it start a Firebase
 * e-mail sign-up, whose success and failure go to ResultHandler and TaskFailureHandler on the main
 * thread. All inputs and the auth instance are read from the public fields of the owning
 * RegisterFragment.
 */
package app.auth;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zalrono.cashnepapp.R;
import com.zalrono.cashnepapp.authentication.PhoneUI;

import app.tasks.ResultHandler;
import app.tasks.TaskFailureHandler;

import com.google.firebase.auth.internal.SignInCallback;
import com.google.firebase.auth.api.internal.AuthApiClient;
import com.google.firebase.auth.api.internal.AuthOperation;
import com.google.firebase.auth.api.internal.EmailSignUpOperation;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class RegisterClickListener implements View.OnClickListener {
  /**
   * 0 for the phone button; any other value for the e-mail sign-up button.
   */
  public final int mode;
  public final RegisterFragment fragment;

  public  RegisterClickListener(RegisterFragment fragment, int action) {
      mode = action;
      this.fragment =fragment;
  }

  // mode 0: open phone sign-up; otherwise: validate the form and register with e-mail
  @Override
  public final void onClick(View view) {
      switch (this.mode){
          case 0:
              Objects.requireNonNull(fragment);
              Intent intent = new Intent(fragment.getActivity(), PhoneUI.class);
              // Marks the launch as coming from registration under the extra key from.
              intent.putExtra("from", "register");
              fragment.startActivity(intent);
              break;
          default:
              // The dialog is shown before validation, so every failing path must dismiss it
              // again, which the final else branch does.
              fragment.progressDialog.show();
              // Stays 0 unless every check below passes; only the first failing check sets an
              // error, so one message appears per tap.
              int formGood = 0;
              if (fragment.fullNameField.getText().toString().isEmpty()) {
                  fragment.fullNameField.setError("Enter Full Name");
              } else if (fragment.emailField.getText().toString().isEmpty()) {
                  fragment.emailField.setError("Enter Email");
              } else if (fragment.passwordField.getText().toString().isEmpty()) {
                  fragment.passwordField.setError("Enter Password");
              } else if (!fragment.confirmPasswordField.getText().toString().isEmpty()) {
                  if (!fragment.confirmPasswordField.getText().toString().equals(fragment.passwordField.getText().toString())) {
                      fragment.confirmPasswordField.setError("Password Do Not Match");
                      Toast.makeText(fragment.requireContext(), "Password Do Not Match.", Toast.LENGTH_SHORT).show();
                  } else if (Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$_%^&+=])(?=\\S+$).{8,}$").matcher(fragment.passwordField.getText().toString()).matches()) {
                      formGood=1;
                  } else {
                      Toast.makeText(fragment.requireContext(), fragment.getResources().getString(R.string.password_requirements), Toast.LENGTH_SHORT).show();
                  }
              } else {
                  fragment.confirmPasswordField.setError("Enter Confirm Password");
              }
              if (formGood != 0) {

                  FirebaseAuth auth =fragment.auth;
                  String email =fragment.emailField.getText().toString();
                  String password =fragment.passwordField.getText().toString();

                  Objects.requireNonNull(auth);
                  // These checks throw on an empty string, which the validation above already
                  // rules out.
                  Preconditions.checkNotEmpty(email);
                  Preconditions.checkNotEmpty(password);
                  AuthApiClient apiClient = auth.apiClient;
                  FirebaseApp appInstance = auth.app;
                  String tenantId = auth.tenantId;
                  SignInCallback callback = new SignInCallback(auth);
                  Objects.requireNonNull(apiClient);
                  // Builds the sign-up request from the e-mail, password and the auth instance's
                  // tenant id, bound to its app, with a SignInCallback built over the same auth
                  // instance.
                  AuthOperation operation = new EmailSignUpOperation(email, password, tenantId);
                  operation.setApp(appInstance);
                  operation.setCallback(callback);
                  Task task = apiClient.execute(operation);

                  Executor executor = TaskExecutors.MAIN_THREAD;
                  final OnSuccessListener handler = new ResultHandler(fragment);
                  Objects.requireNonNull(task);
                  // This method does not dismiss the dialog on this path.
                  task.addOnSuccessListener(executor, handler);
                  task.addOnFailureListener(executor ,new TaskFailureHandler (fragment));

              } else {
                  fragment.progressDialog.dismiss();
              }
      }
  }
}
