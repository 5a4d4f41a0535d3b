/*
 * A RecyclerView row that shows a heading, an optional subheading and a two-column staggered grid
 * of game recommendations, with a "load more" button that fetches further pages from the game API.
 * bind() resets the paging state and installs a fresh adapter holding the initial items, and each
 * click advances `page` and starts a request. The request runs on the IO scheduler and delivers on
 * the main thread, where the response sets the button's text, enabled state and visibility and
 * appends the items. `isFirstLoad` makes the first response after bind() use a smaller size
 * threshold than later responses.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.GameRecommend;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.GameColumnHistoryAdapter;
import cn.peltevan.gacha.network.Network;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameHistoryColumnWidget extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.tv_subheading)
    TextView tvSubheading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMorn;

    private GameColumnHistoryAdapter adapter;
    private boolean isFirstLoad = true;//是否是第一次加载
    private boolean isGnRecommend = false;//是否是gn推荐
    private Subscription subscription;

    /**
     * Last page requested. bind() resets it to 1 and each click increments it before requesting,
     * so the first click asks for page 2; page 1 is taken to be the list passed to bind().
     */
    private int page = 1;

    public GameHistoryColumnWidget(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Cancels a pending request so its callbacks stop updating these views; the owner calls this
     * when the row goes away, and each new request calls it first.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public static GameHistoryColumnWidget builder(Context context) {
        // Inflating with a null root means the layout's root layout_* attributes are not applied
        // until the row is attached to a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_game_column_history, null);
        return new GameHistoryColumnWidget(view);
    }

    /**
     * Because a holder can be rebound to new data, the page counter and first-load flag are reset
     * here; otherwise a reused row would continue paging from the previous data.
     */
    public GameHistoryColumnWidget bind(List<GameRecommend> data, String strHeading, String strSubHeading, boolean isGnRecommend) {
        page = 1;
        isFirstLoad = true;
        this.isGnRecommend = isGnRecommend;
        tvHeading.setText(strHeading);
        if (!TextUtils.isEmpty(strSubHeading)) {
            tvSubheading.setVisibility(View.VISIBLE);
            tvSubheading.setText("-----" + strSubHeading);
        } else {
            tvSubheading.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are created on every bind, so items appended by an
        // earlier "load more" are dropped instead of mixed into the new data.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new GameColumnHistoryAdapter(itemView.getContext());
        adapter.setData(data);
        recyclerView.setAdapter(adapter);
        return this;
    }

    @OnClick({R.id.tv_load_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_load_more:
                loadProgress.setVisibility(View.VISIBLE);
                tvLoadMorn.setText(R.string.text_game_loading);
                // The page is advanced before the request, and onError undoes it, so a failed
                // click retries the same page next time.
                page++;
                getGameColumnHistoryInfos();
                break;
        }
    }

    private void getGameColumnHistoryInfos() {
        unsubscribe();
        // Requests 8 items per page; the size checks in onNext compare against this number to
        // decide whether more pages exist.
        subscription = Network.getGameApi().getGameColumnInfos(page, 8, Constants.platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<GameRecommend>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("game_column", "onError: ", e);
                        // Rolls back the increment made in onClick. For example, page 2 fails,
                        // page returns to 1, and the next click asks for page 2 again.
                        page--;
                        loadProgress.setVisibility(View.GONE);
                        tvLoadMorn.setText(itemView.getContext().getString(R.string.text_download_morn));
                        ToastUtil.show(R.string.tip_game_text_load_fail);
                    }

                    @Override
                    public void onNext(ApiResultListModel<GameRecommend> gameRecommendApiResultModel) {

                        // A null item list is treated as the end of the data: the button is
                        // disabled and nothing is added.
                        List<GameRecommend> data = gameRecommendApiResultModel.getData().getItems();
                        if (data == null) {
                            loadProgress.setVisibility(View.GONE);
                            tvLoadMorn.setText(itemView.getContext().getString(R.string.text_download_no_morn));
                            tvLoadMorn.setEnabled(false);
                        } else {
                            if (isFirstLoad) {
                                isFirstLoad = false;
                                // The first response uses a threshold of 6, not the page size of
                                // 8. For example, 5 items means no more pages; 7 items keeps the
                                // button enabled here, but on a later load 7 is under 8 and ends
                                // paging.
                                if (data.size() < 6) {
                                    loadProgress.setVisibility(View.GONE);
                                    // For these rows the button is hidden entirely when the first
                                    // response is short, instead of showing the disabled "no more"
                                    // text.
                                    if (isGnRecommend) {
                                        tvLoadMorn.setVisibility(View.GONE);
                                    } else {
                                        tvLoadMorn.setText(itemView.getContext().getString(R.string.text_download_no_morn));
                                        tvLoadMorn.setEnabled(false);
                                    }
                                } else {
                                    loadProgress.setVisibility(View.GONE);
                                    tvLoadMorn.setText(itemView.getContext().getString(R.string.text_download_morn));
                                    tvLoadMorn.setEnabled(true);
                                }
                            } else {
                                if (data.size() < 8) {
                                    loadProgress.setVisibility(View.GONE);
                                    tvLoadMorn.setText(itemView.getContext().getString(R.string.text_download_no_morn));
                                    tvLoadMorn.setEnabled(false);
                                } else {
                                    loadProgress.setVisibility(View.GONE);
                                    tvLoadMorn.setText(itemView.getContext().getString(R.string.text_download_morn));
                                    tvLoadMorn.setEnabled(true);
                                }
                            }
                            adapter.addData(data);
                        }
                    }
                });
    }
}
