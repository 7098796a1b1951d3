/*
 * Wraps one listener notification as a Runnable so a registry can post it to that listener's
 * executor, where running it hands the listener and result to the owning registry's notifier.
 */
package app.tasks;

public final class DispatchRunnable implements Runnable {
   public final ListenerRegistry owner;
   public final Object listener;
   public final StorageTask.TaskResult result;
   public final int kind;

   public DispatchRunnable(ListenerRegistry owner, Object listener, StorageTask.TaskResult result, int kind) {
      this.owner = owner;
      this.listener = listener;
      this.result = result;
      this.kind = kind;
   }

   @Override
   public final void run() {
      owner.notifier.onNotify(listener, result);
   }
}
