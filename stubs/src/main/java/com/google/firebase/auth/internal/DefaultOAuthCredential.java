// Stand-in for Firebase Auth's default OAuth credential.
package com.google.firebase.auth.internal;

public class DefaultOAuthCredential {
}
