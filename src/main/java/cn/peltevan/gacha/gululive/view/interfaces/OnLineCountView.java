/*
 * Delivers the online count as a String, or the failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface OnLineCountView extends MvpView {

    void getOnlineCountSuccess(String s);

    void getOnlineCountFail(Throwable throwable);
}
