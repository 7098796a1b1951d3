package keyset;

import static org.junit.Assert.*;

import a2.*;
import com.google.common.base.CommonPatternCompat;
import com.google.crypto.tink.KeyTypeManagerKeyFactory;
import com.google.crypto.tink.AeadCompat;
import com.google.protobuf.ByteStringCompat;
import a2.sd;
import com.google.crypto.tink.proto.KeysetCompat;
import com.google.crypto.tink.KeysetWriterCompat;
import com.google.protobuf.GeneratedMessageLiteCompat;
import com.google.crypto.tink.proto.EncryptedKeysetCompat;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.HybridDecrypt;
import com.google.crypto.tink.HybridEncrypt;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.KeyTemplates;
import com.google.crypto.tink.KeysetManager;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.TinkProtoKeysetFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.hybrid.HybridConfig;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.io.*;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/** Keysets made with Tink, run through KeysetHandle's keyset roles. */
public class KeysetHandleKeysetTest {
    static AeadCompat master;

    @BeforeClass
    public static void register() throws Exception {
        AeadConfig.register();
        HybridConfig.register();
        master = new AeadCompat(com.google.crypto.tink.KeysetHandle.generateNew(KeyTemplates.get("AES256_GCM"))
                .getPrimitive(RegistryConfiguration.get(), Aead.class));
    }

    static Keyset proto(com.google.crypto.tink.KeysetHandle h) throws Exception {
        return Keyset.parseFrom(TinkProtoKeysetFormat.serializeKeyset(h, InsecureSecretKeyAccess.get()));
    }

    static KeysetHandle handle(String template) throws Exception {
        return KeysetHandle.fromKeyset(new KeysetCompat(proto(com.google.crypto.tink.KeysetHandle.generateNew(KeyTemplates.get(template)))));
    }

    /** A writer that keeps the encrypted keyset it is given. */
    static class Keeper implements KeysetWriterCompat {
        EncryptedKeysetCompat kept;
        public void write(KeysetCompat keyset) { fail("cleartext write"); }
        public void write(EncryptedKeysetCompat encrypted) { kept = encrypted; }
    }

    @Test
    public void encryptedKeysetIsWrittenWithItsInfoAndReadBack() throws Exception {
        KeysetHandle keys = handle("AES128_GCM");
        Keeper writer = new Keeper();
        keys.writeEncrypted(writer, master);
        EncryptedKeyset written = EncryptedKeyset.parseFrom(writer.kept.toByteArray());
        assertEquals(((KeysetCompat) keys.target).getPrimaryKeyId(), written.getKeysetInfo().getPrimaryKeyId());
        assertEquals("type.googleapis.com/google.crypto.tink.AesGcmKey", written.getKeysetInfo().getKeyInfo(0).getTypeUrl());

        KeysetHandle read = KeysetHandle.readKeyset(new sd<>(new ByteArrayInputStream(writer.kept.toByteArray()), null), master);
        assertEquals(keys.target, read.target);
        assertTrue(read.toString().contains("AesGcmKey"));
        assertTrue(read.toString().contains("status: ENABLED"));
        assertFalse(read.toString().contains("value"));
    }

