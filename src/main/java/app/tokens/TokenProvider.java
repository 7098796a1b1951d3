package app.tokens;

import com.google.android.gms.tasks.Task;
import i4.l_2;

public abstract class TokenProvider<T> {

  /** Implementations should return a future that resolves to the current token. */
  public abstract Task<String> getToken();

  public abstract void invalidateToken();

  public abstract void addChangeListener(l_2<T> listener);
}
