/*
 * Reports a GScoreResult or a Throwable; GFChangeView extends it, so its implementers receive
 * these too.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.GScoreResult;

public interface GetGScoreView extends MvpView {
    void onGetGScoreSuccess(GScoreResult gScoreResult);
    void onGetGScoreFail(Throwable throwable);
}
