// Stand-in for Firestore's internal FieldFilter (its operators).
package c4;

public final class l_2 {
    public enum a_2 {
        LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL
    }
}
