/*
 * Wraps a preview list for one game. builder inflates the layout and binds its RecyclerView, bind
 * gives it a new GamePreViewAdapter built from the game, and getView returns the root for the
 * caller to place.
 */
package cn.peltevan.gacha.module.game.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GamePreViewAdapter;

public class GamePreViewWidget {

    private Context context;

    private View view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static GamePreViewWidget builder(Context context) {
        GamePreViewWidget widget = new GamePreViewWidget();
        widget.context = context;
        widget.view = LayoutInflater.from(context).inflate(R.layout.layout_game_preview, null);
        ButterKnife.bind(widget, widget.view);
        return widget;
    }

    /**
     * Returns null for a null game. Otherwise each call replaces the adapter with a fresh one for
     * the given game.
     */
    public GamePreViewWidget bind(Game game) {
        if (null == game) {
            return null;
        }
        //设置固定大小
        recyclerView.setHasFixedSize(true);
        //关闭嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        GamePreViewAdapter gamePreViewAdapter = new GamePreViewAdapter(game);
        recyclerView.setAdapter(gamePreViewAdapter);
        return this;
    }

    public View getView() {
        return view;
    }
}
