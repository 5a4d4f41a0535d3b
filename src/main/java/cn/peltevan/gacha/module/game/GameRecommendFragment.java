/*
 * Shows a recommended-games list with pull-to-refresh. Opening the view starts a refresh, and the
 * layout's refresh callback issues two requests in sequence. The first supplies the main game
 * items; only after it succeeds, the second supplies the home recommendations that decide the top
 * items, the extra items and the placeholder rows. The list from the first response is kept in
 * recommends and edited in place by the second callback before it goes to the adapter. Each
 * request first cancels the previous one through the shared subscription field.
 */
package cn.peltevan.gacha.module.game;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GameRecommendAdapter;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.gacha.module.daily.recommend.WrappedLinearLayoutManager;
import cn.peltevan.gacha.module.widget.GuluListRefreshViewHolder;
import cn.peltevan.gacha.module.widget.ListDividerDecoration;
import cn.peltevan.gacha.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.d.c;
import rx.d_2;

public class GameRecommendFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate
{

    private static final String TAG = "GameRecommendFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_widget)
    BGARefreshLayout swipeRefreshWidget;

    private GameRecommendAdapter adapter;

    /**
     * This is replaced by the first response's item list on every refresh, so rows from an earlier
     * refresh are not carried over.
     */
    private List<GameRecommend> recommends = new ArrayList<>();


    public static GameRecommendFragment newInstance() {
        GameRecommendFragment fragment = new GameRecommendFragment();
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_game_recommend, container, false);
        ButterKnife.bind(this, rootView);

        initViews();

        return rootView;
    }

    private void initViews() {
        swipeRefreshWidget.setDelegate(this);
        GuluListRefreshViewHolder refreshViewHolder = new GuluListRefreshViewHolder(getActivity(),true);
        swipeRefreshWidget.setRefreshViewHolder(refreshViewHolder);
        // The load-more view is enabled, but the load-more callback below ends it at once, so the
        // list never grows beyond one refresh.
        swipeRefreshWidget.setIsShowLoadingMoreView(true);
        WrappedLinearLayoutManager layoutManager=new WrappedLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GameRecommendAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        swipeRefreshWidget.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops the load-more view right away; returning false reports that no loading was
        // started.
        swipeRefreshWidget.endLoadingMore();
        return false;
    }

    private void loadData() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Drops any request still running, so a repeated pull cannot deliver two responses into
        // the same list.
        cancelSubscription();
        subscription = ApiClient.getInstance().getGameApi().listRecommendGames(1,8, Constants.with,Constants.platform)
            .d(c.e())
            .a(AndroidSchedulers.mainThread())
            .b(new d_2() {
                @Override
                public void onNext(Object o) {
                    // The subscriber is untyped and receives the response as Object, so it is cast
                    // to the list model here.
                    handleFirstPage((ApiResultListModel<GameRecommend>) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("game_column", "onError: ", e);
                    ToastUtils.show(getActivity(),getString(R.string.tip_game_text_load_fail), 0);
                    // After this failure the second request never runs, so the refresh indicator
                    // has to be stopped here.
                    swipeRefreshWidget.endRefreshing();
                }

                public void handleFirstPage(ApiResultListModel<GameRecommend> model) {
                    recommends = model.getData().getItems();
                    // This is chained rather than started in parallel because handleHomePage
                    // inserts rows into the list this response just stored.
                    loadHomeRecommendations();
                }
            });

    }

    private void loadHomeRecommendations() {
        // Replaces the finished first subscription with this one.
        cancelSubscription();
        subscription = ApiClient.getInstance().getGameApi().listHomeRecommendGames(1,8,Constants.platform)
            .d(c.e())
            .a(AndroidSchedulers.mainThread())
            .b(new d_2() {
                @Override
                public void onNext(Object o) {
                    handleHomePage((ApiResultListModel<GameRecommend>) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("game_column", "onError: ", e);
                    ToastUtils.show(getActivity(),getActivity().getString(R.string.tip_game_text_load_fail), 0);
                    swipeRefreshWidget.endRefreshing();
                }

                public void handleHomePage(ApiResultListModel<GameRecommend> model) {
                    swipeRefreshWidget.endRefreshing();
                    GameRecommend banner = new GameRecommend();
                    // The banner row is a blank model at index 0, which pushes the first
                    // response's items down by one.
                    recommends.add(0,banner);

                    List<GameRecommend> bdlGames = model.getData().getItems();

                    // With a null or empty home list, only the banner is inserted and this method
                    // assigns no row types.
                    if (bdlGames != null && bdlGames.size() > 0) {

                        // At most the first two home items become the adapter's top items.
                        List<GameRecommend> bdl = new ArrayList<GameRecommend>();
                        bdl.add(bdlGames.get(0));
                        if (bdlGames.size() > 1) {
                            bdl.add(bdlGames.get(1));
                        }

                        adapter.setTopItems(bdl);

                        // 推荐位插入
                        GameRecommend gnRecommend = new GameRecommend();
                        // The placeholder goes after the third row, or at the end of a short list.
                        // With 8 first-response items plus the banner (9 rows) it lands at index
                        // 3; with none it lands at index 1, right after the banner.
                        recommends.add(Math.min(3, recommends.size()),gnRecommend);

                        //绑定
                        for (int i = 0; i < recommends.size(); i++) {
                            if (i == 0) {
                                recommends.get(i).setType(GameRecommend.Type.banner);
                            } else if (recommends.get(i) == gnRecommend) {
                                recommends.get(i).setType(GameRecommend.Type.gn_recommend);
                            } else if (i == 1) {
                                recommends.get(i).setType(GameRecommend.Type.gz_share);
                            } else {
                                recommends.get(i).setType(GameRecommend.Type.gulu_game);
                            }
                        }

                        //更多入口
                        if (bdlGames.size() > 2) {

                            List<GameRecommend> othersBdl = new ArrayList<>();
                            for (int i = 2; i < bdlGames.size(); i++) {
                                othersBdl.add(bdlGames.get(i));
                            }
                            adapter.setOtherItems(othersBdl);

                            GameRecommend historyColumn = new GameRecommend();
                            historyColumn.setType(GameRecommend.Type.history_column);
                            recommends.add(historyColumn);

                        }
                    }

                    // This runs whether or not the home list had items, so on success the adapter
                    // always receives the edited list.
                    adapter.setItems(recommends);
                }
            });
    }
}
