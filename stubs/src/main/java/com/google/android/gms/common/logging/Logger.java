// Stand-in for the Play services Logger: a tag and a prefix for its messages.
package com.google.android.gms.common.logging;

public final class Logger {
    public final String mTag;
    final String prefix;

    public Logger(String tag, String prefix) {
        mTag = tag;
        this.prefix = prefix;
    }

    public String format(String format, Object... args) {
        return prefix + (args.length == 0 ? format : String.format(format, args));
    }
}
