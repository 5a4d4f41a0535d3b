package cn.peltevan.gacha.data.callback;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameReview;

/**
 * Told what became of a request for a game review or comment: the one that loaded, or the error.
 */
public interface CommentCallback {

    void onReviewLoaded(GameReview gameReview);

    void onCommentLoaded(GameComment gameComment);

    /** The request could not be made or its answer read. */
    void onError(Throwable e);

    /** The server refused the request. */
    void onFailure(Throwable e);
}
