// Stand-in for the protobuf InvalidProtocolBufferException (an IOException).
package com.google.protobuf;

import java.io.CharConversionException;

public class InvalidProtocolBufferExceptionCompat extends CharConversionException {
    public InvalidProtocolBufferExceptionCompat(Exception cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
