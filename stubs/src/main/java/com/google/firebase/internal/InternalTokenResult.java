// Stand-in for Firebase's InternalTokenResult (the listeners are told of a change; none reads the token).
package com.google.firebase.internal;

public final class InternalTokenResult {
}
