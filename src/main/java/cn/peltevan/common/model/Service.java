/*
 * Adds no members to IdNameModel; it names the element type of the config's services list.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.base.IdNameModel;

public class Service extends IdNameModel {

}
