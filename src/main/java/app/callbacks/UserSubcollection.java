/*
 * Builds the reference to a named subcollection under the user's document, which is found by the
 * user's uid in the given collection.
 */
package app.callbacks;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;

public final class UserSubcollection {

    public static CollectionReference userCollection(FirebaseUser userInfo, CollectionReference collection, String subcollectionName) {
        return collection.document(userInfo.getUid()).collection(subcollectionName);
    }
}
