/*
 * Serves two separate roles, chosen by constructor. Built with an auth provider, it is a task
 * continuation that turns a token result into its string, or starts a new getToken if the token
 * changed while fetching. Built with a LocalStore, it is a supplier that removes one mutation
 * batch and returns the local view of the documents that batch touched.
 */
package app.tokens;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.Logger;
import com.google.firebase.firestore.util.Supplier;

import java.util.Set;

import com.google.firebase.auth.GetTokenResult;

/**
 * Continuation for auth token results and supplier that rejects a pending mutation batch.
 */
public final class TokenResultHandler implements Continuation, Supplier {
    /**
     * The recorded token change count in the auth role, or the mutation batch id in the store
     * role.
     */
    public final int generation;
    public TokenResultHandler(LocalStore store, int generation) {
        this.owner = store;
        this.generation = generation;
    }

    /**
     * Its type fixes which method may be used: then needs the auth provider, and get needs the
     * LocalStore.
     */
    public final Object owner;

    public TokenResultHandler(FirebaseAuthCredentialsProvider provider, int generation) {
        this.owner = provider;
        this.generation = generation;
    }

    @Override
    public Object then(Task task) {
        FirebaseAuthCredentialsProvider provider = (FirebaseAuthCredentialsProvider) this.owner;
        synchronized (provider) {
            if (generation != provider.tokenChangeCount) {
                Logger.doLog(1, "FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                // The new task is returned from continueWithTask, so the caller's task follows the
                // retry.
                return provider.getToken();
            } else {
                if (task.isSuccessful()) {
                    return Tasks.forResult(((GetTokenResult) task.getResult()).token);
                } else {
                    return Tasks.forException(task.getException());
                }
            }
        }
    }

    @Override
    public Object get() {
        LocalStore store = (LocalStore) this.owner;
        // The batch must still exist; a missing id fails the hard assertion.
        MutationBatch batch = store.mutationQueue.lookupMutationBatch(this.generation);
        Assert.hardAssert(batch != null, "Attempt to reject nonexistent batch!");
        store.mutationQueue.removeMutationBatch(batch);
        store.mutationQueue.performConsistencyCheck();
        Set<DocumentKey> result = batch.getKeys();
        // Reads the touched documents from the remote cache and applies the remaining local
        // mutations, giving their view without the removed batch.
        return store.localDocuments.getLocalViewOfDocuments(store.localDocuments.remoteDocumentCache.getAll(result));
    }
}
