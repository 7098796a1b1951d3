// Stand-in for Tink's KeyStatusType.
package a2;

public enum l6_2 { UNKNOWN_STATUS, ENABLED, DISABLED, DESTROYED, UNRECOGNIZED }
