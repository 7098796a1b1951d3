// Stand-in for the splitter's CommonMatcher, over java.util.regex.Matcher.
package a2;

import java.util.regex.Matcher;

public final class ec {
    final Matcher m;

    public ec(Matcher m) { this.m = m; }

    /** find(from) */
    public boolean a(int from) { return m.find(from); }
    /** start() */
    public int b() { return m.start(); }
    /** end() */
    public int c() { return m.end(); }
}
