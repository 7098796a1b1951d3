// Stand-in for the protobuf ByteString.
package com.google.protobuf;

public final class ByteStringCompat {
    public final ByteString bytes;

    public ByteStringCompat(ByteString a) { this.bytes = a; }

    public static ByteStringCompat copyFrom(byte[] bytes) { return new ByteStringCompat(ByteString.copyFrom(bytes)); }
    public int size() { return bytes.size(); }
    public byte[] toByteArray() { return bytes.toByteArray(); }
}
