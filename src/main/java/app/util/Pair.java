/*
 * Immutable holder of two values with value-based equality: pairs are equal when both parts match
 * by Objects.equals, nulls included. The hash is built from the same parts, so equal pairs hash
 * alike.
 */
package app.util;

import java.io.Serializable;
import java.util.Objects;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Pair) {
                Pair pair = (Pair) object;
                if (Objects.equals(this.first, pair.first) && Objects.equals(this.second, pair.second)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        // A null part counts as 0. For example, part hashes 2 and 5 give 2 * 31 + 5 = 67.
        int result = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        return result + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
