/*
 * Shows a publisher's other games in a RecyclerView, with each item drawn by
 * PublisherGameItemHolder through a SimpleAdapter. A "more" link opens the publisher detail page.
 * The constructor binds the views and sets the background, adapter and over-scroll effect once.
 * bind replaces the data and rewires the link for the given publisher id.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.publisher.PublisherDetailActivity;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class PublisherGamesViewHolder {
    @BindView(R.id.tv_more_section)
    TextView mTvMore;
    @BindView(R.id.rv_games)
    RecyclerView mRvGames;

    private Context mContext;
    private SimpleAdapter mAdapter;

    public static PublisherGamesViewHolder init(Context context, View v) {
        return new PublisherGamesViewHolder(context, v);
    }

    public PublisherGamesViewHolder(Context context, View rootView) {
        ButterKnife.bind(this, rootView);
        rootView.setBackgroundColor(Color.WHITE);

        mContext = context;
        // The more link is always made visible here; nothing else in this holder hides it.
        mTvMore.setVisibility(View.VISIBLE);
        mAdapter = new SimpleAdapter(PublisherGameItemHolder.class);
        mRvGames.setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(mRvGames, 1);
    }

    public void bind(List<Game> games, String publisherId){
        mAdapter.setDatas(games);
        // Marks positions 0 to games.size() - 1 as changed, so games must be non-null.
        mAdapter.notifyItemRangeChanged(0, games.size());

        // Each bind replaces the listener, so the link opens the publisher id passed most
        // recently.
        mTvMore.setOnClickListener(v -> {
            PublisherDetailActivity.launch(mContext, publisherId);
        });
    }
}
