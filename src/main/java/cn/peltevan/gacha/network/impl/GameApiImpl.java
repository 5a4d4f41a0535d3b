/*
 * Static wrappers over the game API, each turning one server call into an Observable of just the
 * payload. Every method chains the request, a map that unwraps ApiResultModel via getData() or
 * ApiResultListModel via getData().getItems(), and schedulers, so the request runs on an io thread
 * and results reach the Android main thread. Where map follows observeOn, unwrapping runs on the
 * main thread; where it precedes subscribeOn, it runs on the io thread. Nothing is sent until a
 * subscriber attaches. In the list methods a missing payload makes getItems() throw, and RxJava
 * routes that to the subscriber's onError.
 */
package cn.peltevan.gacha.network.impl;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.GameReviewComment;
import cn.peltevan.common.model.GameTimelinePoint;
import cn.peltevan.common.model.UpdateAppInfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameApiImpl {
    /**
     * Sends the update info and emits the games the server returns for it; unwrapping runs on the
     * main thread because map follows observeOn.
     */
    public static Observable<List<Game>> getUpdateGames(final UpdateAppInfo info) {
        return Network.getGameApi().getUpdateGameListInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<Game>, List<Game>>() {
                    @Override
                    public List<Game> call(ApiResultListModel<Game> data) {
                        return data.getData().getItems();
                    }
                });

    }

    /**
     * Emits the timeline points for the given timestamp, which is forwarded unchanged as an int.
     */
    public static Observable<List<GameTimelinePoint>> getPutaways(int timestamp) {
        return Network.getGameApi().getPutaways(timestamp)
                .map(new Func1<ApiResultListModel<GameTimelinePoint>, List<GameTimelinePoint>>() {
                    @Override
                    public List<GameTimelinePoint> call(ApiResultListModel<GameTimelinePoint> timelineResultModel) {
                        return timelineResultModel.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the download address for a game, platform and region as a string.
     */
    public static Observable<String> getGameUrl(long gameId, String plaform, String useregionid) {
        return Network.getGameApi().getDownloadUrl(gameId, plaform, useregionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<Object>, String>() {
                    @Override
                    public String call(ApiResultModel<Object> objectApiResultModel) {
                        // The payload is typed as Object, so the string is whatever its toString()
                        // gives; a null payload throws here and ends in onError.
                        return objectApiResultModel.getData().toString();
                    }
                });
    }

    public static Observable<GameReview> getGameReview(long id) {
        return Network.getGameApi().getGameReview(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GameReview>, GameReview>() {
                    @Override
                    public GameReview call(ApiResultModel<GameReview> gameReviewApiResultModel) {
                        return gameReviewApiResultModel.getData();
                    }
                });
    }

    /**
     * Requests one page of users who liked the review; the page size is fixed at 20, so callers
     * paging through advance only page.
     */
    public static Observable<List<User>> getGameReviewLikers(long id, int page) {
        return Network.getGameApi()
                .getGameReviewLikers(id, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<User>, List<User>>() {
                    @Override
                    public List<User> call(ApiResultListModel<User> userApiResultModel) {
                        return userApiResultModel.getData().getItems();
                    }
                });
    }

    /**
     * likeReview and unLikeReview both emit the review as the server returns it after the change.
     */
    public static Observable<GameReview> likeReview(long id) {
        return Network.getGameApi().likeReview(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GameReview>, GameReview>() {
                    @Override
                    public GameReview call(ApiResultModel<GameReview> GameReviewApiResultModel) {
                        return GameReviewApiResultModel.getData();
                    }
                });
    }

    public static Observable<GameReview> unLikeReview(long id) {
        return Network.getGameApi().unLikeReview(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GameReview>, GameReview>() {
                    @Override
                    public GameReview call(ApiResultModel<GameReview> apiResultModel) {
                        return apiResultModel.getData();
                    }
                });
    }

    /**
     * Requests one page of the review's comments, 20 per page, with a further fixed argument of 2
     * forwarded unchanged.
     */
    public static Observable<List<GameReviewComment>> getReviewComments(long id, int page) {
        return Network.getGameApi()
                .getReviewComments(id, page, 20, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultListModel<GameReviewComment>, List<GameReviewComment>>() {
                    @Override
                    public List<GameReviewComment> call(ApiResultListModel<GameReviewComment> comment) {
                        return comment.getData().getItems();
                    }
                });
    }

    /**
     * Posts the comment text for the review with the given id and emits the created comment as the
     * server returns it.
     */
    public static Observable<GameReviewComment> postReviewComment(long id, String commentStr) {
        return Network.getGameApi()
                .postReviewComment(id, commentStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ApiResultModel<GameReviewComment>, GameReviewComment>() {
                    @Override
                    public GameReviewComment call(ApiResultModel<GameReviewComment> comment) {
                        return comment.getData();
                    }
                });
    }

    /**
     * Unlike the review comment methods, the caller chooses count here; the trailing 1 is
     * forwarded unchanged, and unwrapping runs on the io thread since map precedes subscribeOn.
     */
    public static Observable<List<GameComment>> getGameComment(Long gameId, int page, int count) {
        return Network.getGameApi()
                .getGameCommentList(gameId, page, count, 1)
                .map(new Func1<ApiResultListModel<GameComment>, List<GameComment>>() {
                    @Override
                    public List<GameComment> call(ApiResultListModel<GameComment> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits one page of articles for the game; page and position are forwarded as given.
     */
    public static Observable<List<Article>> getGameInformation(long id, int page, int position) {
        return Network.getGameApi()
                .getGameNews(id, page, position)
                .map(new Func1<ApiResultListModel<Article>, List<Article>>() {
                    @Override
                    public List<Article> call(ApiResultListModel<Article> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The platform comes from Constants.platform, not from a caller argument, so every call asks
     * for the app-wide platform.
     */
    public static Observable<List<Game>> getSimilarGame(Long gid) {
        return Network.getGameApi()
                .getSimilarGame(gid, Constants.platform)
                .map(new Func1<ApiResultListModel<Game>, List<Game>>() {
                    @Override
                    public List<Game> call(ApiResultListModel<Game> model) {
                        return model.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the current user's comment for the game, passing getData() through as returned.
     */
    public static Observable<GameComment> getMyGameComment(long id) {
        return Network.getGameApi()
                .getGameCommentByMe(id)
                .map(new Func1<ApiResultModel<GameComment>, GameComment>() {
                    @Override
                    public GameComment call(ApiResultModel<GameComment> model) {
                        return model.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
