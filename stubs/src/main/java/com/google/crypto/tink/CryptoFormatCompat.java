// Stand-in for Tink's CryptoFormat: the empty prefix of RAW keys.
package com.google.crypto.tink;

public final class CryptoFormatCompat {
    public static final byte[] RAW_PREFIX = new byte[0];
}
