/*
 * Shows the comments of one article in a pull-to-refresh list and lets a logged-in user post a new
 * one. The article id comes from the launching intent, and without it only the toolbar is set up.
 * Comments are fetched 20 at a time by comment id. Id 0 asks for the first page and replaces the
 * adapter's items; a later id, taken from adapter.getLastId() when the user scrolls to the end,
 * appends to them. Each request, whether a load or a send, is stored in the shared subscription
 * field after unsubscribe() is called, and a successful send reloads the first page.
 */
package cn.peltevan.gacha.module.daily.information;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationCommentsAdapter;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.gacha.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.d_2;

public class InformationCommentActivity extends BaseActivity {
    private static final String TAG = InformationCommentActivity.class.getSimpleName();

    @BindView(R.id.toolbar_title)
    TextView              toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar               toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView          recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout    swipeRefreshWidget;
    @BindView(R.id.et_comment)
    EditText              etComment;
    @BindView(R.id.btn_send)
    TextView              btnSend;
    @BindView(R.id.ll_send)
    LinearLayout          llSend;
    @BindView(R.id.ll_bottom)
    LinearLayout          llBottom;

    /**
     * Created in initRecyclerView, so it only exists when an article id was given.
     */
    private InformationCommentsAdapter adapter;
    /**
     * Holds only the last page received, not the whole list; the refresh listener clears it before
     * asking for page 0 again.
     */
    private List<ArticleComment>       comments;
    private long                       articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_comment);
        ButterKnife.bind(this);
        // -1 marks a missing extra; then no list, no first load and no send listener are set up,
        // since all of them are wired in initRecyclerView.
        articleId = getIntent().getLongExtra("articleId", -1);
        setupToolbar();
        if (articleId != -1) {
            initRecyclerView();
        }
    }

    private void setupToolbar() {
        toolbarTitle.setText(R.string.text_information_comment_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InformationCommentsAdapter(this);
        // The footer starts hidden and is only turned on when a later page comes back short.
        adapter.setShowFooter(false);
        recyclerView.setAdapter(adapter);
        swipeRefreshWidget.setColorSchemeColors(getResources().getColor(R.color.gulu_colorAccent));
        addScrollListener(layoutManager);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                if (comments != null) {
                    comments.clear();
                }
                loadComments(0);
            }
        });
        // The dialog covers only this first load; the observer hides it on completion or on error.
        if (!isLoadingShowing() && !isFinishing()) {
            loadingDialog.show();
        }
        loadComments(0);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The text is read twice, once to validate it and once for the post body.
                if (checkCommentContent(etComment.getText().toString())) {
                    PostForumInfo postInfo = new PostForumInfo();
                    postInfo.setTextContent(etComment.getText().toString());
                    sendComment(articleId, postInfo);
                }
            }
        });
    }

    /**
     * Returns true only when the text is non-empty and Utils.stringLength gives a value from 4 to
     * 4000 inclusive, with a separate toast for each rejection; e.g. a length of 3 gets the
     * too-short message, 4000 passes and 4001 gets the too-long message.
     */
    private boolean checkCommentContent(String content) {
        boolean isContentLegitimate = false;
        // Empty text is caught with plain length() before Utils.stringLength is consulted, so it
        // gets its own message.
        if (content.length() == 0) {
            ToastUtils.show(this, getResources().getString(R.string.tip_text_information_comment_null), Toast.LENGTH_SHORT);
        } else if (Utils.stringLength(content) < 4) {
            ToastUtils.show(this, getResources().getString(R.string.tip_text_information_comment_latest), Toast.LENGTH_SHORT);
        } else if (Utils.stringLength(content) > 4000) {
            ToastUtils.show(this, getResources().getString(R.string.tip_text_information_comment_more), Toast.LENGTH_SHORT);
        } else {
            isContentLegitimate = true;
        }
        return isContentLegitimate;
    }

    private void addScrollListener(final LinearLayoutManager layoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger the next page.
                if (dy > 0) {
                    int position = layoutManager.findLastVisibleItemPosition();
                    // Fires when the last visible position is the adapter's final item; e.g.
                    // position 19 with 20 items requests the page after adapter.getLastId().
                    if (position + 1 == adapter.getItemCount()) {
                        Log.d("----->position", position + " position");
                        long id = adapter.getLastId();
                        loadComments(id);
                    }
                }
            }
        });
    }

    /**
     * Passes the article id, a page size of 20 and id to getArticleComments; id 0 is treated
     * throughout as the first page and any other id as a later page.
     */
    private void loadComments(final long id) {

        // The adapter's loading indicator is only used for later pages; the first page relies on
        // the dialog or the refresh spinner.
        if (0 != id) {
            adapter.showLoading();
        }
        // Called before the field is overwritten, so the field always holds the newest request.
        unsubscribe();
        subscription = ApiClient.getInstance().getArticleApi().getArticleComments(articleId, 20, id)
            .d(rx.d.c.e()).a(rx.android.b.a_2.a())
            .b(new d_2() {
                @Override public void onNext(Object o) {
                    onCommentsLoaded((ApiResultListModel<ArticleComment>) o);
                }

                @Override public void onCompleted() {
                    loadingDialog.hide();
                    swipeRefreshWidget.setRefreshing(false);
                }

                // A failure hides the footer and redraws the list, leaving the items already
                // loaded in place.
                @Override public void onError(Throwable e) {
                    adapter.setShowFooter(false);
                    adapter.notifyDataSetChanged();
                    loadingDialog.hide();
                    Log.d("onError", e.getMessage(), e);
                    swipeRefreshWidget.setRefreshing(false);
                    ToastUtils.show(InformationCommentActivity.this,
                        getResources().getString(R.string.loading_failed),Toast.LENGTH_SHORT);
                }

                public void onCommentsLoaded(ApiResultListModel<ArticleComment> articleCommentApiResultListModel) {
                    swipeRefreshWidget.setRefreshing(false);
                    comments = articleCommentApiResultListModel.getData().getItems();
                    adapter.setShowFooter(false);
                    adapter.setNoMore(false);
                    // A null or empty later page leaves the adapter's current items as they are; a
                    // null or empty first page empties it.
                    if (comments != null && comments.size() > 0) {
                        recyclerView.setBackgroundColor(getResources().getColor(R.color.gulu_colorBg));
                        // The first page replaces the adapter's items; a later page is appended
                        // after them.
                        if (id == 0) {
                            adapter.setComments(comments);

                        } else {
                            adapter.addComments(comments);
                        }
                    } else if (id == 0) {
                        adapter.setComments(comments != null ? comments : new ArrayList<ArticleComment>());
                    }

                    // Fewer than a full page means there is nothing more to load
                    if (comments == null || comments.size() < 20) {
                        // E.g. a later page of 7 comments shows the footer in its no-more state,
                        // while a first page of 7 keeps the footer hidden, so a short list has no
                        // footer.
                        if (0 != id) {
                            adapter.setShowFooter(true);
                        } else {

                            adapter.setShowFooter(false);
                        }
                        adapter.setNoMore(true);
                        adapter.notifyDataSetChanged();
                    }

                }
            });
    }

    private void sendComment(long articleId, final PostForumInfo postInfo) {
        // When not logged in, nothing happens here and the typed text stays in the box.
        if (isLoggedIn()) {

            if (!isLoadingShowing() && !isFinishing()) {
                loadingDialog.show();
            }
            // Loads and sends share this one subscription field, so a send replaces whatever load
            // was stored there.
            unsubscribe();
            subscription = ApiClient.getInstance().getArticleApi().sendComment(articleId, postInfo)
                .d(rx.d.c.e()).a(rx.android.b.a_2.a())
                .b(new d_2() {
                    @Override public void onNext(Object o) {
                        onCommentSent((ApiResultModel<ArticleComment>) o);
                    }

                    @Override public void onCompleted() {
                        loadingDialog.hide();
                    }

                    @Override public void onError(Throwable e) {
                        loadingDialog.hide();
                        Log.d("onError", e.getMessage(), e);
                        ToastUtils.show(InformationCommentActivity.this,getResources().getString(R.string.tip_text_information_comment_fail),Toast.LENGTH_SHORT);
                    }

                    public void onCommentSent(ApiResultModel<ArticleComment> articleCommentApiResultModel) {
                        // The new comment appears through a fresh first page rather than being
                        // inserted locally; the input is only cleared on success, so a failed send
                        // keeps the text.
                        loadComments(0);
                        etComment.setText("");
                        ToastUtils.show(InformationCommentActivity.this,getResources().getString(R.string.tip_text_information_comment_success),Toast.LENGTH_SHORT);
                    }
                });
        }
    }
}
