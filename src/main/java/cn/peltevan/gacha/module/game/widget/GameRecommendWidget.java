/*
 * Shows a horizontal list of games related to one game, loaded through GamePresenter. bind sets up
 * the list and adapter, attaches this widget as the presenter's view and starts the request. The
 * result comes back through onGetGameAboutGameList. Owners call detachView when the widget goes
 * away so the presenter drops its view.
 */
package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GameDetailAboutGameAdapter;
import cn.peltevan.gacha.gquan.module.detail.presenter.GamePresenter;
import cn.peltevan.gacha.gquan.module.detail.views.GameView;

import java.util.List;

public class GameRecommendWidget implements GameView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_game_recommend)
    LinearLayout llGameRecommend;

    private GameDetailAboutGameAdapter gameDetailAboutGameAdapter;
    GamePresenter gamePresenter;

    private View view;
    private Context context;

    public static GameRecommendWidget builder(Context context) {
        GameRecommendWidget widget = new GameRecommendWidget();
        widget.context = context;
        widget.view = LayoutInflater.from(context).inflate(R.layout.widget_game_recommend, null);
        ButterKnife.bind(widget, widget.view);
        return widget;
    }

    /**
     * Returns null for a null game. Each call creates a new adapter and presenter and replaces the
     * fields, so detachView reaches only the presenter from the latest call.
     */
    public GameRecommendWidget bind(Game game) {
        if (null == game) {
            return null;
        }
        //相关游戏
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        gameDetailAboutGameAdapter = new GameDetailAboutGameAdapter(context);
        recyclerView.setAdapter(gameDetailAboutGameAdapter);
        gamePresenter = new GamePresenter();
        gamePresenter.attachView(this);
        // The query uses the game's id and the platform constant; results come back through the
        // callbacks below.
        gamePresenter.getGameAboutGame(game.getId(), Constants.platform);

        return this;
    }

    public View getView() {
        return view;
    }

    public void detachView() {
        if (gamePresenter != null) {
            gamePresenter.detachView();
        }
    }

    /**
     * This widget does not use topic results.
     */
    @Override
    public void onGetGameTopicSuccess(List<Topic> topicList) {

    }

    @Override
    public void onGetGameTopicFail(Throwable e) {

    }

    @Override
    public void onGetGameAboutGameList(List<Game> gameList) {
        // A null or empty answer hides the whole recommend block instead of showing an empty row.
        if (gameList != null && gameList.size() > 0) {
            gameDetailAboutGameAdapter.setData(gameList);
        } else {
            llGameRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * On failure nothing changes, so the section keeps its empty list.
     */
    @Override
    public void onGetGameAboutListFail(Throwable e) {

    }
}
