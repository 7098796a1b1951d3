// Stand-in for the protobuf ByteString.
package com.google.protobuf;

public final class ByteStringCompat {
    public final ByteString a;

    public ByteStringCompat(ByteString a) { this.a = a; }

    public static ByteStringCompat copyFrom(byte[] bytes) { return new ByteStringCompat(ByteString.copyFrom(bytes)); }
    public int size() { return a.size(); }
    public byte[] toByteArray() { return a.toByteArray(); }
}
