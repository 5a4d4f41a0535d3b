/*
 * Loads the discussion tab's data for one game. Each Observable method builds a request from
 * GameDiscussionApi, maps the response envelope to its list of topics, runs the request on the IO
 * scheduler and delivers results on the Android main thread. The callback methods subscribe to
 * those Observables, wrap each Topic in a list-row model and hand the list to a ResultCallBack.
 * The Observable methods are public so callers can also combine or subscribe to them directly. The
 * classify tabs are built locally with no network call.
 */
package cn.peltevan.gacha.module.game.template.discussion.domain.data;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.discussion.domain.GameDiscussionApi;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.StickInfoModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicClassifyItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicsClassifysModel;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GameDiscussionGetter {

    /**
     * 获取置顶消息
     */
    public void getDiscussionStickInfo(long gameId, final ResultCallBack<List<StickInfoModel>> callBack) {

        // The callback is reached only from onNext, on the main thread. This class overrides
        // nothing else of BaseObserver, so errors go to whatever BaseObserver does.
        getDiscussionStickInfoObservable(gameId)
                .subscribe(new BaseObserver<List<Topic>>() {
                    @Override
                    public void onNext(List<Topic> model) {
                        callBack.onSuccess(stickTopicModelCovert(model));
                    }
                });

    }

    /**
     * Requests up to 20 pinned topics in descending order, with stuck set to yes, followed set to
     * no and sinceScore "0". The map step strips the ApiResultList envelope, so subscribers
     * receive a plain List<Topic>.
     */
    public Observable getDiscussionStickInfoObservable(long gameId) {
        return ApiService.getApi(GameDiscussionApi.class)
                .getDiscussionStickTopic(gameId, "", YesNo.no, 20, Order.desc, "0", YesNo.yes)
                .map(new Func1<ApiResultList<Topic>, List<Topic>>() {
                    @Override
                    public List<Topic> call(ApiResultList<Topic> topicApiResultList) {
                        return topicApiResultList.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 置顶消息转化为界面定义的数据结构
     */
    private List<StickInfoModel> stickTopicModelCovert(List<Topic> topic) {
        List<StickInfoModel> stickInfoModels = new ArrayList<>();
        // Keeps the server order and makes one StickInfoModel per topic, so an empty response
        // yields an empty list.
        for (int i = 0; i < topic.size(); i++) {
            StickInfoModel model = new StickInfoModel();
            model.topic = topic.get(i);
            stickInfoModels.add(model);
        }

        return stickInfoModels;
    }

    /**
     * 获取所有主题类型数据
     */
    public void getTopicClassify(long gameId, ResultCallBack<TopicsClassifysModel> callBack) {

        // Synchronous: no request is made, so the callback fires before this method returns.
        TopicsClassifysModel topics = getTopicClassifyData(gameId);

        callBack.onSuccess(topics);
    }


    /**
     * Builds exactly two tabs in a fixed order: "全部" with id ID_TYPW_ALL, selected, then "精华" with
     * id ID_TYPW_BEST. TopicClassifyView binds its two labels by index 0 and 1, so reordering or
     * adding items changes which tab each label controls.
     */
    public TopicsClassifysModel getTopicClassifyData(long gameId) {
        TopicsClassifysModel topics = new TopicsClassifysModel();

        TopicClassifyItemModel topicItemModel_all = new TopicClassifyItemModel();
        topicItemModel_all.title = "全部";
        topicItemModel_all.id = TopicClassifyItemModel.ID_TYPW_ALL;
        topicItemModel_all.selected = true;

        TopicClassifyItemModel topicItemModel_best = new TopicClassifyItemModel();
        topicItemModel_best.title = "精华";
        topicItemModel_best.id = TopicClassifyItemModel.ID_TYPW_BEST;

        topics.items.add(topicItemModel_all);
        topics.items.add(topicItemModel_best);

        return topics;

    }

    /**
     * 所有主题
     */
    public void getAllTopics(long gameId, String sinceScore, final ResultCallBack<List<TopicItemModel>> callBack) {
        getAllTopicsObservable(gameId, sinceScore)
                .subscribe(new BaseObserver<List<Topic>>() {
                    @Override
                    public void onNext(List<Topic> topics) {
                        callBack.onSuccess(getAllTopics(topics));
                    }
                });
    }

    /**
     * Sends a page size of 20 in descending order, paged by sinceScore, with stuck set to no.
     * recommend is passed as null, so Retrofit omits it.
     */
    public Observable getAllTopicsObservable(long gameId, String sinceScore) {
        return ApiService.getApi(GameDiscussionApi.class)
                .getDiscussionAllTopic(gameId, "", YesNo.no, 20, Order.desc, null, sinceScore, YesNo.no)
                .map(new Func1<ApiResultList<Topic>, List<Topic>>() {
                    @Override
                    public List<Topic> call(ApiResultList<Topic> topicApiResultList) {
                        return topicApiResultList.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 精华主题
     */
    public void getBestTopics(long gameId, String sinceScore, final ResultCallBack<List<TopicItemModel>> callBack) {
        getBestTopicsObservable(gameId, sinceScore)
                .subscribe(new BaseObserver<List<Topic>>() {
                    @Override
                    public void onNext(List<Topic> topics) {
                        // Reuses the same Topic-to-TopicItemModel conversion as the full list, so
                        // both tabs produce the same row type.
                        callBack.onSuccess(getAllTopics(topics));
                    }
                });
    }

    /**
     * sinceScore is converted with Long.parseLong for the sinceId parameter. A null or non-numeric
     * value therefore throws NumberFormatException before any request is built. stuck is passed as
     * null, so it is omitted.
     */
    public Observable getBestTopicsObservable(long gameId, String sinceScore) {
        return ApiService.getApi(GameDiscussionApi.class)
                .getDiscussionBestTopic(gameId, YesNo.no, 20, Order.desc, YesNo.yes, Long.parseLong(sinceScore), null)
                .map(new Func1<ApiResultList<Topic>, List<Topic>>() {
                    @Override
                    public List<Topic> call(ApiResultList<Topic> topicApiResultList) {
                        return topicApiResultList.getData().getItems();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps each Topic in a TopicItemModel in server order. This private overload takes a
     * List<Topic> and is separate from the public getAllTopics that takes a game id.
     */
    private List<TopicItemModel> getAllTopics(List<Topic> topic) {
        List<TopicItemModel> topicItemModels = new ArrayList<>();
        for (int i = 0; i < topic.size(); i++) {
            TopicItemModel model = new TopicItemModel();
            model.topic = topic.get(i);
            topicItemModels.add(model);
        }

        return topicItemModels;
    }


}
