// Stand-in for App Check's AppCheckTokenListener (internal interop).
package com.google.firebase.appcheck.interop;

public interface AppCheckTokenListener {
}
