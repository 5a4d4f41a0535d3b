/*
 * Adds nothing to ApiResultModel and keeps the same data, code and errorMessage fields.
 */
package cn.peltevan.common.model.base;

public class ApiResultModelWithExtra<T> extends ApiResultModel<T> {
}
