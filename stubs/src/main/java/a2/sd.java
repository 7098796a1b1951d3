// Stand-in for library roles sharing one minified name: keyset reader (a its stream), key manager (a Tink's), splitter, and an auth operation's reply holder.
package a2;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.InputStream;

public class sd<T> {
    public final Object a;
    public final Object b;

    public sd(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** The reader's stream. */
    public InputStream getInputStream() { return (InputStream) a; }

    /** Reply holder: the operation succeeded with this result. */
    @SuppressWarnings("unchecked")
    public void setResult(T result) { ((TaskCompletionSource<T>) b).setResult(result); }

    /** Reply holder: the operation failed. */
    public void setException(Exception e) { ((TaskCompletionSource<?>) b).setException(e); }
}
