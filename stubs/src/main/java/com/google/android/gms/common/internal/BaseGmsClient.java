// Stand-in for the Play services BaseGmsClient: getService() is its connected service.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public abstract Object getService();
}
