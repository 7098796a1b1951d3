/*
 * Exercises the upload task returned by StorageReference.putFile: listener calls on a caller-given
 * executor, the TaskCache that holds unfinished tasks, ListenerRegistry's filtering by state, and
 * what a failed upload reports. The held executor only queues runnables. Each test can therefore
 * idle the main looper to let the upload finish, then run the queued listener calls itself, which
 * shows both that calls go through the executor and how many there are.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UploadListenersTest {
    /**
     * Records what the listeners saw, in the order they ran.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Runnables handed to the held executor, waiting until runQueued runs them.
     */
    private final List<Runnable> queued = new ArrayList<>();
    /** An executor that holds each listener call until the test runs it. */
    private final Executor held = queued::add;

    @Before
    public void fresh() {
        FirebaseStorage.reset();
        // The cache is a shared instance, so entries left by earlier tests are cleared here.
        TaskCache.instance.tasks.clear();
    }

    private Uri smallFile(String text) throws Exception {
        // Every call writes the same cache file, so a later call replaces the contents written by
        // an earlier one.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes("UTF-8"));
        }
        return Uri.fromFile(f);
    }

    private void runQueued() {
        // The queue is copied and cleared first, so runnables queued while these run wait for the
        // next call.
        List<Runnable> now = new ArrayList<>(queued);
        queued.clear();
        for (Runnable r : now) r.run();
    }

    /** Listeners added before and after the upload each run once, on their executor. */
    @Test
    public void uploadRunsEachListenerOnceOnItsExecutorAndLeavesTheCache() throws Exception {
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("images/u1/bills/t1/debit_bill.png");
        StorageTask<StorageTask.TaskResult> upload = ref.putFile(smallFile("receipt"));
        upload.addOnSuccessListener(held, r -> calls.add("success " + r.getError()));
        upload.addOnCompleteListener(held, t -> calls.add("complete " + t.isSuccessful()));
        // While the upload is unfinished, it sits in the cache under the reference's string form.
        assertTrue(TaskCache.instance.tasks.containsKey(ref.toString()));

        shadowOf(Looper.getMainLooper()).idle();
        // The upload has finished, but its two listener calls are only queued; nothing has run
        // yet.
        assertEquals(2, queued.size());
        assertTrue(calls.isEmpty());
        runQueued();
        assertEquals("[success null, complete true]", calls.toString());
        // Once finished, the task has left the cache.
        assertFalse(TaskCache.instance.tasks.containsKey(ref.toString()));
        // The stored object holds exactly the uploaded text.
        assertEquals("receipt", new String(Files.readAllBytes(ref.getFile().toPath()), "UTF-8"));

        // Listeners added after completion still go through the executor. The success listener is
        // queued once and the failure listener never is, so two rounds of runQueued add just one
        // entry.
        upload.addOnSuccessListener(held, r -> calls.add("late success"));
        upload.addOnFailureListener(held, e -> calls.add("late failure"));
        runQueued();
        runQueued();
        assertEquals("[success null, complete true, late success]", calls.toString());

        // With a null executor, continueWithTask chains a download-URL request, which resolves to
        // the stored file's URI after idling.
        com.google.android.gms.tasks.Task<Uri> url = upload.continueWithTask(null, t -> ref.getDownloadUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(ref.getFile()), url.getResult());
    }

    @Test
    public void failedUploadReachesFailureListenersWithItsError() throws Exception {
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("images/u1/missing.png");
        // The source file does not exist, so the upload has to fail.
        StorageTask<StorageTask.TaskResult> upload = ref.putFile(Uri.fromFile(new File("/nowhere/missing.png")));
        List<Exception> failures = new ArrayList<>();
        upload.addOnFailureListener(held, failures::add);
        upload.addOnSuccessListener(held, r -> calls.add("success"));
        shadowOf(Looper.getMainLooper()).idle();
        runQueued();
        assertEquals(1, failures.size());
        assertTrue(failures.get(0) instanceof FileNotFoundException);
        // The exception handed to the failure listener is the same object kept as the result's
        // error.
        assertSame(failures.get(0), upload.getResult().getError());
        // No success listener ran.
        assertTrue(calls.isEmpty());
        // Nothing was stored, so the download URL request fails.
        assertFalse(ref.getDownloadUrl().isSuccessful());
    }

    /** Dispatch only happens for a listener whose executor entry is there, and only in a masked state. */
    @Test
    public void registryNotifiesOnlyInMaskedStatesAndSkipsListenersWithoutExecutor() throws Exception {
        StorageTask<StorageTask.TaskResult> upload = FirebaseStorage.getInstance().getReference().child("a.txt").putFile(smallFile("x"));
        List<Object> seen = new ArrayList<>();
        ListenerRegistry<String, StorageTask.TaskResult> registry =
                new ListenerRegistry<>(upload, StorageTask.SUCCESS, (listener, result) -> seen.add(listener));
        registry.addListener(null, held, "kept");
        // This entry is added straight to the list, bypassing addListener, so it has no executor
        // entry and is skipped.
        registry.listeners.add("no executor");
        // Before idling the upload is not yet in SUCCESS, so nothing is queued.
        registry.notifyListeners();
        assertTrue(queued.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // Now in SUCCESS, only the listener that has an executor gets queued.
        registry.notifyListeners();
        runQueued();
        assertEquals("[kept]", seen.toString());
        assertNull(upload.getResult().getError());
    }

    @Test
    public void cacheKeepsANewerTaskStoredUnderTheSameKey() throws Exception {
        StorageReference ref = FirebaseStorage.getInstance().getReference().child("same.png");
        StorageTask<StorageTask.TaskResult> first = ref.putFile(smallFile("1"));
        StorageTask<StorageTask.TaskResult> second = ref.putFile(smallFile("2"));
        // Removing the older task leaves the newer one under the shared key, and removing the
        // newer one empties the key.
        TaskCache.instance.remove(first);
        assertSame(second, TaskCache.instance.tasks.get(ref.toString()).get());
        TaskCache.instance.remove(second);
        assertFalse(TaskCache.instance.tasks.containsKey(ref.toString()));
    }
}
