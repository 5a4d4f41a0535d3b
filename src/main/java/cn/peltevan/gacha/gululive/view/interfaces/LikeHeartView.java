package cn.peltevan.gacha.gululive.view.interfaces;

/**
 *  主播点亮爱心
 */
public interface LikeHeartView extends MvpView {
}