    @Test
    public void onlyAPublicKeysetIsWrittenWithoutSecrets() throws Exception {
        com.google.crypto.tink.KeysetHandle tinkPrivate = KeysetManager.withKeysetHandle(com.google.crypto.tink.KeysetHandle.generateNew(
                KeyTemplates.get("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM"))).add(KeyTemplates.get("ECIES_P256_HKDF_HMAC_SHA256_AES128_GCM")).getKeysetHandle();
        KeysetHandle privateKeys = KeysetHandle.fromKeyset(new KeysetCompat(proto(tinkPrivate)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            privateKeys.writeWithoutSecrets(new KeysetHandle(out));
            fail();
        } catch (GeneralSecurityException e) {
            assertTrue(e.getMessage().startsWith("keyset contains key material of type ASYMMETRIC_PRIVATE"));
        }
        assertEquals(0, out.size());

        boolean[] closed = {false};
        OutputStream closing = new FilterOutputStream(out) {
            @Override public void close() throws IOException { closed[0] = true; super.close(); }
        };
        privateKeys.toPublicKeyset().writeWithoutSecrets(new KeysetHandle(closing));
        assertTrue(closed[0]);
        Keyset pub = Keyset.parseFrom(out.toByteArray());
        assertEquals(((KeysetCompat) privateKeys.target).getPrimaryKeyId(), pub.getPrimaryKeyId());
        assertEquals(2, pub.getKeyCount());
        assertEquals(KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC, pub.getKey(1).getKeyData().getKeyMaterialType());

        byte[] sealed = TinkProtoKeysetFormat.parseKeysetWithoutSecret(out.toByteArray())
                .getPrimitive(RegistryConfiguration.get(), HybridEncrypt.class).encrypt("pin 4711".getBytes(), null);
        assertEquals("pin 4711", new String(tinkPrivate.getPrimitive(RegistryConfiguration.get(), HybridDecrypt.class).decrypt(sealed, null)));
    }

    @Test
    public void primitiveEncryptsWithThePrimaryAndDecryptsEveryKey() throws Exception {
        KeysetManager manager = KeysetManager.withKeysetHandle(com.google.crypto.tink.KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")));
        Keyset first = proto(manager.getKeysetHandle());
        AeadCompat oldAead = KeysetHandle.fromKeyset(new KeysetCompat(first)).getPrimitive(AeadCompat.class);
        byte[] old = oldAead.encrypt("balance 120".getBytes(), "ad".getBytes());
        assertEquals(1, old[0]);
        assertEquals(first.getPrimaryKeyId(), java.nio.ByteBuffer.wrap(old, 1, 4).getInt());

        int rawId = manager.addNewKey(com.google.crypto.tink.proto.KeyTemplate.newBuilder()
                .setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmKey")
                .setValue(AesGcmKeyFormat.newBuilder().setKeySize(16).build().toByteString())
                .setOutputPrefixType(OutputPrefixType.RAW).build(), true);
        AeadCompat aead = KeysetHandle.fromKeyset(new KeysetCompat(proto(manager.getKeysetHandle()))).getPrimitive(AeadCompat.class);
        byte[] fresh = aead.encrypt("balance 80".getBytes(), "ad".getBytes());
        assertEquals(12 + 10 + 16, fresh.length);  // RAW primary: no prefix
        assertEquals("balance 80", new String(aead.decrypt(fresh, "ad".getBytes())));
        assertEquals("balance 120", new String(aead.decrypt(old, "ad".getBytes())));
        assertNotEquals(0, rawId);
        try {
            aead.decrypt(fresh, "other".getBytes());
            fail();
        } catch (GeneralSecurityException expected) {
        }
    }

    @Test
    public void createKeyMakesAKeyOfTheFormat() throws Exception {
        KeysetHandle factory = new KeysetHandle(new KeyTypeManagerKeyFactory("type.googleapis.com/google.crypto.tink.AesGcmKey", AesGcmKeyFormat.getDefaultInstance()));
        GeneratedMessageLiteCompat key = factory.createKey(ByteStringCompat.copyFrom(AesGcmKeyFormat.newBuilder().setKeySize(32).build().toByteArray()));
        assertEquals(32, AesGcmKey.parseFrom(key.toByteArray()).getKeyValue().size());
        try {
            factory.createKey(ByteStringCompat.copyFrom(AesGcmKeyFormat.newBuilder().setKeySize(17).build().toByteArray()));
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("17"));
        }
    }

    @Test
    public void patternSplitterGivesThePieces() {
        Iterator<?> pieces = new KeysetHandle(new CommonPatternCompat(",\\s*")).iterator(new sd<>(null, null), "rent, food,,fuel");
        List<Object> all = new ArrayList<>();
        pieces.forEachRemaining(all::add);
        assertEquals(List.of("rent", "food", "", "fuel"), all);
    }

    static void refused(String message, Callable call) {
        try {
            call.run();
            fail(message);
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    interface Callable { void run() throws Exception; }

    @Test
    public void brokenKeysetsAreRefused() throws Exception {
        refused("empty keyset", () -> KeysetHandle.fromKeyset(new KeysetCompat(Keyset.getDefaultInstance())));
        EncryptedKeyset noPayload = EncryptedKeyset.getDefaultInstance();
        refused("empty keyset", () -> KeysetHandle.readKeyset(new sd<>(new ByteArrayInputStream(noPayload.toByteArray()), null), master));
        byte[] junk = master.encrypt("not a keyset \u0001\u0002".getBytes(StandardCharsets.UTF_8), new byte[0]);
        EncryptedKeyset corrupted = EncryptedKeyset.newBuilder().setEncryptedKeyset(com.google.protobuf.ByteString.copyFrom(junk)).build();
        refused("corrupted key material", () -> KeysetHandle.readKeyset(new sd<>(new ByteArrayInputStream(corrupted.toByteArray()), null), master));
        KeysetHandle keys = handle("AES128_GCM");
        refused("decryption failed", () -> KeysetHandle.readKeyset(new sd<>(new ByteArrayInputStream(
                EncryptedKeyset.newBuilder().setEncryptedKeyset(com.google.protobuf.ByteString.copyFrom(new byte[40])).build().toByteArray()), null), master));

        AeadCompat lossy = new AeadCompat(null) {
            @Override public byte[] encrypt(byte[] p, byte[] ad) { return p; }
            @Override public byte[] decrypt(byte[] c, byte[] ad) { return new byte[0]; }
        };
        Keeper writer = new Keeper();
        refused("cannot encrypt keyset", () -> keys.writeEncrypted(writer, lossy));
        assertNull(writer.kept);
        refused("of type SYMMETRIC", () -> keys.writeWithoutSecrets(new KeysetHandle(new ByteArrayOutputStream())));
        refused("non-private key", keys::toPublicKeyset);
    }

    @Test
    public void getPrimitiveRefusesBrokenKeysets() throws Exception {
        Keyset good = proto(KeysetManager.withKeysetHandle(com.google.crypto.tink.KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM"))).add(KeyTemplates.get("AES128_GCM")).getKeysetHandle());
        Keyset.Key k0 = good.getKey(0);
        refused("No wrapper found for java.lang.String", () -> new KeysetHandle(new KeysetCompat(good)).getPrimitive(String.class));
        refused("at least one ENABLED key", () -> new KeysetHandle(new KeysetCompat(good.toBuilder()
                .setKey(0, k0.toBuilder().setStatus(KeyStatusType.DISABLED)).removeKey(1).build())).getPrimitive(AeadCompat.class));
        refused("multiple primary keys", () -> new KeysetHandle(new KeysetCompat(good.toBuilder()
                .setKey(1, good.getKey(1).toBuilder().setKeyId(k0.getKeyId())).setPrimaryKeyId(k0.getKeyId()).build())).getPrimitive(AeadCompat.class));
        refused("has no key data", () -> new KeysetHandle(new KeysetCompat(good.toBuilder().setKey(0, k0.toBuilder().clearKeyData()).build())).getPrimitive(AeadCompat.class));
        refused("has unknown prefix", () -> new KeysetHandle(new KeysetCompat(good.toBuilder()
                .setKey(0, k0.toBuilder().setOutputPrefixType(OutputPrefixType.UNKNOWN_PREFIX)).build())).getPrimitive(AeadCompat.class));
        refused("valid primary key", () -> new KeysetHandle(new KeysetCompat(good.toBuilder().setPrimaryKeyId(7).build())).getPrimitive(AeadCompat.class));
    }
}
