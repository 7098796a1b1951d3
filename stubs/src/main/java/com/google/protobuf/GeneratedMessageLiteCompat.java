// Stand-in for the protobuf message base: holds one of Tink's proto messages.
package com.google.protobuf;

import java.io.IOException;

public class GeneratedMessageLiteCompat {
    public Message m;

    public GeneratedMessageLiteCompat(Message m) { this.m = m; }

    /** toByteString */
    public ByteStringCompat toByteString() { return new ByteStringCompat(m.toByteString()); }
    /** toByteArray */
    public byte[] toByteArray() { return m.toByteArray(); }
    /** getSerializedSize */
    public int getSerializedSize() { return m.getSerializedSize(); }
    /** writeTo */
    public void writeTo(CodedOutputStreamCompat out) throws IOException { out.writeRawBytes(m.toByteArray()); }

    /** A new holder of the same type over the same message (the builder's copy on write). */
    GeneratedMessageLiteCompat n() {
        try {
            return getClass().getConstructor(Message.class).newInstance(m);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && m.equals(((GeneratedMessageLiteCompat) o).m); }
    @Override public int hashCode() { return m.hashCode(); }
    @Override public String toString() { return m.toString(); }
}
