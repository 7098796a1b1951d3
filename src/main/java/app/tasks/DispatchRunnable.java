package app.tasks;

public final class DispatchRunnable implements Runnable {
   public final ListenerRegistry owner;
   public final Object value;
   public final Task.TaskResult result;
   public final int kind;

   public DispatchRunnable(ListenerRegistry owner, Object value, Task.TaskResult result, int kind) {
      this.owner = owner;
      this.value = value;
      this.result = result;
      this.kind = kind;
   }

   @Override
   public final void run() {
      ListenerRegistry owner = this.owner;
      Object value = this.value;
      Task.TaskResult result = this.result;
      owner.notifier.onNotify(value, result);
   }
}
