package cn.peltevan.common.model.base;

public class ApiListResultModel<T> extends ApiResultModel<T> {
}
