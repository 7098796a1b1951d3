// Stand-in for a minified holder (fragment.app.k0_2) that KeysetHandle uses: a primitive set keyed by output prefix, and a pair holder.
package androidx.fragment.app;

import com.google.crypto.tink.PrimitiveSetPrefix;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class k0_2 {
    /** The primitive class (as a primitive set) or the first held object. */
    public Object g;
    /** The primary entry (as a primitive set) or the second held object. */
    public Object f_4;
    /** Entries by prefix key. */
    public final Object e_3 = new ConcurrentHashMap<Object, Object>();

    public k0_2(Object g) {
        this.g = g;
    }

    /** The entries held under this output prefix (none: an empty list). */
    public List<?> C(byte[] prefix) {
        Object entries = ((Map<?, ?>) e_3).get(new PrimitiveSetPrefix(prefix));
        return entries == null ? Collections.emptyList() : (List<?>) entries;
    }
}
