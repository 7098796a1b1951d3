// Stand-in for Tink's Registry: key managers and primitives from Tink's own Registry; e maps a primitive class to its wrapper.
package a2;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.PrivateKeyManager;
import com.google.crypto.tink.Registry;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.hybrid.HybridConfig;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

public final class l2_2 {
    public static final ConcurrentHashMap<Class<?>, f2_2> e = new ConcurrentHashMap<>();

    static {
        try {
            AeadConfig.register();
            HybridConfig.register();
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
        e.put(n1_2.class, new f2_2());
    }

    /** getKeyManager: a private key manager comes back as a g2_2. */
    public static sd g(String typeUrl, Class<?> primitiveClass) throws GeneralSecurityException {
        KeyManager<?> manager = Registry.getUntypedKeyManager(typeUrl);
        return manager instanceof PrivateKeyManager ? new g2_2(manager) : new sd<>(manager, null);
    }

    /** getPrimitive; with no class, the primitive the key type's manager makes. */
    public static Object i(String typeUrl, pg key, Class<?> primitiveClass) throws GeneralSecurityException {
        if (primitiveClass == null) {
            return Registry.getUntypedKeyManager(typeUrl).getPrimitive(key.a);
        }
        if (primitiveClass == n1_2.class) {
            return new n1_2(Registry.getPrimitive(typeUrl, key.a, Aead.class));
        }
        return Registry.getPrimitive(typeUrl, key.a, primitiveClass);
    }
}
