// Stand-in for the splitter's CommonPattern, over java.util.regex.Pattern.
package com.google.common.base;

import java.util.regex.Pattern;

public final class CommonPatternCompat {
    final Pattern pattern;

    public CommonPatternCompat(String regex) { pattern = Pattern.compile(regex); }

    /** matcher */
    public CommonMatcherCompat matcher(CharSequence text) { return new CommonMatcherCompat(pattern.matcher(text)); }
}
