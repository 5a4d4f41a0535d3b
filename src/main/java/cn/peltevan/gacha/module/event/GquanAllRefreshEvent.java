/*
 * Carries no fields or methods, so an instance holds no data.
 */
package cn.peltevan.gacha.module.event;

public class GquanAllRefreshEvent {

}
