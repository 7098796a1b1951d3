/*
 * Copies a source URI's content into the file of a StorageReference and reports the outcome as a
 * Task. The constructor records the task in TaskCache and posts upload to the main looper. upload
 * copies the bytes, stores a TaskResult under lock, moves state to SUCCESS or FAILURE, completes
 * the Task, and then tells the three ListenerRegistry instances. Listeners are added through the
 * overridden add methods.
 */
package app.tasks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * The Storage upload task: copies a URI's content to its reference's file on the main thread's
 * queue. Its listeners are kept and dispatched by ListenerRegistry and TaskDispatcher.
 */
public class StorageTask<ResultT extends StorageTask.TaskResult> extends com.google.android.gms.tasks.Task<ResultT> {
    /**
     * The states are distinct bits, so one registry can watch several of them as a mask, as
     * completeListeners does.
     */
    public static final int QUEUED = 2, IN_PROGRESS = 4, FAILURE = 64, SUCCESS = 128, CANCELED = 256;

    /**
     * Guards snapshot and the state written with it, so a reader of getResult never sees one
     * without the other.
     */
    public final Object lock = new Object();
    /**
     * volatile so a thread other than the main one reads the latest state without taking the lock.
     */
    public volatile int state = QUEUED;
    private final StorageReference reference;
    private ResultT snapshot;

    private final ListenerRegistry<OnSuccessListener<? super ResultT>, ResultT> successListeners =
            new ListenerRegistry<>(this, SUCCESS, new TaskDispatcher(this, 0));
    private final ListenerRegistry<OnFailureListener, ResultT> failureListeners =
            new ListenerRegistry<>(this, FAILURE, new TaskDispatcher(this, 1));
    /**
     * Complete listeners react to every end state, unlike the two registries above, which each
     * watch one.
     */
    private final ListenerRegistry<OnCompleteListener, ResultT> completeListeners =
            new ListenerRegistry<>(this, SUCCESS | FAILURE | CANCELED, new TaskDispatcher(this, 2));

    /** The state of an upload as its listeners see it; getError() is the error, if any. */
    public static class TaskResult {
        private final Exception error;

        public TaskResult(Exception error) {
            this.error = error;
        }

        public Exception getError() {
            return error;
        }
    }

    public StorageTask(StorageReference reference, Uri source) {
        this.reference = reference;
        synchronized (TaskCache.instance.lock) {
            // A WeakReference lets TaskCache find the running task by its reference's string
            // without keeping it alive.
            TaskCache.instance.tasks.put(reference.toString(), new WeakReference<StorageTask<?>>(this));
        }
        // The copy runs later on the main looper. When the task is built on the main thread,
        // listeners added in the same pass are registered before upload starts.
        new Handler(Looper.getMainLooper()).post(() -> upload(source));
    }

    public StorageReference getReference() {
        return reference;
    }

    /** The upload's state, also after a failure (then getError() holds the error). */
    @Override
    public ResultT getResult() {
        // Null until upload has finished, whatever the outcome.
        synchronized (lock) {
            return snapshot;
        }
    }

    @SuppressWarnings("unchecked")
    private void upload(Uri source) {
        state = IN_PROGRESS;
        Exception error = null;
        File target = reference.getFile();
        // A file URI is opened by its path; any other scheme goes through the content resolver of
        // the default FirebaseApp's context.
        try (InputStream in = "file".equals(source.getScheme()) ? new FileInputStream(source.getPath())
                : FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(source)) {
            // openInputStream can return null, which is turned into an error here instead of a
            // later NullPointerException.
            if (in == null) throw new java.io.FileNotFoundException("No content at " + source);
            // Missing folders of the target file are created before it is opened for writing.
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buf = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // Any exception, including one from a target with no parent folder, becomes the task's
            // error instead of escaping the posted runnable.
            error = e;
        }
        synchronized (lock) {
            // A TaskResult is built for both outcomes; it holds the error on failure and null on
            // success.
            snapshot = (ResultT) new TaskResult(error);
            state = error == null ? SUCCESS : FAILURE;
        }
        // The Task is completed before any listener is told, so a listener that reads the Task
        // sees it finished.
        if (error == null) setResult(snapshot); else setException(error);
        // All three registries are notified; each was built with the states it reacts to.
        successListeners.notifyListeners();
        failureListeners.notifyListeners();
        completeListeners.notifyListeners();
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        // Returns this, so add calls can be chained on the task.
        successListeners.addListener(null, executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        failureListeners.addListener(null, executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        completeListeners.addListener(null, executor, listener);
        return this;
    }
}
