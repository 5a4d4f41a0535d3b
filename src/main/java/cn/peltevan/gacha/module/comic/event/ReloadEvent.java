package cn.peltevan.gacha.module.comic.event;

/**
 * Asks the lists of a comic's detail screen to load their data again.
 */
public class ReloadEvent {
}
