package cn.peltevan.gacha.event;

/**
 * Empty marker event with no fields; only its type carries meaning.
 */
public class LikedEvent {
}
