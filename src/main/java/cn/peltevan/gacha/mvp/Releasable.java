package cn.peltevan.gacha.mvp;

/**
 * Something a screen lets go of when it closes.
 */
public interface Releasable {
    void release();
}
