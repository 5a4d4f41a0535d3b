/*
 * Declares an empty public class with no fields, methods or state.
 */
package cn.peltevan.gacha.gquan.module.gquan.event;

public class RefreshEvent {
}
