// Stand-in for Tink's KeysetWriter.
package com.google.crypto.tink;

import com.google.crypto.tink.proto.EncryptedKeysetCompat;
import com.google.crypto.tink.proto.KeysetCompat;
import java.io.IOException;

public interface KeysetWriterCompat {
    void write(KeysetCompat keyset) throws IOException;

    void write(EncryptedKeysetCompat encryptedKeyset) throws IOException;
}
