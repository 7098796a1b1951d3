// Stand-in for the splitter's splitting iterator: the pieces of the text between the matcher's matches.
package a2;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class a_2 implements Iterator<String> {
    final CharSequence text;
    final ec matcher;
    int from;
    boolean done;

    public a_2(sd splitter, CharSequence text, ec matcher) {
        this.text = text;
        this.matcher = matcher;
    }

    @Override public boolean hasNext() { return !done; }

    @Override
    public String next() {
        if (done) throw new NoSuchElementException();
        int at = from;
        while (at <= text.length() && matcher.a(at)) {
            if (matcher.c() > matcher.b() || matcher.b() > from) {
                String piece = text.subSequence(from, matcher.b()).toString();
                from = matcher.c();
                return piece;
            }
            at = matcher.b() + 1;  // an empty match where the piece starts separates nothing
        }
        done = true;
        return text.subSequence(from, text.length()).toString();
    }
}
