/*
 * Shows a section with a fixed heading and at most two game comments, which it loads itself
 * through a presenter rather than taking from the caller. bind sets up a vertical list, then
 * creates a presenter, attaches this holder as its view and asks for page 1 with 10 items. The
 * success callback trims the result before handing it to the adapter. Tapping ll_morn opens
 * GameAmWayActivity. The owner should call detachView when the section goes away so the presenter
 * drops its reference to this holder.
 */
package cn.peltevan.gacha.module.game.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.GameAmWayActivity;
import cn.peltevan.gacha.module.game.adapter.GameAmwayAdapter;
import cn.peltevan.gacha.module.game.presenter.GameAmwayPresenter;
import cn.peltevan.gacha.module.game.presenter.view.GameAmwayView;

import java.util.ArrayList;
import java.util.List;

public class GameAmwayHolder extends RecyclerView.ViewHolder implements GameAmwayView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_morn)
    LinearLayout llMorn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in bind; the success callback writes into it, so the callback can only be handled
     * after bind has run.
     */
    GameAmwayAdapter adapter;
    private GameAmwayPresenter presenter;

    public GameAmwayHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The adapter is set on the list before initPresenter starts the request, so a result can
     * always be delivered to it. Returns this so the call can be chained after construction.
     */
    public GameAmwayHolder bind() {
        tvHeading.setText("安利墙");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GameAmwayAdapter();
        recyclerView.setAdapter(adapter);

        initPresenter();
        return this;
    }

    private void initPresenter() {
        presenter = new GameAmwayPresenter();
        presenter.attachView(this);
        presenter.getGameAmwayInfos(1, 10);
    }
    /**
     * The null check makes this a no-op when bind was never called.
     */
    public void detachView() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onGameAmwaySucessInfos(List<GameComment> data) {
        if(data!=null){
            // Only the first two comments are shown: a result of 10 becomes items 0 and 1. A list
            // of two or fewer goes to the adapter unchanged, and null leaves the adapter as it
            // was.
            if (data.size() > 2) {
                List<GameComment> gameComments = new ArrayList<>();
                for (int i = 0; i < 2; i++) {
                    gameComments.add(data.get(i));

                }
                adapter.setData(gameComments);
                return;
            }
            adapter.setData(data);
        }
    }

    @Override
    public void onGameAmwayError(String err) {

    }


    @OnClick(R.id.ll_morn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_morn:
                Intent intent1 = new Intent(itemView.getContext(), GameAmWayActivity.class);
                itemView.getContext().startActivity(intent1);
                break;
        }
    }
}
