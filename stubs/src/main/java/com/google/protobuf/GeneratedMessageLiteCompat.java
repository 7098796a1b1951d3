// Stand-in for the protobuf message base: holds one of Tink's proto messages.
package com.google.protobuf;

import java.io.IOException;

public class GeneratedMessageLiteCompat {
    public Message message;

    public GeneratedMessageLiteCompat(Message m) { this.message = m; }

    /** toByteString */
    public ByteStringCompat toByteString() { return new ByteStringCompat(message.toByteString()); }
    /** toByteArray */
    public byte[] toByteArray() { return message.toByteArray(); }
    /** getSerializedSize */
    public int getSerializedSize() { return message.getSerializedSize(); }
    /** writeTo */
    public void writeTo(CodedOutputStreamCompat out) throws IOException { out.writeRawBytes(message.toByteArray()); }

    /** A new holder of the same type over the same message (the builder's copy on write). */
    GeneratedMessageLiteCompat copy() {
        try {
            return getClass().getConstructor(Message.class).newInstance(message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && message.equals(((GeneratedMessageLiteCompat) o).message); }
    @Override public int hashCode() { return message.hashCode(); }
    @Override public String toString() { return message.toString(); }
}
