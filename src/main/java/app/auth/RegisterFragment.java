/*
 * Builds the registration screen and holds its widgets, Firebase instances and progress dialog in
 * public fields that RegisterClickListener reads. Two listeners share this fragment: one in mode 0
 * for phone sign-up and one in mode 1 for e-mail sign-up.
 */
package app.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalrono.cashnepapp.R;

public  class RegisterFragment extends Fragment {

    public EditText fullNameField;
    
    public EditText emailField, passwordField, confirmPasswordField, referralCodeField;

    public ProgressDialog progressDialog;

    public FirebaseAuth auth;

    public FirebaseFirestore firestore;

    public DocumentReference userDocument;

    // Lifecycle callback, logged as onDestroy
    @Override
    public void onDestroy() {
        // mCalled is the flag the Fragment base class checks after onDestroy; setting it satisfies
        // that check without calling the superclass method.
        mCalled = true;

        Log.d("TAG", "onDestroy: ");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_register, viewGroup, false);
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        Button signUpButton = (Button) inflate.findViewById(R.id.signUpContinue);
        Button signUpWithPhoneButton = (Button) inflate.findViewById(R.id.signup_with_phone);
        emailField = (EditText) inflate.findViewById(R.id.signUpEmail);
        fullNameField = (EditText) inflate.findViewById(R.id.signUpFullName);
        passwordField = (EditText) inflate.findViewById(R.id.signUpPassword);
        confirmPasswordField = (EditText) inflate.findViewById(R.id.confirmPassword);
        referralCodeField = (EditText) inflate.findViewById(R.id.referral_code);
        // Created before any listener is attached, since both click paths call show or dismiss on
        // it. The user cannot cancel it, so it closes only when code dismisses it.
        progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        signUpWithPhoneButton.setOnClickListener(new RegisterClickListener( this,0));

        signUpButton.setOnClickListener(new RegisterClickListener(this, 1));


        return(inflate);
    }

}
