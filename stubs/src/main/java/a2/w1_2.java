// Stand-in for Tink's key type manager: checks a key by building its primitive with Tink.
package a2;

import com.google.crypto.tink.Registry;

import java.security.GeneralSecurityException;

public class w1_2 {
    /** validateKey */
    public void g(y_2 key) throws GeneralSecurityException {
        String typeUrl = "type.googleapis.com/" + key.m.getDescriptorForType().getFullName();
        Registry.getUntypedKeyManager(typeUrl).getPrimitive(key.m.toByteString());
    }
}
