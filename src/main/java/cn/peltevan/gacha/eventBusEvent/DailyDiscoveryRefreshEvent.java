package cn.peltevan.gacha.eventBusEvent;

/**
 * An empty event class that carries no data; its type alone is the signal.
 */
public class DailyDiscoveryRefreshEvent {
}
