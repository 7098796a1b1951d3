// Stand-in for Tink's PrimitiveSet.Entry.
package a2;

public final class d2_2 {
    public final Object a;
    public final byte[] b;
    public final l6_2 c;

    public d2_2(Object primitive, byte[] prefix, l6_2 status, e7 prefixType) {
        a = primitive;
        b = prefix;
        c = status;
    }
}
