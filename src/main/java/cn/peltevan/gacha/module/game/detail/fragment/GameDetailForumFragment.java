/*
 * Shows a game's forum topics as a paged list. The game arrives in the fragment arguments. The
 * base list fragment drives paging through initDataGetter and loadData, and each response is
 * wrapped into list models and passed back through onDataLoaded. The game sits in one field that
 * the statistics extras and every request read, so it must be set in onCreate before either runs.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicItemModel;
import cn.peltevan.gacha.network.BaseObserver;

import com.peltevan.gulutool.fragment.BaseAdaptiveRecyclerViewFragment;
import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailForumFragment extends BaseAdaptiveRecyclerViewFragment {

    private static final String TAG = "GameDetailForumFragment";

    private static final String KEY_GAME = "game";

    private Game game;

    /**
     * Packs the game as a Serializable argument, so the fragment gets it back from its arguments
     * when it is created again.
     */
    public static GameDetailForumFragment newInstance(Game game) {
        GameDetailForumFragment fragment = new GameDetailForumFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME, game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getArguments()!=null){
            game = (Game) getArguments().getSerializable(KEY_GAME);
        }
        // Sets the page size to 10 before the base class onCreate runs; initDataGetter later
        // passes this same count as num to loadData.
        setCount(10);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getStatisticsPageUrl() {
        return "games/detail/forum";
    }

    @Override
    public Map<String, Object> getStatisticsExtras() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId",game.getId());
        return map;
    }

    /**
     * The first load passes "0" as lastId, which parses to a since value of 0, the same as an
     * empty lastId would give.
     */
    @Override
    public void initDataGetter() {
        //直接使用接口获取
        loadData(getPage(),getCount(),"0");
    }

    @Override
    public void initShow() {
        //不执行操作话题展示
    }

    /**
     * An empty lastId maps to 0; any other value must be a decimal long or Long.parseLong throws
     * NumberFormatException. Topics are requested for the game's forum id in descending order, num
     * at a time, and the result is observed on the main thread.
     */
    @Override
    public void loadData(int page, int num, String lastId) {
        ApiService.getApi(QuanziApi.class)
                .getTopicsByForumId(game.getForumId(),null,num, Order.desc, YesNo.yes,TextUtils.isEmpty(lastId)?0:Long.parseLong(lastId), YesNo.no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ApiResultList<Topic>>(){
                    @Override
                    public void onNext(ApiResultList<Topic> topics) {
                        List<Topic> result = topics.getData().getItems();
                        //添加更多数据集
                        List<BaseRecyclerModel> addData = new ArrayList<>();
                        addData.addAll(getAllTopics(result));
                        // Hands the wrapped topics and the requested page back to the base list
                        // fragment.
                        onDataLoaded(addData,page);
                    }
                });
    }

    /**
     * Wraps each topic in a TopicItemModel in input order; an empty topic list yields an empty
     * model list.
     */
    private List<TopicItemModel> getAllTopics(List<Topic> topics){
        List<TopicItemModel> list = new ArrayList<>();
        for(Topic topic : topics){
            TopicItemModel model = new TopicItemModel();
            model.topic = topic;
            list.add(model);
        }
        return list;
    }
}
