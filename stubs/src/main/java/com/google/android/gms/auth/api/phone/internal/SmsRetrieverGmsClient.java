// Stand-in for the SMS retriever's Play services client over its service.
package com.google.android.gms.auth.api.phone.internal;

import com.google.android.gms.common.internal.BaseGmsClient;

public class SmsRetrieverGmsClient extends BaseGmsClient {
    final SmsRetrieverApiService a;

    public SmsRetrieverGmsClient(SmsRetrieverApiService service) { a = service; }

    @Override public Object getService() { return a; }
}
