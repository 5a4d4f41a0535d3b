/*
 * Shows one article and its surroundings. onCreate takes the article id from an Article extra, a
 * "postId" extra or an "articleId" extra, and loadArticleById fetches the article. initData then
 * fills the header, the HTML body, the related articles of its special topic, an optional game
 * card, a three-item comment preview and the bottom action bar. Requests run on the io scheduler
 * and deliver on the main thread. Article and comment requests share the inherited subscription
 * slot, while favoriting keeps its own collectSubscription. Returning from the comment screen
 * refetches the article and its comment preview.
 */
package cn.peltevan.gacha.module.info.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.PictureBrowserWebview;
import cn.peltevan.common.util.HtmlWrapper;
import cn.peltevan.common.util.Run;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.InformationCommentsAdapter;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.module.game.holder.GameStarItemHolder;
import cn.peltevan.gacha.module.info.adapter.InfromationDetailSpecialAdapter;
import cn.peltevan.gacha.module.info.presenter.InfoGamePresenter;
import cn.peltevan.gacha.module.info.presenter.SpecialDetailPresenter;
import cn.peltevan.gacha.module.widget.BadgeView;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.presenter.view.BaseListView;

import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 情报详情
 */

public class InformationDetailActivity extends BaseActivity implements BaseListView, InfoGamePresenter.GameItemView {

