// Stand-in for FirebaseException.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        // Empty or null messages pass here; Firebase's own constructor rejects them.
        super(message);
    }
}
