package app.tokens;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.util.Listener;

public abstract class TokenProvider<T> {

  /** Implementations should return a future that resolves to the current token. */
  public abstract Task<String> getToken();

  public abstract void invalidateToken();

  public abstract void addChangeListener(Listener<T> listener);
}
