// Stand-in for the protobuf CodedOutputStream over a stream: f bytes wait in the buffer until O() flushes them.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedOutputStreamCompat {
    final OutputStream out;
    final byte[] buf;
    public int position;

    public CodedOutputStreamCompat(OutputStream out, int bufferSize) {
        this.out = out;
        buf = new byte[bufferSize];
    }

    void writeRawBytes(byte[] bytes) throws IOException {
        if (bytes.length > buf.length - position) {
            doFlush();
            if (bytes.length > buf.length) {
                out.write(bytes);
                return;
            }
        }
        System.arraycopy(bytes, 0, buf, position, bytes.length);
        position += bytes.length;
    }

    /** flush */
    public void doFlush() throws IOException {
        out.write(buf, 0, position);
        position = 0;
    }
}
