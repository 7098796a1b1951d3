// Stand-in for Tink's OutputPrefixType.
package a2;

public enum e7 { UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY, WITH_ID_REQUIREMENT, UNRECOGNIZED }
