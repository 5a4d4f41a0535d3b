/*
 * Payment view callback reporting whether a payment succeeded or failed.
 */
package cn.peltevan.gacha.gululive.view;

import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

public interface PayResultView extends MvpView {
    void onPayResult(boolean result);
}
