// Stand-in for the Play services ApiException: a failed call with its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status mStatus;

    public ApiException(Status status) {
        super(status.statusCode + ": " + status.statusMessage);
        mStatus = status;
    }

}
