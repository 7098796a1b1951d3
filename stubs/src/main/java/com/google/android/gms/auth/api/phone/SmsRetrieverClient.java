// Stand-in for the SMS retriever API client, whose start call is the key handle's kind 5.
package com.google.android.gms.auth.api.phone;

public class SmsRetrieverClient {
}