    /**
     * Intent extra key used by launch to store the Article; onCreate reads it back with
     * getSerializableExtra.
     */
    private static final String KEY_ARTICLE = "article";
    @BindView(R.id.infos_recyclerView)
    RecyclerView infosRecyclerView;
    @BindView(R.id.rl_information_detail_special_top)
    RelativeLayout rlInformationDetailSpecialTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_Author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.detail_webView)
    PictureBrowserWebview detailWebView;
    @BindView(R.id.comments_recyclerView)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.et_readCount)
    TextView etReadCount;
    @BindView(R.id.tv_comment)
    BadgeView tvComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.fl_comment)
    FrameLayout flComment;
    @BindView(R.id.fl_collect)
    FrameLayout flCollect;
    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_game_detail_comments_count)
    TextView tvGameDetailCommentsCount;
    @BindView(R.id.ll_article_comments)
    LinearLayout llArticleComments;
    @BindView(R.id.tv_look_all_comments)
    TextView tvLookAllComments;
    @BindView(R.id.ll_look_all_comments)
    LinearLayout llLookAllComments;
    @BindView(R.id.ll_infos)
    LinearLayout llInfos;
    @BindView(R.id.tv_information_special_name_top)
    TextView tvInformationSpecialNameTop;
    @BindView(R.id.tv_information_special_brief_top)
    TextView tvInformationSpecialBriefTop;
    @BindView(R.id.tv_information_special_name)
    TextView tvInformationSpecialName;
    @BindView(R.id.tv_information_special_brief)
    TextView tvInformationSpecialBrief;
    @BindView(R.id.rl_information_detail_special)
    RelativeLayout rlInformationDetailSpecial;
    /**
     * Article id as text, taken from the extras or from the Article extra. onResume and onPause
     * pass it to the statistics page calls.
     */
    private String articleId = "";

    private InformationCommentsAdapter informationCommentsAdapter;
    /**
     * Current article. loadArticleById and refreshArticleInfo replace it on each successful fetch,
     * and the click handlers read it when tapped, so they use the latest copy.
     */
    private Article article;
    /**
     * Starts from the "articleList" extra; refreshComplete overwrites it with the special-topic
     * presenter's model.
     */
    private List<Article> infos;

    /**
     * Request code for the comment screen. onActivityResult refreshes on this code whatever the
     * result code is.
     */
    private int REQ_COMMENT_CODE = 1;

    @BindView(R.id.linearSwipeBack)
    LinearLayout mLinearSwipeBack;

    @BindView(R.id.vs_game)
    ViewStub mVsGame;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private static final String TAG = "InformationDetailActivity";

    private SpecialDetailPresenter specialDetailPresenter;

    /**
     * Set when the activity is opened with a "postId" extra; it changes onBackPressed so
     * MainActivity is opened first.
     */
    private boolean isFromMlink = false;

    private GestureDetector gestureDetector;

    /**
     * Kept apart from the shared subscription slot. Only a new favorite request or onDestroy
     * cancels it.
     */
    private Subscription collectSubscription;

    /**
     * Passes the whole Article, but onCreate takes only its id from it and fetches the article
     * again.
     */
    public static void launch(Context from, Article article) {
        Intent intent = new Intent(from, InformationDetailActivity.class);
        intent.putExtra(KEY_ARTICLE, article);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_information_detail);

        ButterKnife.bind(this);
        // Null when the activity was started with only a string id.
        article = (Article) getIntent().getSerializableExtra(KEY_ARTICLE);

        // "postId" is checked first, so it wins over an "articleId" extra.
        String m_LinkArticleId = getIntent().getStringExtra("postId");
        if(!TextUtils.isEmpty(m_LinkArticleId)) {
            articleId = m_LinkArticleId;
            isFromMlink = true;
        }else {
            articleId = getIntent().getStringExtra("articleId");
        }

        infos = (List<Article>) getIntent().getSerializableExtra("articleList");

        initToobar();

        // The Article extra's id overrides either string id; with no id at all, the activity
        // closes at once. Example: "postId" "42" plus an Article with id 7 loads 7, yet
        // isFromMlink stays true.
        if (article != null) {
            articleId = article.getArticleId() + "";
            loadArticleById(article.getArticleId() + "");
        } else if(TextUtils.isEmpty(articleId)){
            finish();
        } else {
            loadArticleById(articleId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause. Both use articleId as it stands at that moment.
        Statistics.enterPage(PageType.informationDetial, "情报/情报详情", articleId);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.informationDetial, "情报/情报详情", articleId);
    }

    private void initToobar() {
        toolbarTitle.setText(R.string.text_information_title);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // The up arrow goes through onBackPressed, so the deep-link handling applies to it as
        // well.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs only after loadArticleById receives a non-null article. Every step below reads article,
     * so it must not run earlier.
     */
    private void initData() {

        tvTitle.setText(article.getTitle());
        tvAuthor.setText(article.getAuthor().getNickname());
        tvTime.setText(TimeUtil.getSmartDate(article.getPublishedAt()));

        // The string resource holds a "{0}" placeholder. A count of 12 replaces it with "12"; zero
        // or negative counts show "0".
        if (article.getCommentCount() <= 0) {
            etReadCount.setText(getResources().getString(R.string.text_readCount_comments).replace("{0}", "0"));
        } else {
            etReadCount.setText(getResources().getString(R.string.text_readCount_comments).replace("{0}", article.getCommentCount() + ""));
        }

        initSpecialInfo();

        initWebView();

        initGameItem();

        initArticleCommentsList();

        keyboardListener();
    }

    /**
     * Without a special topic, both special headers and the related list are hidden. Otherwise the
     * top and lower headers get the same name and summary. A presenter for the topic is attached
     * with this activity as its view, and refreshComplete later reads that presenter's model.
     */
    private void initSpecialInfo() {

        if (article.getSpecial() == null) {

            rlInformationDetailSpecialTop.setVisibility(View.GONE);
            rlInformationDetailSpecial.setVisibility(View.GONE);
            llInfos.setVisibility(View.GONE);

        } else {

            tvInformationSpecialNameTop.setText(article.getSpecial().getName());
            tvInformationSpecialName.setText(article.getSpecial().getName());
            tvInformationSpecialBriefTop.setText(article.getSpecial().getSummary());
            tvInformationSpecialBrief.setText(article.getSpecial().getSummary());

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            infosRecyclerView.setLayoutManager(linearLayoutManager);

            specialDetailPresenter = new SpecialDetailPresenter(article.getSpecial().getSpecialId());
            specialDetailPresenter.attachView(this);
            specialDetailPresenter.fetchData(true, 1);
        }

        // Both headers re-check getSpecial on click, so a tap does nothing when the article has no
        // special topic.
        rlInformationDetailSpecialTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article.getSpecial() != null) {

                    ArticleSpecialActivity.launch(InformationDetailActivity.this, article.getSpecial().getSpecialId());
                }
            }
        });

        rlInformationDetailSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article.getSpecial() != null) {

                    ArticleSpecialActivity.launch(InformationDetailActivity.this, article.getSpecial().getSpecialId());
                }
            }
        });

    }

    /**
     * Relies on specialDetailPresenter having been created in initSpecialInfo. It builds up to
     * three related articles that exclude the current one. With four or more items it takes the
     * first four, removes the current article if it is among them, and otherwise drops the fourth.
     * Example: ids [5,7,9,11] with current 7 gives [5,9,11]; with current 20 it gives [5,7,9].
     * With fewer than four items, all except the current one are kept: [5,7] with current 7 gives
     * [5].
     */
    @Override
    public void refreshComplete() {

        infos = specialDetailPresenter.mModel;

        List<Article> data = new ArrayList<>();

        if (infos.size() > 0) {
            if (infos.size() >= 4) {
                for (int i = 0; i < 4; i++) {
                    data.add(infos.get(i));
                }

                for (int i = 0; i < 4; i++) {
                    if (data.get(i).getArticleId().equals(article.getArticleId())) {
                        data.remove(i);
                        break;
                    }
                }

                if (data.size() == 4) {
                    data.remove(3);
                }
            } else {
                for (int i = 0; i < infos.size(); i++) {
                    if (!infos.get(i).getArticleId().equals(article.getArticleId())) {
                        data.add(infos.get(i));
                    }
                }
            }

        } else {
            // An empty model hides the list, but an empty adapter is still attached below.
            infosRecyclerView.setVisibility(View.GONE);
        }

        InfromationDetailSpecialAdapter adapter = new InfromationDetailSpecialAdapter(this);
        adapter.setData(data);
        infosRecyclerView.setAdapter(adapter);
    }

    /**
     * Load-more, cache and error callbacks do nothing, so a failed topic fetch leaves the related
     * list as laid out.
     */
    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void onLoadCacheComplete() {

    }

    @Override
    public void onError(String errmsg) {

    }

    private void initWebView() {

        // A tapped image opens the picture browser with every image URL the web view reports and
        // the index of the tapped one.
        detailWebView.setOnClickImageListener(new PictureBrowserWebview.OnClickImageListener() {
            @Override
            public void onClickImage(ArrayList<String> urlList, int clickPosition) {
                PictureBrowserActivity.launch(InformationDetailActivity.this, urlList, clickPosition);
            }
        });

        String html = article.getContent();
        // The article HTML is wrapped by HtmlWrapper, then loaded with the asset folder as base
        // URL so relative references resolve against the app's bundled assets.
        String str = HtmlWrapper.wrap(html);

        detailWebView.loadDataWithBaseURL("file:///android_asset/", str, "text/html", "UTF-8", null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to the Umeng share API so share flows it started can receive
        // their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Cancelled results also refresh here, so comments posted on the comment screen show up in
        // the preview and the count.
        if (requestCode == REQ_COMMENT_CODE) {
            refreshArticleInfo();
        }
    }

    private void initGameItem() {

        // The game card is requested only when the remote config's game feature is on. The
        // presenter reports back through onGetGameItem.
        if (ConfigCacher.getConfig().getFeatures().getGame() == YesNo.yes) {
            InfoGamePresenter presenter = new InfoGamePresenter(this);
            presenter.getInfoGame(article.getArticleId());
        }

    }

    @Override
    public void onGetGameItem(Game game) {
        // A ViewStub can be inflated only once, so this relies on one game callback per activity.
        View view = mVsGame.inflate();
        GameStarItemHolder.init(view).bind(game);
    }

    /**
     * Sets up the comment preview, requests the first page with since id 0, and wires the comment,
     * share, favorite and send buttons.
     */
    private void initArticleCommentsList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentsRecyclerView.setLayoutManager(linearLayoutManager);
        informationCommentsAdapter = new InformationCommentsAdapter(this);
        commentsRecyclerView.setAdapter(informationCommentsAdapter);

        getArticleCommentInfo(0);

        // "Look all" and the comment icon open the same comment screen for a result, which leads
        // to refreshArticleInfo on return.
        llLookAllComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (article != null) {

                    Intent intent = new Intent(InformationDetailActivity.this, InformationCommentActivity.class);
                    intent.putExtra("articleId", article.getArticleId());
                    startActivityForResult(intent, REQ_COMMENT_CODE);
                }
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = String.format("http://web.share-host.example/article/%s", article.getArticleId());
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(article.getTitle());
                // Html.fromHtml strips the article markup so the share text is plain.
                shareModel.setContent(Html.fromHtml(article.getContent()).toString());
                shareModel.setUrl(url);
                SharePopupWindow sharePopupWindow = new SharePopupWindow(InformationDetailActivity.this, shareModel);
                sharePopupWindow.show(InformationDetailActivity.this);
            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article != null) {

                    Intent intent = new Intent(InformationDetailActivity.this, InformationCommentActivity.class);
                    intent.putExtra("articleId", article.getArticleId());
                    startActivityForResult(intent, REQ_COMMENT_CODE);
                }
            }
        });

        // The icon shows the favorite state at initData time; putCollectArticle switches it after
        // a successful save.
        if (article.getFavorited() == YesNo.yes) {
            ivCollect.setImageResource(R.drawable.icon_favorite_sel);
        } else {
            ivCollect.setImageResource(R.drawable.icon_favorite_nor);
        }

        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An already favorited article only shows a toast; there is no unfavorite path
                // here.
                if (article.getFavorited() == YesNo.yes) {
                    NewToast.show(getString(R.string.string_has_saved), false);
                } else {
                    putCollectArticle();
                }
            }
        });

        // Sends only after verificaionInfo accepts the typed text.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long articleId = article.getArticleId();

                if (article != null && verificaionInfo(etComment.getText().toString())) {

                    publishArticleComment(articleId, etComment.getText().toString());
                }
            }
        });
    }

    /**
     * Destroys the web view, detaches the special presenter and cancels a pending favorite request
     * before the base class teardown.
     */
    @Override
    public void onDestroy() {

        if (detailWebView != null) {
            detailWebView.destroy();
        }

        if (specialDetailPresenter != null) {
            specialDetailPresenter.detachView();
        }
        if (collectSubscription != null) {
            collectSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opened from a deep link, back starts MainActivity, and Run.onMain finishes this activity
        // 500 ms later instead of at once.
        if(isFromMlink) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            Run.onMain(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }else {
            finish();
        }
    }

    /*
      接口请求
     */

    private void refreshArticleInfo() {
        // Called after the comment screen returns. On success it replaces article and reloads the
        // comment preview, which also recomputes the count text from the new article. Errors are
        // only logged, and the header and body are not redrawn.
        unsubscribe();

        subscription = Network.getInformationApi()
                .getArticle(article.getArticleId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Article>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("onError", e.getMessage(), e);
                    }

                    @Override
                    public void onNext(ApiResultModel<Article> articleApiResultModel) {
                        // Any exception from the view updates is caught and printed, so it does
                        // not reach the observer's error path.
                        try {
                            if (articleApiResultModel.getData() != null) {
                                article = articleApiResultModel.getData();
                                getArticleCommentInfo(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Requests up to 20 comments after sinceId but shows at most the first three. The heading
     * shows how many this page returned, not the article total. Example: 20 returned shows "(20)"
     * with three rows. An empty page hides the section, shows the no-comments text and sets the
     * count to "0".
     */
    private void getArticleCommentInfo(final long sinceId) {
        unsubscribe();

        subscription = Network.getInformationApi()
                .getArticleComments(article.getArticleId(), 20, sinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<ArticleComment>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Log.d("onError", e.getMessage(), e);
                    }

                    @Override
                    public void onNext(ApiResultListModel<ArticleComment> articleCommentApiResultListModel) {
                        // getData() is used without a check; only the item list is null-checked,
                        // and a null list leaves every view unchanged.
                        List<ArticleComment> data = articleCommentApiResultListModel.getData().getItems();

                        if (data != null) {

                            if (data.size() == 0) {
                                llArticleComments.setVisibility(View.GONE);
                                commentsRecyclerView.setVisibility(View.GONE);
                                tvLookAllComments.setText(R.string.text_no_comments);
                                etReadCount.setText(getResources().getString(R.string.text_readCount_comments).replace("{0}", "0"));
                            } else {
                                llArticleComments.setVisibility(View.VISIBLE);
                                commentsRecyclerView.setVisibility(View.VISIBLE);
                                tvLookAllComments.setText(R.string.text_look_more_comments);
                                tvGameDetailCommentsCount.setText(getResources().getString(R.string.text_hot_comments) + "(" + data.size() + ")");

                                if (article.getCommentCount() <= 0) {
                                    etReadCount.setText(getResources().getString(R.string.text_readCount_comments).replace("{0}", "0"));
                                } else {
                                    etReadCount.setText(getResources().getString(R.string.text_readCount_comments).replace("{0}", article.getCommentCount() + ""));
                                }

                                // The preview never paginates, so the adapter footer is turned
                                // off.
                                informationCommentsAdapter.setHasFoot(false);

                                // Example: 2 comments are shown as they are; 7 comments are cut to
                                // the first 3.
                                if (data.size() <= 3) {
                                    informationCommentsAdapter.refreshData(data);
                                }else {
                                    List<ArticleComment> firstThreeComments = new ArrayList<>();
                                    for(int i=0; i<3; i++) {
                                        firstThreeComments.add(data.get(i));
                                    }

                                    informationCommentsAdapter.refreshData(firstThreeComments);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Runs only when isAndLogin returns true. Each terminal callback clears the input. On success
     * the full comment screen opens for a result, and its return then triggers refreshArticleInfo.
     */
    private void publishArticleComment(long articleId, String textContent) {
        if (isAndLogin()) {

            if (!isFinishing()) {
                showLoadingDialog();
            }

            unsubscribe();

            subscription = Network.getInformationApi()
                    .publishArticleComment(articleId, textContent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultModel<ArticleComment>>() {
                        @Override
                        public void onCompleted() {
                            hideLoadingDialog();
                            etComment.setText("");
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            etComment.setText("");
                            ToastUtil.show(R.string.tip_text_information_comment_fail);
                        }

                        @Override
                        public void onNext(ApiResultModel<ArticleComment> articleCommentApiResultModel) {
                            etComment.setText("");
                            ToastUtil.show(R.string.tip_text_information_comment_success);

                            if (article != null) {

                                Intent intent = new Intent(InformationDetailActivity.this, InformationCommentActivity.class);
                                intent.putExtra("articleId", article.getArticleId());
                                startActivityForResult(intent, REQ_COMMENT_CODE);
                            }
                        }
                    });
        }
    }

    private void putCollectArticle() {
        if (isAndLogin()) {

            if (!isFinishing()) {
                showLoadingDialog();
            }

            // A request still running is cancelled first, so a double tap leaves one active
            // request.
            if (collectSubscription != null) {
                collectSubscription.unsubscribe();
            }

            collectSubscription = Network.getUserApi()
                    .favoriteArticle(article.getArticleId() + "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultModel<Long>>() {

                        @Override
                        public void onCompleted() {

                            hideLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {

                            hideLoadingDialog();
                            NewToast.show(getString(R.string.string_save_fail), false);
                        }

                        @Override
                        public void onNext(ApiResultModel<Long> model) {
                            // Only code 200 counts as success; it updates the icon and the local
                            // flag, so the next tap shows the already-saved toast. Any other code
                            // just ends with the dialog hidden and no message.
                            if (model.getCode() == 200) {

                                ivCollect.setImageResource(R.drawable.icon_favorite_sel);
                                article.setFavorited(YesNo.yes);
                                NewToast.show(getString(R.string.string_save_success), true);
                            }
                        }
                    });
        }
    }

    // 校验用户评论
    private boolean verificaionInfo(String textContent) {
        // Empty text is caught by raw length. The other bounds use Utils.stringLength: below 4 or
        // above 4000 is rejected, so exactly 4 and exactly 4000 pass.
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

    /**
     * Infers the soft keyboard from the bottom bar's bottom edge. A rise of more than 100 px swaps
     * the action icons and count for the send row, and a drop of more than 100 px restores them.
     * Example: bottom 1800 to 1000 shows the send row, while a 50 px shift changes nothing.
     * Layouts where either bottom is 0, such as the first pass, are ignored.
     */
    private void keyboardListener() {
        llBottom.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > 100)) {
                    flComment.setVisibility(View.GONE);
                    flCollect.setVisibility(View.GONE);
                    flShare.setVisibility(View.GONE);
                    etReadCount.setVisibility(View.GONE);
                    llSend.setVisibility(View.VISIBLE);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > 100)) {
                    // The comment icon is restored along with the other action views.
                    flComment.setVisibility(View.VISIBLE);
                    flCollect.setVisibility(View.VISIBLE);
                    flShare.setVisibility(View.VISIBLE);
                    etReadCount.setVisibility(View.VISIBLE);
                    llSend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the loading dialog unless the activity is finishing. A failed request closes the
     * activity. A response with null data hides the dialog but leaves the views unfilled and the
     * activity open.
     */
    private void loadArticleById(String articleId) {
        unsubscribe();

        if (!isFinishing()) {
            showLoadingDialog();
        }

        subscription = Network.getInformationApi()
                .getArticle(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Article>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onNext(ApiResultModel<Article> articleCommentApiResultListModel) {
                        hideLoadingDialog();
                        // Replaces whatever article came from the extra, so initData always
                        // renders the fetched copy.
                        article = articleCommentApiResultListModel.getData();

                        if (article != null) {

                            initData();
                        }
                    }
                });
    }
}
