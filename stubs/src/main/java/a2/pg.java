// Stand-in for the protobuf ByteString.
package a2;

import com.google.protobuf.ByteString;

public final class pg {
    public final ByteString a;

    public pg(ByteString a) { this.a = a; }

    public static pg z(byte[] bytes) { return new pg(ByteString.copyFrom(bytes)); }
    public int q() { return a.size(); }
    public byte[] B() { return a.toByteArray(); }
}
