// Stand-in for the auth backend's reply callback: onFailure on an error message, onSuccess on a result.
package com.google.firebase.auth.api.internal;

public interface ApiCallback<T> {
    void onFailure(String error);

    void onSuccess(T result);
}
