/*
 * Builds the hot-topic feed as a list of recycler models: a recommended-topics block and a group
 * header, followed by one item per topic. The first loadDynamicData call zips the recommend and
 * feed observables from MainPageDataGetter and caches the two header models in mTopData. Later
 * calls go through loadActive, which fetches only the feed and reuses those cached headers. For
 * page 1 or below, loadActive sends headers plus items; for later pages it sends items only.
 */
package cn.peltevan.gacha.module.gquan.presenter;

import cn.peltevan.common.model.HomeRecommendFeed;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.view.TopicItemView;
import cn.peltevan.gacha.module.gquan.HotTopicView;
import cn.peltevan.gacha.module.gquan.data.MainPageDataGetter;
import cn.peltevan.gacha.module.gquan.viewmodel.model.HomeTopicGroupModel;
import cn.peltevan.gacha.module.gquan.viewmodel.model.RecommendTopicEntity;
import cn.peltevan.gacha.module.gquan.viewmodel.model.RecommendTopicModel;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.presenter.BaseCachePresenter;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class HotTopicPresenter extends BaseCachePresenter<Void, HotTopicView<List<BaseRecyclerModel>>> {
    /**
     * Empty until the zip path has run once; after that it holds the recommend model and the group
     * header, which every first page reuses.
     */
    private List<BaseRecyclerModel> mTopData = new ArrayList<>();
    private MainPageDataGetter mMainPageDataGetter = new MainPageDataGetter();

    public void loadDynamicData(int page, int size, String topDate, int type) {
        if (mTopData.size() > 0) {
            loadActive(page, size, topDate, type);
        } else {
            // zip runs the combining function only after both observables have emitted, pairing
            // their first values into one list.
            Observable<List<BaseRecyclerModel>> observable = Observable.zip(mMainPageDataGetter.getRecommendTopicObservable(), mMainPageDataGetter.getHomeTopicDynamicObservable(type, page, size),
                    new Func2<List<RecommendTopicEntity>, HomeRecommendFeed, List<BaseRecyclerModel>>() {
                        @Override
                        public List<BaseRecyclerModel> call(List<RecommendTopicEntity> recommendTopics, HomeRecommendFeed dynamicTopics) {
                            RecommendTopicModel recommendTopicModel = new RecommendTopicModel();
                            //榜单只有一个
                            if (recommendTopics.size() == 1) {
                                for (RecommendTopicEntity entity : recommendTopics) {
                                    entity.showFullScreen = true;
                                }
                            }
                            recommendTopicModel.entities.addAll(recommendTopics);
                            // The headers replace any held before, so mTopData holds exactly two.
                            mTopData.clear();
                            mTopData.add(recommendTopicModel);
                            HomeTopicGroupModel homeTopicGroupModel = new HomeTopicGroupModel();
                            mTopData.add(homeTopicGroupModel);
                            List<BaseRecyclerModel> normalData = new ArrayList<>();
                            // normalData is a new list, so the list handed to the view and
                            // mTopData are separate lists that share the same header objects.
                            normalData.addAll(mTopData);
                            List<BaseRecyclerModel> topicItemModels = getAllTopics(dynamicTopics.getItems());
                            normalData.addAll(topicItemModels);
                            return normalData;
                        }
                    });
            observable.subscribe(new BaseObserver<List<BaseRecyclerModel>>() {
                @Override
                public void onNext(List<BaseRecyclerModel> models) {
                    mView.onGetHotTopics(models);
                }
            });
        }
    }

    public void loadActive(int page, int size, String topDate, int type) {
        mMainPageDataGetter.getHomeTopicDynamicData(type, page, size, new ResultCallBack<List<Topic>>() {
            @Override
            public void onSuccess(List<Topic> data) {
                // Example: page 1 yields [recommend, group, t1, t2, ...], while page 2 yields only
                // [t3, t4, ...] with no headers.
                if (page <= 1) {
                    List<BaseRecyclerModel> normalData = new ArrayList<>();
                    normalData.addAll(mTopData);
                    List<BaseRecyclerModel> topicItemModels = getAllTopics(data);
                    normalData.addAll(topicItemModels);
                    mView.onGetHotTopics(normalData);
                } else {
                    mView.onGetHotTopics(getAllTopics(data));
                }
            }

            @Override
            public void onFail(String err) {

            }

            @Override
            public void onConnectFail() {

            }
        });
    }

    /**
     * Wraps each Topic in a TopicItemModel in input order and turns on its Gquan tag. The flag is
     * set on the Topic objects passed in, so the caller's topics are changed too. An empty input
     * gives an empty list.
     */
    private List<BaseRecyclerModel> getAllTopics(List<Topic> topics) {
        List<BaseRecyclerModel> list = new ArrayList<>();
        for (Topic topic : topics) {
            BaseRecyclerModel<TopicItemView> baseRecyclerModel = new TopicItemModel();
            ((TopicItemModel) baseRecyclerModel).topic = topic;
            ((TopicItemModel) baseRecyclerModel).topic.setShowGquanTag(true);
            list.add(baseRecyclerModel);
        }
        return list;
    }
}
