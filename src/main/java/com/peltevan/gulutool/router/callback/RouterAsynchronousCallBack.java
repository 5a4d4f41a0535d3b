package com.peltevan.gulutool.router.callback;

import java.util.List;

/**
 * @param <T> type of the data passed to callBack;
 *            when a series of data has to be returned instead of a single one,
 *            the List<T> overload of callBack can be used.
 */
public interface RouterAsynchronousCallBack<T> {
    void callBack(T t);
    /**
     * Implementers must provide both overloads, even if only one is ever used.
     */
    void callBack(List<T> list);
}
