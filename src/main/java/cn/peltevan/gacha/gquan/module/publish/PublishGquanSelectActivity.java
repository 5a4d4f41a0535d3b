/*
 * Lists forums to post into and hands the pick back through the static CacheData.lastPublishForum
 * rather than through the result Intent. On creation it loads the followed forums between two
 * header rows, then chains into the first page of hot forums; each pull-to-refresh appends the
 * next hot page. Both requests share the inherited subscription field and unsubscribe before
 * starting, so only the latest stays live. dataList mirrors the forums added to the adapter,
 * without the header rows, and a tap is matched against it.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.adapter.publish.PublishGquanSelectAdapter;
import cn.peltevan.gacha.gquan.util.CacheData;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishGquanSelectActivity extends GquanBaseActivity {

    private final String TAG = "PublishGquanSelect";
    /**
     * Request code for both launch overloads; with the Fragment overload the result arrives in
     * that fragment's onActivityResult.
     */
    private static final int REQ_GQUAN_CODE = 666;
    TextView textTopTitle;
    ImageButton btnBack;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    private PublishGquanSelectAdapter publishGquanSelectAdapter;
    /**
     * Next hot page to request; it advances only after a page that returned items.
     */
    private int hotPage = 1;
    /**
     * Every forum loaded so far, followed and hot, in arrival order.
     */
    private List<Forum> dataList = new ArrayList<>();

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PublishGquanSelectActivity.class);
        activity.startActivityForResult(intent, REQ_GQUAN_CODE);
    }

    public static void launch(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), PublishGquanSelectActivity.class);
        fragment.startActivityForResult(intent, REQ_GQUAN_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_publish_gquan_select);
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        textTopTitle = (TextView) findViewById(R.id.textTopTitle);
        textTopTitle.setText(R.string.publish_text_select);
        btnBack.setOnClickListener(v -> {
            // The Intent has no extras and the code is RESULT_OK, the same as after a real pick,
            // so the caller cannot tell the two apart by result code; CacheData.lastPublishForum
            // is left as it was.
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        publishGquanSelectAdapter = new PublishGquanSelectAdapter(this);
        publishGquanSelectAdapter.setOnClick(new Func1<Long, Void>() {
            @Override
            public Void call(Long clickedForumId) {
                // Linear scan by id where the first match wins, so a forum in both the followed
                // and hot lists resolves to its followed copy.
                boolean found = false;
                for (Forum f : dataList) {
                    Long forumLong = f.getForumId();
                    if (forumLong != null && forumLong.equals(clickedForumId)) {
                        found = true;
                        CacheData.lastPublishForum = f;
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                    }
                }
                if (!found) {
                    // An id with no match in dataList finishes without setResult, so the caller
                    // receives RESULT_CANCELED.
                    finish();
                }
                return null;
            }
        });
        mRecyclerView.setAdapter(publishGquanSelectAdapter);

        // The dialog stays up until the hot request ends: hotForumObserver hides it on completion
        // or error, and followedForumObserver hides it only on its own error.
        showLoadingDialog();
        loadFollowedForums();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh never reloads the followed list; it fetches hotPage, which after the
                // first load is the page after the last one that had items.
                loadHotForums();
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any back key event, down or up, sets the same empty RESULT_OK as the back button before
        // the default handling goes on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    Observer followedForumObserver = new Observer<ApiResultList<Forum>>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.e(TAG, e.toString(), e);
            hideLoadingDialog();
            mRefreshLayout.finishRefresh();
            Toast.makeText(PublishGquanSelectActivity.this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(ApiResultList<Forum> forumApiResultListModel) {
            if (forumApiResultListModel.getCode() == 200) {
                Log.d("Gquan select", "onNext: loadFollowedForums " + forumApiResultListModel.getData().getItems().size());
                // Header row with id 0L and no forum; it goes into the adapter only and never into
                // dataList, so a tap on its id finds no match.
                publishGquanSelectAdapter.addData(0L, R.drawable.icon_gring1, null, getResources().getString(R.string.title_gquan_changz), true);
                dataList.addAll(forumApiResultListModel.getData().getItems());
                publishGquanSelectAdapter.addData(forumApiResultListModel.getData().getItems());
                // Second header, placed after the followed forums so the hot pages appended later
                // fall under it.
                publishGquanSelectAdapter.addData(0L, R.drawable.icon_gring2, null, getResources().getString(R.string.title_gquan_renm), true);
                mRefreshLayout.finishRefresh();
                // Its unsubscribe drops the followed request, which has already delivered by then.
                loadHotForums();
            } else {
                // Without followed forums the hot list still loads, and its observer hides the
                // dialog.
                loadHotForums();
            }
        }
    };
    Observer hotForumObserver = new Observer<ApiResultList<Forum>>() {
        @Override
        public void onCompleted() {
            // Called once the request ends, whether or not a page came back, so on success the
            // loading dialog goes away here.
            hideLoadingDialog();

        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            Log.e(TAG, e.toString(), e);
            mRefreshLayout.finishRefresh();
            Toast.makeText(PublishGquanSelectActivity.this, R.string.loading_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(ApiResultList<Forum> forumApiResultListModel) {
            if (forumApiResultListModel.getCode() == 200) {
                // An empty 200 page shows a notice and leaves hotPage unchanged, so the next
                // refresh asks for the same page again; a non-200 answer only stops the refresh
                // spinner.
                if (forumApiResultListModel.getData().getItems().size() > 0) {
                    dataList.addAll(forumApiResultListModel.getData().getItems());
                    publishGquanSelectAdapter.addData(forumApiResultListModel.getData().getItems());
                    // Example: the first load asks for page 1 and moves hotPage to 2, so the first
                    // pull asks for page 2.
                    hotPage++;
                } else {
                    //没数据
                    ToastUtil.show(R.string.text_nothing);
                }
            }
            mRefreshLayout.finishRefresh();

        }
    };

    private void loadFollowedForums() {
        // Drops any earlier request held in the shared subscription before replacing it.
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class)
                .getFollowedForums()     //获取关注圈子列表
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(followedForumObserver);
    }

    private void loadHotForums() {
        Log.d(TAG, "loadHotForums: hotPage " + hotPage);
        unsubscribe();
        // Asks for 20 forums on the current hotPage; the unsubscribe above drops a still-running
        // followed or earlier hot request.
        subscription = ApiService.getApi(QuanziApi.class)
                .getForums(20, YesNo.yes, hotPage)
                .cache()
                .subscribeOn(Schedulers.io())   //获取热门圈子列表
                .cache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hotForumObserver);
    }

}
