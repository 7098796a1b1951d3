// Stand-in for Firestore's MetadataChanges.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE
}
