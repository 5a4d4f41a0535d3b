/*
 * Binds the result wrapper's payload type to a list model of T.
 */
package cn.peltevan.common.model.base;

public class ApiResultListModel<T> extends ApiResultModel<ApiListModel<T>> {
}
