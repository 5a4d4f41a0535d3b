/*
 * Shows a list of users from the daily API as a single horizontal row inside a RecyclerView item.
 * builder inflates the layout and wraps it in a holder. bind creates the adapter and refresh
 * animation, then starts the first fetch, so it must run before any refresh click. Each fetch
 * cancels the one still pending and makes a new request through subscription. unsubscribe is there
 * for the owner to cancel that last request.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.OldDriverinfo;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.OldDriverAdapter;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.api.DailyApi;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OldDriverRecommendWidget extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_old_driver_title)
    TextView tvOldDriverTitle;
    @BindView(R.id.widget_old_driver_refresh)
    LinearLayout widgetOldDriverRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    private OldDriverAdapter oldDriverAdapter;
    /**
     * Holds the latest request, so that at most one request can deliver results at a time.
     */
    private Subscription subscription;
    private List<User> data;
    private Animation refreshAnim;

    public OldDriverRecommendWidget(View itemView) {
        super(itemView);
        // Fills the @BindView fields and connects the refresh container's clicks to onClick.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Does nothing when no request has been made or the last one is already unsubscribed, so it
     * can be called at any time.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    public static OldDriverRecommendWidget builder(Context context) {
        // Inflated without a parent, so the item's layout parameters come from whoever adds the
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_old_driver_recommend, null);
        return new OldDriverRecommendWidget(view);
    }

    public OldDriverRecommendWidget bind() {
        refreshAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.refresh_0);
        refreshAnim.setInterpolator(new LinearInterpolator());
        // One span with horizontal orientation gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        oldDriverAdapter = new OldDriverAdapter(itemView.getContext());
        recyclerView.setAdapter(oldDriverAdapter);
        // Returns the same holder so the call can be chained after builder.
        getOldDriverInfo();
        return this;
    }

    @OnClick(R.id.widget_old_driver_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.widget_old_driver_refresh:
                // refreshAnim is created in bind, so this click handler depends on bind having run
                // first.
                ivRefresh.startAnimation(refreshAnim);
                getOldDriverInfo();
                break;
        }
    }

    private void getOldDriverInfo() {
        // The previous request is cancelled first so that a slow old response cannot reach the
        // adapter after a newer one.
        unsubscribe();
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // because onNext changes views.
        subscription =
                Network.getApi(Constants.guluBaseUrl, DailyApi.class).getOldDriverInfo(4)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ApiResultModel<OldDriverinfo>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged, so the item keeps its current visibility
                                // and contents.
                                Log.d("onError", e.getMessage(), e);
                            }

                            @Override
                            public void onNext(ApiResultModel<OldDriverinfo> oldDriverinfoApiResultModel) {
                                OldDriverinfo oldDriverinfo = oldDriverinfoApiResultModel.getData();
                                // A response with no data leaves the item as it was; only a
                                // present payload can hide or show it.
                                if (oldDriverinfo != null) {
                                    data = oldDriverinfo.getItems();
                                    // A null or empty list hides the whole item, and a later
                                    // non-empty result shows it again.
                                    if (data == null || data.size() == 0) {
                                        itemView.setVisibility(View.GONE);
                                    } else {
                                        itemView.setVisibility(View.VISIBLE);
                                        oldDriverAdapter.addData(data);
                                    }
                                }
                            }
                        });

    }


}
