package com.peltevan.basedomain.constant;

/**
 * Cache keys shared by the use cases.
 */
public class GlobalValue {
    /** When the personal messages were last asked for. */
    public static final String MSG_REQUEST_TIME = "msg_request_time";
}
