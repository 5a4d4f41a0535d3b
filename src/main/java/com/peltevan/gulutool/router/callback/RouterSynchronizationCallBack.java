package com.peltevan.gulutool.router.callback;

import java.util.HashMap;

/**
 * @param <T> the data returned by callBack
 */
public interface RouterSynchronizationCallBack<T> {
    /**
     * 
     * @param parameters match with the key of InjectParameters
     * @param callBack this callback is used for asynchronousCall
     * @return the data produced by the call
     */
    T callBack(HashMap parameters,RouterAsynchronousCallBack callBack);
}
