// Stand-in for the Play services TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) { task.setResult(result); }

    public void setException(Exception e) { task.setException(e); }
}
