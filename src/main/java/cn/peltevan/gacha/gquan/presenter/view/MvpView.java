/*
 * Base view contract that receives an error message as a string.
 */
package cn.peltevan.gacha.gquan.presenter.view;

public interface MvpView {

    void onError(String errorMsg);
}
