/*
 * Holds a result code, a Date and a request id, with no accessors.
 */
package cn.peltevan.common.model.base;

import java.util.Date;

public class BaseResult {
    private int code;
    private Date datetime;
    private String requestId;
}
