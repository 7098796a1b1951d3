// Stand-in for the auth error mapping: a backend error message ("CODE" or "CODE : detail") to a Status.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class AuthErrorMapper {
    /**
     * Only these ten backend codes are mapped, so USER_DISABLED gets 17499 in this stub, while
     * Firebase Auth maps it to its own user-disabled code.
     */
    static final Map<String, Integer> CODES = Map.ofEntries(
            Map.entry("EMAIL_EXISTS", 17007),
            Map.entry("INVALID_EMAIL", 17008),
            Map.entry("INVALID_PASSWORD", 17009),
            Map.entry("EMAIL_NOT_FOUND", 17011),
            Map.entry("PROVIDER_ALREADY_LINKED", 17015),
            Map.entry("INVALID_ID_TOKEN", 17017),
            Map.entry("INVALID_REFRESH_TOKEN", 17017),
            Map.entry("WEAK_PASSWORD", 17026),
            Map.entry("INVALID_CODE", 17044),
            Map.entry("INTERNAL_SUCCESS_SIGN_OUT", 17091));

    public static Status toStatus(String message) {
        String code = message;
        String detail = null;
        int colon = message.indexOf(':');
        if (colon >= 0) {
            code = message.substring(0, colon).trim();
            detail = message.substring(colon + 1).trim();
        }
        Integer status = CODES.get(code);
        return new Status(status == null ? 17499 : status, detail == null ? code : detail);
    }
}
