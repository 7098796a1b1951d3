// Stand-in for the protobuf message base: holds one of Tink's proto messages.
package a2;

import com.google.protobuf.Message;

import java.io.IOException;

public class y_2 {
    public Message m;

    public y_2(Message m) { this.m = m; }

    /** toByteString */
    public pg c() { return new pg(m.toByteString()); }
    /** toByteArray */
    public byte[] e() { return m.toByteArray(); }
    /** getSerializedSize */
    public int b() { return m.getSerializedSize(); }
    /** writeTo */
    public void k(ug out) throws IOException { out.w(m.toByteArray()); }

    /** A new holder of the same type over the same message (the builder's copy on write). */
    y_2 n() {
        try {
            return getClass().getConstructor(Message.class).newInstance(m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && m.equals(((y_2) o).m); }
    @Override public int hashCode() { return m.hashCode(); }
    @Override public String toString() { return m.toString(); }
}
