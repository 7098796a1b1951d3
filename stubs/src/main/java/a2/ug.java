// Stand-in for the protobuf CodedOutputStream over a stream: f bytes wait in the buffer until O() flushes them.
package a2;

import java.io.IOException;
import java.io.OutputStream;

public final class ug {
    final OutputStream out;
    final byte[] buf;
    public int f;

    public ug(OutputStream out, int bufferSize) {
        this.out = out;
        buf = new byte[bufferSize];
    }

    void w(byte[] bytes) throws IOException {
        if (bytes.length > buf.length - f) {
            O();
            if (bytes.length > buf.length) {
                out.write(bytes);
                return;
            }
        }
        System.arraycopy(bytes, 0, buf, f, bytes.length);
        f += bytes.length;
    }

    /** flush */
    public void O() throws IOException {
        out.write(buf, 0, f);
        f = 0;
    }
}
