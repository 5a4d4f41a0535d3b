/*
 * Delivers a generated PayOrder to the view, or the failure that stopped it.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.PayOrder;

public interface PayView extends MvpView {
    void onGenerateOrderSuccess(PayOrder payOrder);

    void onGenerateOrderFail(Throwable throwable);
}
