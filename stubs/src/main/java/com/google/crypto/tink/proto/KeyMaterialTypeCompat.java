// Stand-in for Tink's KeyData.KeyMaterialType.
package com.google.crypto.tink.proto;

public enum KeyMaterialTypeCompat { UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE, UNRECOGNIZED }
