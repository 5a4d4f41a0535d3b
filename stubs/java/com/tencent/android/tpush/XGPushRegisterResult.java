package com.tencent.android.tpush;

/**
 * Stand-in for the XG push SDK's (not served) XGPushRegisterResult: the device token that a
 * registration gave.
 */
public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
