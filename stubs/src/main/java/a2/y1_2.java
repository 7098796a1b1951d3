// Stand-in for Tink's KeysetWriter.
package a2;

import java.io.IOException;

public interface y1_2 {
    void a(t6_2 keyset) throws IOException;

    void e(z5_2 encryptedKeyset) throws IOException;
}
