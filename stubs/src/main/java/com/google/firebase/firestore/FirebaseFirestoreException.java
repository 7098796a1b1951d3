// Stand-in for FirebaseFirestoreException.
package com.google.firebase.firestore;

/**
 * Unlike the real exception, this one carries no error code.
 */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
