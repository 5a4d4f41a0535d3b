/*
 * View contract that adds a load-completion callback to MvpView's error callback.
 */
package cn.peltevan.gacha.gquan.presenter.view;

public interface BaseView extends MvpView {

    void onLoadeComplete();

}
