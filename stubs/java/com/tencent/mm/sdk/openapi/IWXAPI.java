package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's (old package, not served) IWXAPI: the link to the WeChat app.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** False when the request can't reach WeChat. */
    boolean sendReq(PayReq req);
}
