/*
 * Contract implemented by BaseUseCase, whose default getKey returns null.
 */
package com.peltevan.basedomain.usecase.base;

public interface UseCase {

    /**
     * 获取当前Usecase请求的key标识
     * @return
     */
    public String getKey();
}
