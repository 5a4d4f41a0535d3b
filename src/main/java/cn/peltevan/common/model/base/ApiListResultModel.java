package cn.peltevan.common.model.base;

import java.util.List;

public class ApiListResultModel<T> extends ApiResultModel<List<T>> {
}
