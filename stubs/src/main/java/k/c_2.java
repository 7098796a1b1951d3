// Stand-in for the splitter's CommonPattern, over java.util.regex.Pattern.
package k;

import a2.ec;

import java.util.regex.Pattern;

public final class c_2 {
    final Pattern p;

    public c_2(String regex) { p = Pattern.compile(regex); }

    /** matcher */
    public ec c(CharSequence text) { return new ec(p.matcher(text)); }
}
