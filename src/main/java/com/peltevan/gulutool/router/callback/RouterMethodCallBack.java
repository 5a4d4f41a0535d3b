package com.peltevan.gulutool.router.callback;

import com.peltevan.gulutool.router.model.RouterResult;

/**
 * receives the result of a routed method call.
 */
public interface RouterMethodCallBack {
    /**
     * Check resultCode against ROUTER_SUCCESS before relying on result or resultList.
     */
    void call(RouterResult t);
}
