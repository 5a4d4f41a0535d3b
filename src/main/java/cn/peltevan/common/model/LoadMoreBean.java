/*
 * Serializable type with no fields or methods, so an instance holds no data.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class LoadMoreBean implements Serializable {

}
