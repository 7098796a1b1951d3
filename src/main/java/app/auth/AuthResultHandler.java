/*
 * Completes an e-mail sign-in in two passes of one success listener. In mode 0 it runs when the
 * sign-in task succeeds. It stores the current user on the sign-in fragment, reads that user's
 * Firestore document and registers a new instance in mode 1 for the result. In mode 1 it reads the
 * snapshot's completion flag, starts either the dashboard or profile completion, and finishes the
 * host activity. All fragment state it touches is reached through the click listener's fragment
 * field.
 */
package app.auth;

import android.content.Intent;

import com.google.firebase.firestore.DocumentSnapshot;
import com.zalrono.cashnepapp.Earn.EarnDashboard;
import com.zalrono.cashnepapp.authentication.CompleteProfile;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class AuthResultHandler implements OnSuccessListener {
  /**
   * 0 selects the post-sign-in step; any other value treats the callback argument as a
   * DocumentSnapshot.
   */
  public final int mode;
  public final SignInFragment.SignInClickListener listener;

  public AuthResultHandler(SignInFragment.SignInClickListener listener, int step) {
      mode = step;
      this.listener = listener;
  }

  // mode 0: sign-in finished, load the user document; otherwise: the user document arrived
  @Override
  public final void onSuccess( Object o) {
      switch (this.mode){
          case 0:
            listener.fragment.progressDialog.setMessage("Success!");
            listener.fragment.currentUser = listener.fragment.auth.currentUser;
            // The document path is Users/<uid>, so a uid of abc reads Users/abc; the reference is
            // kept on the fragment.
            listener.fragment.userDocument = listener.fragment.firestore.collection("Users").document(listener.fragment.currentUser.getUid());
            Task reference = listener.fragment.userDocument.get();
            final OnSuccessListener onSuccessListener = new AuthResultHandler(listener,  1);
            Objects.requireNonNull(reference);
            // Runs on the main thread because the next pass starts activities.
            reference.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
            // A failed read closes the dialog and shows why.
            reference.addOnFailureListener(TaskExecutors.MAIN_THREAD, new LoginFailureHandler(listener.fragment));
            break;
          default:
              DocumentSnapshot documentSnapshot = (DocumentSnapshot) o;
              // Send the user to the dashboard or to profile completion
              Objects.requireNonNull(listener);
              if (documentSnapshot.contains("isComplete")) {
                  // parseBoolean is true only for the text true in any letter case, so false,
                  // other text or a null value all lead to profile completion.
                  if ((Boolean.parseBoolean(documentSnapshot.get("isComplete", String.class)))) {
                      listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), EarnDashboard.class));
                      // Finishing the host activity removes the sign-in screen from the back
                      // stack.
                      listener.fragment.getActivity().finish();
                  } else {
                      listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), CompleteProfile.class));
                      listener.fragment.getActivity().finish();
                  }
              } else {
                  // No completion field (or no document) yet: the profile is still to be completed.
                  listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), CompleteProfile.class));
                  listener.fragment.getActivity().finish();
              }

      }

  }
}
