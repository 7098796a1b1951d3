// Stand-in for FirebaseStorage: files kept under the app's files folder ("storage/").
package com.google.firebase.storage;

import android.content.Context;
import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(Context context) {
        root = new File(context.getFilesDir(), "storage");
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    /** For tests: the next getInstance() starts over (files already stored stay on disk). */
    public static synchronized void reset() { instance = null; }

    /** getReference: the root of the bucket. */
    public StorageReference getReference() { return new StorageReference(this, ""); }
}
