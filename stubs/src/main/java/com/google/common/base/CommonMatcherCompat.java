// Stand-in for the splitter's CommonMatcher, over java.util.regex.Matcher.
package com.google.common.base;

import java.util.regex.Matcher;

public final class CommonMatcherCompat {
    final Matcher matcher;

    public CommonMatcherCompat(Matcher m) { this.matcher = m; }

    /** find(from) */
    public boolean find(int from) { return matcher.find(from); }
    /** start() */
    public int start() { return matcher.start(); }
    /** end() */
    public int end() { return matcher.end(); }
}
