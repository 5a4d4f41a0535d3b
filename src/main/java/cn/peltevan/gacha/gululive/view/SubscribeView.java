/*
 * Follow-feature view contract in which each follow, unfollow and list request reports success or
 * failure through its own callback.
 */
package cn.peltevan.gacha.gululive.view;

import cn.peltevan.gacha.gululive.view.interfaces.MvpView;

import com.peltevan.basedomain.entity.AttentionResult;

public interface SubscribeView extends MvpView {
    void onFollowSuccess(AttentionResult attentionResult);

    void onFollowFail(Throwable error);

    void onUnFollowSucess(AttentionResult result);

    void onUnFollowFail(Throwable error);

    /**
     * The list success callbacks take no arguments, unlike the follow and unfollow ones.
     */
    void onGetFollowListSuccess();

    void onGetFanListSuccess();

    void onGetFollowListFail(Throwable error);

    void onGetFanListFail(Throwable error);
}
