package app.tokens;

import i4.l_2;

public abstract class TokenProvider<T> {

  /** Implementations should return a future that resolves to the current token. */
  public abstract g2.g_2<String> getToken();

  public abstract void invalidateToken();

  public abstract void addChangeListener(l_2<T> listener);
}
