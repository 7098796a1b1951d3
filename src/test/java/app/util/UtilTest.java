/*
 * Plain JVM unit tests for three small utilities: Pair equality, hashing and text; Version
 * packing, ordering and range checks; and SynchronizedLazy, which computes its value once but runs
 * its initializer again after a failure.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class UtilTest {
    @Test
    public void pairsCompareByBothComponents() {
        // A null component still compares equal and is printed as "null".
        assertEquals(new Pair<>("a", null), new Pair<>("a", null));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        // Swapping the components changes both the hash and equality, so order matters in both.
        assertNotEquals(new Pair<>("a", "b").hashCode(), new Pair<>("b", "a").hashCode());
        assertNotEquals(new Pair<>("a", "b"), new Pair<>("b", "a"));
        assertEquals("(a, null)", new Pair<>("a", null).toString());
    }

    @Test
    public void versionsPackCompareAndRefuseOutOfRange() {
        // 66847 = 1·65536 + 5·256 + 31, the parts of 1.5.31 one byte each. This is why minor 10
        // outranks any patch below, and why 256 or a negative part is refused.
        assertEquals(66847, Version.CURRENT.packed);
        assertTrue(new Version(1, 10, 0).compareTo(new Version(1, 9, 255)) > 0);
        assertEquals(new Version(2, 0, 0), new Version(2, 0, 0));
        assertEquals("1.5.31", Version.CURRENT.toString());
        assertThrows(IllegalArgumentException.class, () -> new Version(1, 256, 0));
        assertThrows(IllegalArgumentException.class, () -> new Version(-1, 0, 0));
    }

    @Test
    public void lazyValueIsComputedOnceAndRetriedAfterAFailure() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazy<String> lazy = new SynchronizedLazy<>(() -> {
            // The first call throws. The failure is not stored, so the next getValue runs the
            // initializer again.
            if (calls.incrementAndGet() == 1) {
                throw new IllegalStateException("first try");
            }
            return "value";
        }, null, 0);
        // Before any successful computation, toString reports that the value is not ready instead
        // of computing it.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertEquals("value", lazy.getValue());
        assertEquals("value", lazy.getValue());
        // Two initializer runs, the failed one and the successful one; the third getValue reuses
        // the stored value.
        assertEquals(2, calls.get());
        assertEquals("value", lazy.toString());
    }
}
