// Stand-in for the Play services Logger: a tag and a prefix for its messages.
package r1;

public final class a_2 {
    public final String a;
    final String b;

    public a_2(String tag, String prefix) {
        a = tag;
        b = prefix;
    }

    public String c(String format, Object... args) {
        return b + (args.length == 0 ? format : String.format(format, args));
    }
}
