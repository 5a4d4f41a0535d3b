/*
 * Lists the comments of one article and lets the user post a new one. onCreate reads the article
 * id and, if it is present, initData wires up the adapter, pull-to-refresh, scroll paging and the
 * send button. Every load goes through getArticleCommentInfo: a since id of 0 replaces the list,
 * and any other value appends the next page of 20. publishArticleComment reloads from 0 after a
 * successful post. Both requests share the single subscription field, and each one cancels
 * whatever that field still holds before it starts.
 */
package cn.peltevan.gacha.module.info.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationCommentsAdapter;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InformationCommentActivity extends BaseActivity {

    private static final String TAG = "InformationCommentActivity";

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private long articleId;

    /**
     * Holds only the items of the most recent page; it is replaced on each response rather than
     * accumulated.
     */
    private List<ArticleComment> data;
    private InformationCommentsAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_comment);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.text_comment);
        // -1 marks a missing extra; in that case initData never runs, so no adapter is created and
        // the list stays empty.
        articleId = getIntent().getLongExtra("articleId", -1);

        if (articleId != -1) {
            initData();
        }
    }

    private void initData() {
        // The cast relies on the layout already giving the RecyclerView a LinearLayoutManager,
        // because this method sets none.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        adapter = new InformationCommentsAdapter(this);
        adapter.setHasFoot(false);
        recyclerView.setAdapter(adapter);
        swipeRefreshWidget.setColorSchemeColors(getResources().getColor(R.color.gulu_colorAccent));
        setRecyclerViewOnScrollListener(linearLayoutManager);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the last page list and then requests page 0, which replaces the adapter
                // contents in onNext.
                if (data != null) {
                    data.clear();
                }
                getArticleCommentInfo(0);
            }
        });

        if (!isFinishing()) {
            showLoadingDialog();
        }
        getArticleCommentInfo(0);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verificaionInfo(etComment.getText().toString())) {
                    publishArticleComment(articleId, etComment.getText().toString());
                }
            }
        });
    }

    private void setRecyclerViewOnScrollListener(final LinearLayoutManager linearLayoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging, so scrolling upward near the end fires
                // no requests.
                if (dy > 0) {
                    //RecyclerView最后一个条目的位置
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires when the last adapter position is visible. For example, with 20 items
                    // and position 19 on screen, 19 + 1 == 20, so it asks for the page after the
                    // adapter's last since id.
                    if ((lastVisiblePosition + 1) == adapter.getItemCount()) {
                        getArticleCommentInfo(adapter.getLastSinceId());
                    }
                }

            }
        });
    }

    private void getArticleCommentInfo(final long sinceId) {
        // Paging requests show the adapter's loading indicator; a first-page load relies on the
        // dialog or the refresh spinner instead.
        if (0 != sinceId) {
            adapter.showLoading();
        }

        // Cancels any request still in flight, so when a fast scroll triggers several loads only
        // the newest one is kept.
        unsubscribe();
        subscription = Network.getInformationApi().getArticleComments(articleId, 20, sinceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResultListModel<ArticleComment>>() {

            @Override
            public void onCompleted() {
                hideLoadingDialog();
                swipeRefreshWidget.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                adapter.setHasFoot(false);
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
                Log.d("onError", e.getMessage(), e);
                swipeRefreshWidget.setRefreshing(false);
                NewToast.show(R.string.loading_failed, false);
            }

            @Override
            public void onNext(ApiResultListModel<ArticleComment> articleCommentApiResultListModel) {
                swipeRefreshWidget.setRefreshing(false);
                // The page size is 20, both here and in the request.
                data = articleCommentApiResultListModel.getData().getItems();
                adapter.setHasFoot(false);
                adapter.setIsLast(false);

                if (data != null && data.size() > 0) {
                    recyclerView.setBackgroundColor(getResources().getColor(R.color.bg_color));
                    if (sinceId == 0) {
                        adapter.refreshData(data);
                    } else {
                        adapter.addData(data);
                    }
                } else if (sinceId == 0) {
                    adapter.refreshData(data != null ? data : new ArrayList<ArticleComment>());
                }
                // A short page (fewer than 20 items, or no list at all) is the last one. The
                // footer is shown only when earlier pages exist: a second page of 7 comments shows
                // it, a first page of 7 does not.
                if (data == null || data.size() < 20) {
                    if (0 != sinceId) {
                        adapter.setHasFoot(true);
                    } else {
                        adapter.setHasFoot(false);
                    }
                    adapter.setIsLast(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void publishArticleComment(long articleId, String textContent) {
        // Only logged-in users can post; otherwise nothing here runs.
        if (isAndLogin()) {
            if (!isFinishing()) {
                showLoadingDialog();
            }

            unsubscribe();
            subscription = Network.getInformationApi().publishArticleComment(articleId, textContent).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResultModel<ArticleComment>>() {
                @Override
                public void onCompleted() {

                    hideLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    Log.d("onError", e.getMessage(), e);
                    NewToast.show(R.string.tip_text_information_comment_fail, false);
                }

                @Override
                public void onNext(ApiResultModel<ArticleComment> articleCommentApiResultModel) {
                    // Reloads from the first page so the new comment appears with the rest, then
                    // clears the input.
                    getArticleCommentInfo(0);
                    etComment.setText("");
                    NewToast.show(R.string.tip_text_information_comment_success, true);
                }
            });
        }
    }

    /**
     * Rejects empty text, then text whose Utils.stringLength is under 4 or over 4000, each with
     * its own toast. For example, a length of 3 fails, while 4 and 4000 pass.
     */
    private boolean verificaionInfo(String textContent) {
        if (textContent.length() == 0) {
            NewToast.show(R.string.tip_text_information_comment_null, false);
            return false;
        } else if (Utils.stringLength(textContent) < 4) {
            NewToast.show(R.string.tip_text_information_comment_latest, false);
            return false;
        } else if (Utils.stringLength(textContent) > 4000) {
            NewToast.show(R.string.tip_text_information_comment_more, false);
            return false;
        }
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }
}
