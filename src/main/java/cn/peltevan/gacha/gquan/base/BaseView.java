package cn.peltevan.gacha.gquan.base;

/**
 * Marker type bounding the view a BasePresenter may hold.
 */
public interface BaseView {
}
