// Stand-in for the protobuf ExtensionRegistryLite.
package com.google.protobuf;

public final class ExtensionRegistryLiteCompat {
    private static final ExtensionRegistryLiteCompat EMPTY = new ExtensionRegistryLiteCompat();
    public final ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();

    /** getEmptyRegistry */
    public static ExtensionRegistryLiteCompat getEmptyRegistry() { return EMPTY; }
}
