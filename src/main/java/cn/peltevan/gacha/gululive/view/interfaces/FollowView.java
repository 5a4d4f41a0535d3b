/*
 * Separate success and failure callbacks for follow and unfollow, with each success carrying an
 * AttentionResult.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.AttentionResult;

public interface FollowView extends MvpView {
    void onFollowSuccess(AttentionResult result);

    void onFollowFail(Throwable throwable);

    void onUnFollowSuccess(AttentionResult result);

    void onUnFollowFail(Throwable throwable);
}
