// Stand-in for the Play services ApiException: a failed call with its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status a;

    public ApiException(Status status) {
        super(status.a + ": " + status.b);
        a = status;
    }

}
