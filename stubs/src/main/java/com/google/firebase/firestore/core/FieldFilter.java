// Stand-in for Firestore's internal FieldFilter (its operators).
package com.google.firebase.firestore.core;

public final class FieldFilter {
    public enum Operator {
        LESS_THAN, LESS_THAN_OR_EQUAL, EQUAL, NOT_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL
    }
}
