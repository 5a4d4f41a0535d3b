/*
 * Result holder for routed calls: resultCode is 0 on success and one of the negative constants on
 * error, and a single result or a list carries the data.
 */
package com.peltevan.gulutool.router.model;

import java.util.List;

public class RouterResult<T> {
    public int resultCode = 0;
    public final static int ROUTER_CALL_ERROR = -1;
    public final static int ROUTER_PATH_ERROR = -2;
    public final static int ROUTER_PARAMETER_ERROR = -3;
    public final static int ROUTER_CALL_ITERATORED = -4;
    public final static int ROUTER_SUCCESS = 0;
    public String errorDescription;
    public  T result;
    public List<T> resultList;
}
