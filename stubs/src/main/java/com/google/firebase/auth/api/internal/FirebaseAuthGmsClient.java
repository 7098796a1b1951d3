// Stand-in for the auth API's client.
package com.google.firebase.auth.api.internal;

public class FirebaseAuthGmsClient {
    final IFirebaseAuthService service;

    public FirebaseAuthGmsClient(IFirebaseAuthService service) { this.service = service; }

    public IFirebaseAuthService getService() { return service; }
}
