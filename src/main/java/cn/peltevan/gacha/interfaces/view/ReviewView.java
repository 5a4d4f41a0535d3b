/*
 * Callbacks a view implements to receive one GameReview result or the Throwable of a failure.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.common.model.GameReview;
import cn.peltevan.gacha.gquan.base.BaseView;

public interface ReviewView extends  BaseView {
    void onGetReviewListFail(Throwable throwable);
    void onGetReviewListSuccess(GameReview reviewList);
}
