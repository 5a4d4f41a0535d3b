package cn.peltevan.gacha.gululive.presenters;

import android.support.annotation.UiThread;

import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

/**
 * 这个接口被作为 视图层（ view ）与 抽象的 Presenter 之间的合同 contract ，定义了方法来绑定 attaching
 * 和 分离 detaching
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * 绑定视图
     */
    @UiThread void attachView(V view);

    /**
     * 分离视图
     */
    @UiThread void detachView();
}
