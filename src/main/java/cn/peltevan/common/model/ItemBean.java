/*
 * Declares no fields or methods, so an instance holds no data.
 */
package cn.peltevan.common.model;

public class ItemBean {
}
