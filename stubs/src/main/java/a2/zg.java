// Stand-in for the protobuf ExtensionRegistryLite.
package a2;

import com.google.protobuf.ExtensionRegistryLite;

public final class zg {
    private static final zg EMPTY = new zg();
    public final ExtensionRegistryLite r = ExtensionRegistryLite.getEmptyRegistry();

    /** getEmptyRegistry */
    public static zg a() { return EMPTY; }
}
