// Stand-in for the splitter's Strategy: gives the iterator over the pieces of a text.
package com.google.common.base;

import a2.sd;

import java.util.Iterator;

public interface SplitterStrategy {
    Iterator iterator(sd splitter, CharSequence text);
}
