// Stand-in for Tink's OutputPrefixType.
package com.google.crypto.tink.proto;

public enum OutputPrefixTypeCompat { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY, WITH_ID_REQUIREMENT, UNRECOGNIZED }
