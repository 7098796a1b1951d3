// Stand-in for Storage's StorageReference: a path in the bucket, its uploads and download URL.
package com.google.firebase.storage;

import android.net.Uri;
import app.tasks.StorageTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** child: the reference at a path below this one. */
    public StorageReference child(String child) {
        String clean = child.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(storage, path.isEmpty() ? clean : path + "/" + clean);
    }

    /** The file this reference's object is kept in. */
    public File getFile() { return new File(storage.root, path); }

    /** putFile: the content of the URI is copied to this reference's file. */
    public StorageTask<StorageTask.TaskResult> putFile(Uri uri) {
        return new StorageTask<>(this, uri);
    }

    /** getDownloadUrl: the stored file's file URI. */
    public Task<Uri> getDownloadUrl() {
        File f = getFile();
        if (!f.isFile()) return Tasks.forException(new FirebaseException("no file stored at " + path));
        return Tasks.forResult(Uri.fromFile(f));
    }

    @Override
    public String toString() { return "gs://default-bucket/" + path; }

    @Override
    public boolean equals(Object o) { return o instanceof StorageReference && toString().equals(o.toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
