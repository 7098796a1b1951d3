// Stand-in for the auth API's client: i() is its service.
package com.google.firebase.auth.api.internal;

public class FirebaseAuthGmsClient {
    final IFirebaseAuthService a;

    public FirebaseAuthGmsClient(IFirebaseAuthService service) { a = service; }

    public IFirebaseAuthService getService() { return a; }
}
