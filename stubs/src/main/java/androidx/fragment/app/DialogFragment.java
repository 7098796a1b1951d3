// Stand-in for androidx.fragment.app.DialogFragment: a fragment shown in its own dialog while started.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        // The add is committed and runs at once, where the library's show only schedules the
        // transaction.
        manager.beginTransaction().add(this, tag).commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    /** Closes the dialog and removes this fragment from its manager. */
    public void dismiss() {
        if (isAdded()) manager.beginTransaction().remove(this).commit();
    }

    @Override
    void createView() {
        dialog = onCreateDialog(null);
        view = onCreateView(LayoutInflater.from(mHost.mContext), null, null);
        if (view != null) dialog.setContentView(view);
        dialog.setOnDismissListener(d -> dismiss());
    }

    @Override
    void afterStart() {
        dialog.show();
    }

    @Override
    void beforeStop() {
        dialog.hide();
    }

    @Override
    void destroyView() {
        onDestroyView();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        dialog = null;
        view = null;
    }
}
