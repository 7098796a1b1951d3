// Stand-in for the Play services Status: a status code and its message.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;
    public final String statusMessage;

    public Status(int code) { this(code, null); }

    public Status(int code, String message) {
        statusCode = code;
        statusMessage = message;
    }
}
