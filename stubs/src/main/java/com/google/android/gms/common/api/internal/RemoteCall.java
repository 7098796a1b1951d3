// Stand-in for the Play services RemoteCall: runs a request on the client, answering through the source.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
