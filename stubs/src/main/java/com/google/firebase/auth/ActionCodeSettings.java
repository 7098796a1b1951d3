// Stand-in for Firebase Auth's ActionCodeSettings.
package com.google.firebase.auth;

public class ActionCodeSettings {
    /** The request type. */
    public int requestType;

    public ActionCodeSettings(Builder builder) { }

    /** Its builder. */
    public static class Builder { }
}
