/*
 * An empty class with no fields or methods, so its instances carry nothing but their type.
 */
package cn.peltevan.gacha.module.gquan.event;

public class RefreshMyGquanEvent {
}
