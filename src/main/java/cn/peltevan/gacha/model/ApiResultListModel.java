package cn.peltevan.gacha.model;

/**
 * Shorthand for a result whose payload is a list wrapper of T, so callers need not nest the
 * generics.
 */
public class ApiResultListModel<T> extends ApiResultModel<ApiListModel<T>> {
}
