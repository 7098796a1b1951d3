// Stand-in for the splitter's splitting iterator: the pieces of the text between the matcher's matches.
package com.google.common.base;

import a2.sd;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplittingIterator implements Iterator<String> {
    final CharSequence text;
    final CommonMatcherCompat matcher;
    int from;
    boolean done;

    public SplittingIterator(sd splitter, CharSequence text, CommonMatcherCompat matcher) {
        this.text = text;
        this.matcher = matcher;
    }

    @Override public boolean hasNext() { return !done; }

    @Override
    public String next() {
        if (done) throw new NoSuchElementException();
        int at = from;
        while (at <= text.length() && matcher.find(at)) {
            if (matcher.end() > matcher.start() || matcher.start() > from) {
                String piece = text.subSequence(from, matcher.start()).toString();
                from = matcher.end();
                return piece;
            }
            at = matcher.start() + 1;  // an empty match where the piece starts separates nothing
        }
        done = true;
        return text.subSequence(from, text.length()).toString();
    }
}
