/*
 * Row that holds a nested two-column grid of hot Douga summaries for one channel. Each bind
 * replaces the grid's adapter and layout manager, then requests the channel's summaries through
 * the network API on an IO thread. At most the first four results go to the adapter on the main
 * thread. The held subscription links successive binds: a new request cancels the one before it.
 */
package cn.peltevan.gacha.module.video.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.DougaSummary;
import cn.peltevan.common.model.DougaSummaryList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.video.adapter.DougaHotAdapter;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DougaHotListHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "DougaHotListHolder";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private DougaHotAdapter adapter;

    private String channelId;

    private Subscription subscription;

    public DougaHotListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(String channelId) {
        this.channelId = channelId;
        initData();
    }

    private void initData() {
        initAdapter();
        getDougaSummaryInfos();
    }

    private void initAdapter() {
        adapter = new DougaHotAdapter();
        GridLayoutManager manager = new GridLayoutManager(itemView.getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void getDougaSummaryInfos() {
        String[] channelIds = {channelId};
        // Cancelling the earlier request keeps a late response for a previously bound channel from
        // filling this recycled row.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = Network.getVideoApi().getDougaSummaryInfos(channelIds, 1, 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<DougaSummaryList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, leaving the newly created adapter without
                        // data.
                        Log.e(TAG, e.toString(), e);
                    }

                    @Override
                    public void onNext(ApiResultModel<DougaSummaryList> dougaSummaryListApiResultModel) {
                        List<DougaSummary> dougaSummaries = dougaSummaryListApiResultModel.getData().getItems();

                        // Caps the grid at four cells, two rows of two: 20 returned items give the
                        // first four, while 3 items are passed through whole.
                        if (dougaSummaries.size() <= 4) {
                            adapter.setData(dougaSummaries);
                        } else {
                            List<DougaSummary> data = new ArrayList<DougaSummary>();
                            for (int i = 0; i < 4; i++) {
                                data.add(dougaSummaries.get(i));
                            }
                            adapter.setData(data);
                        }

                    }
                });
    }
}
