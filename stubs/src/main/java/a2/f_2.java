// Stand-in for the protobuf InvalidProtocolBufferException (an IOException).
package a2;

import java.io.CharConversionException;

public class f_2 extends CharConversionException {
    public f_2(Exception cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
