// Stand-in for the splitter's CommonMatcher, over java.util.regex.Matcher.
package com.google.common.base;

import java.util.regex.Matcher;

public final class CommonMatcherCompat {
    final Matcher m;

    public CommonMatcherCompat(Matcher m) { this.m = m; }

    /** find(from) */
    public boolean find(int from) { return m.find(from); }
    /** start() */
    public int start() { return m.start(); }
    /** end() */
    public int end() { return m.end(); }
}
