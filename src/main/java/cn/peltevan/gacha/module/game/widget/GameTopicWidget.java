/*
 * Builds a standalone view that shows a horizontal row of topics recommended for one game, and
 * implements GameView so that a GamePresenter can hand the results back to it. Callers first use
 * builder to inflate and bind the layout, then bind with a game to wire the list and start the
 * topic request, then getView to place the view, and finally detachView. When the topic result is
 * empty or fails, the whole recommendation block is hidden rather than left as an empty row.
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

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.RecommendTopicAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.presenter.GamePresenter;
import cn.peltevan.gacha.gquan.module.detail.views.GameView;

import java.util.List;

import rx.functions.Func1;

public class GameTopicWidget implements GameView {

    private static final String TAG = GameTopicWidget.class.getSimpleName();

    Context context;
    View view;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_game_recommend)
    LinearLayout llGameRecommend;

    private RecommendTopicAdapter recommendTopicAdapter;

    GamePresenter gamePresenter;

    /**
     * Inflates the layout with no parent and binds the annotated fields to it. bind writes to
     * those fields, so it must run after this.
     */
    public static GameTopicWidget builder(Context context) {
        GameTopicWidget instance = new GameTopicWidget();
        instance.context = context;
        instance.view = LayoutInflater.from(context).inflate(R.layout.widget_game_recommend, null);
        ButterKnife.bind(instance, instance.view);

        return instance;
    }

    /**
     * A null game returns null with nothing set up and no request sent. Otherwise it builds a
     * horizontal list and adapter, attaches a fresh presenter to this widget, asks for the game's
     * topics, and returns this so calls can be chained.
     */
    public GameTopicWidget bind(Game game) {

        if (game == null) {
            return null;
        }
        tvTitle.setText("帖子推荐");

        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recommendTopicAdapter = new RecommendTopicAdapter(context);
        // Tapping a topic opens its detail screen. The callback's Void result is not used, so it
        // returns null.
        recommendTopicAdapter.setItemClickListener(new Func1<Topic, Void>() {
            @Override
            public Void call(Topic topic) {
                TopicDetailActivity.launch(context,topic,false);
                return null;
            }
        });
        recyclerView.setAdapter(recommendTopicAdapter);

        // Each bind call makes a new presenter, so detachView reaches only the most recent one.
        gamePresenter = new GamePresenter();
        gamePresenter.attachView(this);

        gamePresenter.getGameTopic(game.getId());

        return this;
    }

    public View getView() {
        return view;
    }

    /**
     * Does nothing if bind never attached a presenter, for example when bind received a null game.
     */
    public void detachView(){
        if(gamePresenter!=null) gamePresenter.detachView();
    }

    /**
     * Uses the adapter created in bind. A null or empty list hides the section instead of showing
     * an empty row.
     */
    @Override
    public void onGetGameTopicSuccess(List<Topic> tList) {
        if (tList != null && tList.size() > 0) {
            recommendTopicAdapter.setData(tList);
        } else {
            llGameRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetGameTopicFail(Throwable throwable) {
        llGameRecommend.setVisibility(View.GONE);
    }

    @Override
    public void onGetGameAboutGameList(List<Game> gList) {

    }

    @Override
    public void onGetGameAboutListFail(Throwable throwable) {

    }

}
