// Stand-in for the backend's account info; isNewUser tells whether the account is new.
package com.google.firebase.auth.api.internal;

public final class GetAccountInfoUser {
    public String localId; // local id
    public Boolean isNewUser;
}
