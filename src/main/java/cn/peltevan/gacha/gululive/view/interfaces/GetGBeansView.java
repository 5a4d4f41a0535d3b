/*
 * Reports a GetBeanResult on success, or the Throwable when the GBeans request fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.GetBeanResult;

public interface GetGBeansView extends MvpView {
    void onGetGBeansSuccess(GetBeanResult result);
    void onGetGBeansFail(Throwable throwable);
}
