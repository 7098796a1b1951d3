// Stand-in for androidx.fragment.app.FragmentHostCallback: the activity that hosts the fragments.
package androidx.fragment.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentHostCallback {
    /** The host context. */
    public final Context mContext;
    public final AppCompatActivity mActivity;

    public FragmentHostCallback(AppCompatActivity activity) {
        this.mActivity = activity;
        this.mContext = activity;
    }
}
