package cn.peltevan.gacha.eventBusEvent;

/**
 * Field-free marker event; it carries nothing beyond its class.
 */
public class GameSelfRedShowPoint {
}
