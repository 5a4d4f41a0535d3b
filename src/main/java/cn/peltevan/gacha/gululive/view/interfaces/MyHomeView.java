/*
 * Callbacks a presenter uses to deliver a Me result or its failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.Me;

public interface MyHomeView extends MvpView {

    void onGetMyInfoSuccess(Me me);

    void onGetMyInfoFail(Throwable e);
}
