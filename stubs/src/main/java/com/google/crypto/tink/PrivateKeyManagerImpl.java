// Stand-in for Tink's PrivateKeyManager; g is the manager of its public keys.
package com.google.crypto.tink;

import a2.sd;

public class PrivateKeyManagerImpl extends sd<Object> {
    public final KeyTypeManager publicKeyManager = new KeyTypeManager();

    public PrivateKeyManagerImpl(Object tinkManager) { super(tinkManager, null); }
}
