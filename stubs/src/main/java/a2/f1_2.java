// Stand-in for Tink's KeyTypeManager.KeyFactory of one key type: parses, checks and makes keys with Tink.
package a2;

import com.google.crypto.tink.Registry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.security.GeneralSecurityException;

public class f1_2 {
    final String typeUrl;
    final Message format;

    public f1_2(String typeUrl, Message formatPrototype) {
        this.typeUrl = typeUrl;
        this.format = formatPrototype;
    }

    /** parseKeyFormat */
    public y_2 e(pg serialized) {
        try {
            return new y_2(format.getParserForType().parseFrom(serialized.a));
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException("invalid key format", e);
        }
    }

    /** validateKeyFormat */
    public void k(y_2 keyFormat) {
        if (!format.getClass().isInstance(keyFormat.m)) {
            throw new IllegalArgumentException("expected key format " + format.getDescriptorForType().getFullName());
        }
    }

    /** createKey: Tink checks the format's values and makes the key. */
    public Object g(y_2 keyFormat) {
        try {
            return new y_2((Message) Registry.newKey(typeUrl, keyFormat.m));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
