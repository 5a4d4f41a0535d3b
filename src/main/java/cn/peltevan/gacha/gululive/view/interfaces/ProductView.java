/*
 * Delivers a list of GDProduct entries, or the failure that prevented loading it.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.GDProduct;

import java.util.List;

public interface ProductView extends MvpView {
    void onGetProductSuccess(List<GDProduct> rechargeOptions);
    void onGetProductFail(Throwable throwable);
}
