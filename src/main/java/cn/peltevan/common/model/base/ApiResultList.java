/*
 * Names an ApiResultModel whose payload is an ApiListModel of T, so list responses can be declared
 * as one type.
 */
package cn.peltevan.common.model.base;

public class ApiResultList<T> extends ApiResultModel<ApiListModel<T>>{

}
