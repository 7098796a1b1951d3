// Stand-in for the protobuf message builder: e is the message being built, f is set once it was built.
package com.google.protobuf;

public class GeneratedMessageLiteBuilderCompat {
    public GeneratedMessageLiteCompat instance;
    public boolean isBuilt;

    public GeneratedMessageLiteBuilderCompat(GeneratedMessageLiteCompat e) { this.instance = e; }

    /** copyOnWrite: later changes go to a copy, not to the message already handed out. */
    public void copyOnWriteInternal() { instance = instance.copy(); }

    /** mergeFrom */
    public GeneratedMessageLiteBuilderCompat mergeFrom(GeneratedMessageLiteCompat other) {
        if (isBuilt) { copyOnWriteInternal(); isBuilt = false; }
        Message.Builder b = instance.message.toBuilder();
        b.mergeFrom(other.message);
        instance.message = b.build();
        return this;
    }

    /** build */
    public GeneratedMessageLiteCompat build() {
        isBuilt = true;
        return instance;
    }
}
