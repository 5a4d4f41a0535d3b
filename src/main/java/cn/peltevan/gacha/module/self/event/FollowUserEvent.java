/*
 * Declares no fields or methods, so any meaning lies in the type itself.
 */
package cn.peltevan.gacha.module.self.event;

public class FollowUserEvent {
}
