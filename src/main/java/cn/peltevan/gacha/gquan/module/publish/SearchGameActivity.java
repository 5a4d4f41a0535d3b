/*
 * Searches games by keyword and closes once a Game is chosen. The keyboard's search action sends
 * the trimmed text to SearchApiImpl.searchGame, and each answer replaces the rows shown through an
 * EasyAdapter of GameSearchRecyclerViewHolder. The screen listens on the default EventBus and
 * finishes when a Game arrives or when cancel is tapped.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.impl.SearchApiImpl;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.adapter.EasyAdapter;
import cn.peltevan.gacha.module.widget.SimpleDividerDecoration;
import cn.peltevan.gacha.network.BaseObserver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchGameActivity extends GquanBaseActivity implements View.OnClickListener {

    private EditText mEtSearch;
    private RecyclerView mRvGameList;
    private EasyAdapter<Game> mAdapter;
    private View mTvCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        // Registered until onDestroy, so a Game posted from anywhere while the screen exists, even
        // in the background, closes it.
        EventBus.getDefault().register(this);
        initView();
        // Created after initView but before any search can deliver, so onNext always finds it set.
        mAdapter = new EasyAdapter<>(GameSearchRecyclerViewHolder.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mRvGameList = (RecyclerView) findViewById(R.id.rv_game_list);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(this);
        mRvGameList.addItemDecoration(SimpleDividerDecoration.getLine());
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            // Every editor action is consumed, including those that are not search.
            return true;
        });
    }

    private void doSearch() {
        // An empty or all-space box still searches, with an empty keyword.
        String keyWord = mEtSearch.getText().toString().trim();
        SearchApiImpl.searchGame(keyWord)
                .subscribe(new BaseObserver<List<Game>>() {
                    @Override
                    public void onNext(List<Game> games) {
                        mAdapter.setDatas(games);
                        // The adapter is attached on the first result, so the list stays empty
                        // before any search; later results reuse it and only notify.
                        if (mRvGameList.getAdapter() == null) {
                            mRvGameList.setAdapter(mAdapter);
                        } else
                            mAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Subscribe
    public void onEvent(Game game) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }
}
