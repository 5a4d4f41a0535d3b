package cn.peltevan.common.model.base;

import java.util.List;

/**
 * An ApiResultModel whose payload is a plain list.
 */
public class ApiListResultModel<T> extends ApiResultModel<List<T>> {
}
