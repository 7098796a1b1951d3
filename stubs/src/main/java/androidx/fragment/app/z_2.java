// Stand-in for androidx.fragment.app.FragmentHostCallback (z_2): the activity that hosts the fragments.
package androidx.fragment.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class z_2 {
    /** The host context. */
    public final Context e_3;
    public final AppCompatActivity activity;

    public z_2(AppCompatActivity activity) {
        this.activity = activity;
        this.e_3 = activity;
    }
}
