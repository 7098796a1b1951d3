// Stand-in for Tink's primitive factory marker interface.
package a2;

public interface r1_2 {
}
