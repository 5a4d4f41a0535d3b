package com.tencent.mm.sdk.modelpay;

/**
 * Stand-in for the WeChat SDK's (old package, not served) PayReq: the fields of a WeChat pay
 * request, as the server signed them.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
