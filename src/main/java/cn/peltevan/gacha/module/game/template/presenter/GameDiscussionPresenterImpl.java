/*
 * Loads a forum's discussion list for a view. The first load fetches pinned topics and the first
 * topic page in parallel and combines them into a header block: the pinned items plus one
 * classification item. Later loads fetch topic pages by order. addList is the shared sink: page 1
 * replaces the view's data with header plus topics, later pages are appended, and the score of the
 * last topic becomes the cursor for the next request. mTopData and lastScore are the state these
 * calls share.
 */
package cn.peltevan.gacha.module.game.template.presenter;

import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.module.game.template.ResultCallBack;
import cn.peltevan.gacha.module.game.template.discussion.GameDiscussionFlow;
import cn.peltevan.gacha.module.game.template.discussion.domain.data.GameDiscussionGetter;
import cn.peltevan.gacha.module.game.template.discussion.domain.model.GameDiscussionModels;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.network.BaseObserver;

import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class GameDiscussionPresenterImpl implements GameDiscussionFlow.GameDiscussionPresenter{

    /**
     * Header rows kept between loads; an empty list means the combined first fetch has not yet
     * delivered.
     */
    private List<BaseRecyclerModel> mTopData = new ArrayList<>();
    private GameDiscussionFlow.GameDiscussionView mView ;
    private GameDiscussionGetter mGameDiscussionGetter;

    /**
     * Paging cursor sent as the score parameter; "0" requests the start of the list.
     */
    private String lastScore = "0";

    public GameDiscussionPresenterImpl(GameDiscussionFlow.GameDiscussionView view){
        this.mView = view;
        mGameDiscussionGetter = new GameDiscussionGetter();
    }

    @Override
    public void loadDiscussionTopics(String score) {
        // Once the header exists, only a topic page is fetched again, and the argument is passed
        // on as the order selector.
        if(mTopData.size() > 0){
            loadTypeTopics(1,20,score);
        } else {
            // zip emits only after both requests have emitted, so the header and the first page
            // reach the view together.
            Observable<GameDiscussionModels> observable = Observable.zip(
                    mGameDiscussionGetter.getDiscussionStickInfoObservable(mView.getForumId()),
                    mGameDiscussionGetter.getAllTopicsObservable(mView.getForumId(),score),
                    new Func2<List<Topic>, List<Topic>, GameDiscussionModels>() {
                        @Override
                        public GameDiscussionModels call(List<Topic> mStickData, List<Topic> mTopicData) {
                            return new GameDiscussionModels(mStickData,mTopicData);
                        }
                    }
            );

            observable.subscribe(new BaseObserver<GameDiscussionModels>() {
                @Override
                public void onNext(GameDiscussionModels models) {

                    // Cleared first so a repeated first load does not duplicate header rows.
                    mTopData.clear();
                    mTopData.addAll(models.stickModels);
                    mTopData.add(mGameDiscussionGetter.getTopicClassifyData(mView.getForumId()));
                    addList(1,models.topics);
                }
            });
        }
    }

    @Override
    public void loadStickTopics() {

    }

    @Override
    public void loadClassifyItems() {

    }

    @Override
    public void loadTypeTopics(final int page, int index, String orderBy) {

        // A page of 1 or lower restarts from the top and discards the cursor left by an earlier
        // load.
        if(page <= 1){
            lastScore = "0";
        }

        // Only "0" (all topics) and "1" (best topics) start a request; any other order value
        // fetches nothing.
        if(orderBy.equals("0")){
            mGameDiscussionGetter.getAllTopics(mView.getForumId(),lastScore, new ResultCallBack<List<TopicItemModel>>() {
                @Override
                public void onSuccess(List<TopicItemModel> data) {
                    addList(page,data);
                }

                @Override
                public void onFail(String msg) {
                }

                @Override
                public void onConnectFail() {
                }
            });
        }

        if(orderBy.equals("1")){
            mGameDiscussionGetter.getBestTopics(mView.getForumId(),lastScore, new ResultCallBack<List<TopicItemModel>>() {
                @Override
                public void onSuccess(List<TopicItemModel> data) {
                    addList(page,data);
                }

                @Override
                public void onFail(String msg) {
                }

                @Override
                public void onConnectFail() {
                }
            });
        }

    }

    @Override
    public void reloadTypeTopics(int page, int index, String orderBy) {

    }


    /**
     * Page 1 goes to refreshData as header plus topics; a later page goes to showList with only
     * the new topics.
     */
    private void addList(int page,List data){

        List<BaseRecyclerModel> listData = new ArrayList<>();

        if(page <= 1){
            listData.addAll(mTopData);
            listData.addAll(data);
            mView.refreshData(listData);
        }else{
            listData.addAll(data);
            mView.showList(data);
        }

        // the score of the last loaded topic is the cursor for the next page
        if(data.size() > 0){
            // Example: page 1 with two header rows and three topics gives a listData of five, so
            // the cursor becomes the score of element five, the last topic. The cast relies on
            // data being non-empty and added last.
            lastScore = ((TopicItemModel)listData.get(listData.size() - 1)).topic.getScore();
        }
    }
}
