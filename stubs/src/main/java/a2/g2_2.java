// Stand-in for Tink's PrivateKeyManager; g is the manager of its public keys.
package a2;

public class g2_2 extends sd<Object> {
    public final w1_2 g = new w1_2();

    public g2_2(Object tinkManager) { super(tinkManager, null); }
}
