// Stand-in for Tink's Registry: key managers and primitives from Tink's own Registry; primitiveWrapperMap maps a primitive class to its wrapper.
package com.google.crypto.tink;

import a2.sd;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.AeadWrapperCompat;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.protobuf.ByteStringCompat;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

public final class RegistryCompat {
    public static final ConcurrentHashMap<Class<?>, AeadWrapperCompat> primitiveWrapperMap = new ConcurrentHashMap<>();

    static {
        try {
            AeadConfig.register();
            HybridConfig.register();
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
        primitiveWrapperMap.put(AeadCompat.class, new AeadWrapperCompat());
    }

    /** getKeyManager: a private key manager comes back as a PrivateKeyManagerImpl. */
    public static sd getKeyManagerInternal(String typeUrl, Class<?> primitiveClass) throws GeneralSecurityException {
        KeyManager<?> manager = Registry.getUntypedKeyManager(typeUrl);
        return manager instanceof PrivateKeyManager ? new PrivateKeyManagerImpl(manager) : new sd<>(manager, null);
    }

    /** getPrimitive; with no class, the primitive the key type's manager makes. */
    public static Object getPrimitiveInternal(String typeUrl, ByteStringCompat key, Class<?> primitiveClass) throws GeneralSecurityException {
        if (primitiveClass == null) {
            return Registry.getUntypedKeyManager(typeUrl).getPrimitive(key.bytes);
        }
        if (primitiveClass == AeadCompat.class) {
            return new AeadCompat(Registry.getPrimitive(typeUrl, key.bytes, Aead.class));
        }
        return Registry.getPrimitive(typeUrl, key.bytes, primitiveClass);
    }
}
