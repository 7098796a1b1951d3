// Stand-in for the splitter's Strategy: gives the iterator over the pieces of a text.
package n1;

import a2.sd;

import java.util.Iterator;

public interface i_2 {
    Iterator d(sd splitter, CharSequence text);
}
