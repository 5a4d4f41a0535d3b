/*
 * Adds success and failure callbacks for a He result to the follow and unfollow callbacks of
 * FollowView.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.He;

public interface HisHomeView extends FollowView{
    void onGetHisHomeSuccess(He he);
    void onGetHisHomeFail(Throwable throwable);

}
