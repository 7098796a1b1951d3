// Stand-in for Tink's CryptoFormat: the empty prefix of RAW keys.
package a2;

public final class o1_2 {
    public static final byte[] a = new byte[0];
}
