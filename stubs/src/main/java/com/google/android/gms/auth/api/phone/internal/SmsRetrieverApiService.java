// Stand-in for the SMS retriever service: startSmsRetriever starts listening for the verification SMS (startedAtMillis holds since when) and answers with a success status.
package com.google.android.gms.auth.api.phone.internal;

import com.google.android.gms.common.api.Status;

public class SmsRetrieverApiService {
    public long startedAtMillis;

    public void startSmsRetriever(SmsRetrieverStatusCallback callback) {
        startedAtMillis = System.currentTimeMillis();
        callback.onResult(new Status(0));
    }
}
