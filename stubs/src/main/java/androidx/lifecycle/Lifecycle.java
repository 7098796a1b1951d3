// Stand-in for androidx.lifecycle.Lifecycle: a fragment's lifecycle, handed to a pager adapter.
package androidx.lifecycle;

public class Lifecycle {
}
