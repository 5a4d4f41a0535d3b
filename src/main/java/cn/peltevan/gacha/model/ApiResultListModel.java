/*
 * Fixes ApiResultModel's payload to an ApiListModel of T for list responses.
 */
package cn.peltevan.gacha.model;

import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultModel;

public class ApiResultListModel<T> extends ApiResultModel<ApiListModel<T>> {
}
