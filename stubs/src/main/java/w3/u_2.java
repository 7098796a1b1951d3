// Stand-in for Firebase's OptionalProvider: a Deferred that hands its component to waiting handlers once set.
package w3;

import java.util.ArrayList;
import java.util.List;

public final class u_2<T> implements k4.a_2<T>, k4.b_2<T> {
    private k4.b_2<T> provider;
    private final List<k4.a_2.a_3<T>> waiting = new ArrayList<>();

    public static <T> u_2<T> of(k4.b_2<T> provider) {
        u_2<T> p = new u_2<>();
        p.set(provider);
        return p;
    }

    /** whenAvailable: the handler runs now if the component is there, else when it is set. */
    public void a(k4.a_2.a_3<T> handler) {
        synchronized (this) {
            if (provider == null) { waiting.add(handler); return; }
        }
        handler.b(this);
    }

    public void set(k4.b_2<T> provider) {
        List<k4.a_2.a_3<T>> run;
        synchronized (this) {
            if (this.provider != null) throw new IllegalStateException("already set");
            this.provider = provider;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (k4.a_2.a_3<T> h : run) h.b(this);
    }

    @Override
    public T get() {
        k4.b_2<T> p;
        synchronized (this) { p = provider; }
        return p == null ? null : p.get();
    }
}
