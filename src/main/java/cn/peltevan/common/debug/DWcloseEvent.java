/*
 * Empty marker event that DebugHolder posts on the default EventBus after closing the debug
 * window.
 */
package cn.peltevan.common.debug;

public class DWcloseEvent {
}
