/*
 * Like-feature view contract: sends a like and receives the like-count result.
 */
package cn.peltevan.gacha.gululive.view;

public interface LikeView {

    int clikeLike(int type);

    void onGetLikeCountSuccess(int count);

    void onGetLikeCountFail(int errorCode);
}
