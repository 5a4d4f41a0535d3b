/*
 * Shows one article as a single recycler list that grows in stages: the article content, then
 * related games, then the latest articles of its special, then comment pages. The article id comes
 * from a long extra or from a string "postId" route extra; without a usable id, the activity opens
 * MainActivity and finishes. The first load-more starts a chain where each stage's callback starts
 * the next, ending with comment page 1. Later load-mores fetch further comment pages. Commenting
 * and favoriting open LoginActivity with request code 3 when the user is logged out.
 */
package cn.peltevan.gacha.module.article.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.ArticleComment;
import cn.peltevan.common.model.ArticleSpecial;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.UserFull;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.article.detail.bean.Separator;
import cn.peltevan.gacha.module.article.detail.presenter.ArticleCommentsPresenter;
import cn.peltevan.gacha.module.article.detail.presenter.ArticleDetailPresenter;
import cn.peltevan.gacha.module.article.detail.presenter.ArticleDetailView;
import cn.peltevan.gacha.module.article.detail.presenter.ArticleGamePresenter;
import cn.peltevan.gacha.module.article.detail.presenter.ArticlePostPresenter;
import cn.peltevan.gacha.module.article.detail.presenter.FavoriteArticlePresenter;
import cn.peltevan.gacha.module.article.detail.presenter.SpecialArticlesPresenter;
import cn.peltevan.gacha.module.dialog.PostDialog;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import com.github.mzule.activityrouter.annotation.Router;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.HashMap;
import java.util.List;

/**
 * 文章详情页
 */
@Router(value = "article/:articleId",longParams = ArticleDetailActivity.ARTICLE_ID)
public class ArticleDetailActivity extends BaseActivity implements LoadMoreRecyclerView.LoadMoreListener,ArticleDetailView {

  @BindView(R.id.article_detail_rv)
  LoadMoreRecyclerView mRv;
  @BindView(R.id.iv_avatar) ImageView mIvAvatar;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.ll_comment_bar) LinearLayout mLlReplayBar;
  @BindView(R.id.iv_article_detail_favorite) ImageView mIvFavorite;

  /**
   * The first doLoadMore that reaches comments increments this from 1 to 2, because the stage
   * chain has already requested page 1.
   */
  private int mLoadedPage=1;
  private FavoriteArticlePresenter mFavorPresenter;
  private ArticleDetailPresenter mPresenter;
  private MultipleAdapter mAdapter;
  public static final String ARTICLE_ID = "articleId";
  private long mArticleId;
  private ArticlePostPresenter mPostPresenter;
  public PostDialog mPostDialog;
  private SharePopupWindow mSharePopup;
  private ArticleCommentsPresenter mCommentsPresenter;
  private ArticleGamePresenter mRelateGamePresenter;
  private SpecialArticlesPresenter mSpecialArticlesPresenter;
  /**
   * Becomes true after any comment page arrives, even an empty one; onPostSuccess only inserts a
   * newly posted comment once this is true.
   */
  private boolean isCommentsLoaded=false;
  /**
   * Kept so that onPostSuccess can find the header's position and insert a new comment directly
   * below it.
   */
  private CommentBarBean mCommentBarBean;
  private Article mArticle;

  public static void launch(Context context ,long articleId){
    Intent intent = new Intent(context, ArticleDetailActivity.class);
    intent.putExtra(ARTICLE_ID,articleId);
    // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // Activity.
    if(!(context instanceof Activity)){
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLoadingDialog();
    initIntentData();
    // initIntentData has already started MainActivity and called finish for id -1, so the layout
    // is never inflated here.
    if(mArticleId == -1){
      hideLoadingDialog();
      return;
    }
    setContentView(R.layout.activity_article_detail);
    ButterKnife.bind(this);
    mTvTitle.setText("情报详情");

    //RecyclerView初始化
    initView();

    //获取文章详细信息
    mPresenter = new ArticleDetailPresenter(this);
    mPresenter.getArticle(mArticleId);
  }

  private void initIntentData() {
    // -1 marks "no id" throughout this class.
    mArticleId = getIntent().getLongExtra(ARTICLE_ID, -1);
    if(mArticleId == -1){ // 处理通过协议跳转这里
      // Route links carry the id as a string; any parse failure, including a missing extra, leaves
      // the id at -1.
      String linkArticleId = getIntent().getStringExtra("postId");
      try{
        mArticleId = Long.parseLong(linkArticleId);
      } catch (Exception e){
        mArticleId = -1;
      }
    }

    if(mArticleId == -1){
      ToastUtil.showDebug("articleId == -1!");
      startActivity(new Intent(this,MainActivity.class));
      finish();
    }
  }

  private void initView() {
    mAdapter = new MultipleAdapter(new ArticleDetailHolderCreator());
    //加载更多
    mAdapter.setHasFoot(true);
    mRv.setAdapter(mAdapter);
    mRv.setLoadMoreListener(this);

    UserFull user = UserUtils.getUserFull(this);
    if(user != null && user.getUser() != null) {
      AliImage.load(user.getUser().getAvatorUrl())
          .asCircle(DisplayUtil.dp2px(12))
          .into(mIvAvatar);
    }

    // The post dialog is created on first use with the author's nickname as the reply target, then
    // reused.
    mLlReplayBar.setOnClickListener((v) -> {
      if (!UserUtils.isLogin(this)) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 3);
      } else {
        if (mPostDialog == null) {
          mPostDialog = new PostDialog(v.getContext()).setReplyName(mArticle.getAuthor()
            .getNickname()).setOnSendListener(onSend());
        }
        mPostDialog.show();
      }
    });
  }

  /**
   * Shows the loading dialog, creates the post presenter once, records a statistics event, then
   * posts; onPostSuccess hides the loading dialog.
   */
  private PostDialog.OnSendListener onSend() {
    return (content) -> {
      showLoadingDialog();
      if (mPostPresenter == null) {
        mPostPresenter = new ArticlePostPresenter(this);
      }
      Statistics.articlePointClick(mArticleId);
      mPostPresenter.postComment(mArticleId, content);
    };
  }

  @Override
  public void onGetArticle(Article article) {
    mArticle = article;
    //更新收藏UI
    if(mArticle.isFavorited()){
      mIvFavorite.setImageResource(R.drawable.icon_favorite_sel_2);
    } else {
      mIvFavorite.setImageResource(R.drawable.icon_favorite_nor_2);
    }
    // Becomes the first adapter item; together with the footer, this gives the item count of 2
    // that doLoadMore checks to start the stage chain.
    mAdapter.addItemAndNotify(article);
    hideLoadingDialog();
  }

  @Override
  public void onGetComments(List<ArticleComment> comments, int page) {
    //评论列表头部添加"全部回复"栏
    if(page == 1){
      int lastCount=mAdapter.getItemCount();
      if(!ListUtils.isEmpty(comments)){
        mAdapter.addItem(new Separator(11));
        mCommentBarBean = new CommentBarBean("全部回复", mArticle.getCommentCount());
        mAdapter.addItem(mCommentBarBean);
        // These adds do not notify; the single range insert below covers the comments plus the
        // separator and the header, hence size + 2.
        mAdapter.addDatas(comments);
        // 只绑定新增的评论（+2因为包含了上面一个Seprator和CommentTitle）
        mAdapter.notifyItemRangeInserted(lastCount-1,comments.size()+2);
      }
    } else{
      mAdapter.addDatasAndNotify(comments);
    }
    mRv.finishLoadMore();
    //判断是否加载完全部评论
    if(comments.isEmpty()){
      mAdapter.setFootLoading(false);
      mRv.hasLoadedAll(true);
    }
    isCommentsLoaded = true;
  }

  /**
   * Two items means only the article and the footer, so the first load-more starts the
   * related-games stage. Any later call fetches the next comment page; for example, after page 1
   * it requests page 2.
   */
  @Override public void doLoadMore() {
    // 只有文章内容和底部栏时，先加载相关游戏
    if(mAdapter.getItemCount() == 2)
      loadRelateGame();
    else {
      loadComments(++mLoadedPage);
    }
  }

  @Override
  public void onPostSuccess(ArticleComment comment) {
    // Inserts the new comment just below the header, ahead of older comments, and only when the
    // list and the header exist.
    if(isCommentsLoaded){ // 只有当评论列表加载完毕才显示刚发的这条评论
      List datas = mAdapter.getDatas();
      if(datas != null && mCommentBarBean != null) {
        int cmtBarIdx = datas.indexOf(mCommentBarBean);
        mAdapter.addItemAndNotify(cmtBarIdx+1,comment);
      }
    }
    // 发表了第一条评论
    if(mArticle.getCommentCount() == 0){
      mArticle.setCommentCount(1L);
      loadComments(1);
    }
    hideLoadingDialog();
    NewToast.show("发表成功!",true);
    // Dismissed and cleared so that the next opening starts with an empty entry.
    if(mPostDialog != null){
      mPostDialog.dismiss();
      mPostDialog.clearEntryText();
    }
  }

  @Override public void onFavoriteResult(boolean success) {
    String message = success ? "收藏成功" : "收藏失败";
    // The flag follows the outcome, but the icon changes only on success.
    mArticle.setFavorited(success);
    NewToast.show(message,success);
    if(success){
      mIvFavorite.setImageResource(R.drawable.icon_favorite_sel_2);
    }
  }

  @Override public void onUnfavoriteResult(boolean success) {
    String message = success ? "取消收藏成功" : "取消收藏失败";
    // Success clears the favorited flag and failure leaves it set; the icon changes only on
    // success.
    mArticle.setFavorited(!success);
    NewToast.show(message, success);
    if (success) {
      mIvFavorite.setImageResource(R.drawable.icon_favorite_nor_2);
    }
  }

  private void loadComments(int page) {
    if(mCommentsPresenter == null)
      mCommentsPresenter = new ArticleCommentsPresenter(this);
    mCommentsPresenter.getComments(mArticleId,page);
  }

  private void loadRelateGame(){
    List<Long> ids = mArticle.getRelatedGameIds();
    // The games stage is skipped when there are no related ids or when the cached config's game
    // feature is not YesNo.yes; the chain goes straight to the specials stage.
    if(ListUtils.isEmpty(ids) || ConfigCacher.getConfig().getFeatures().getGame() != YesNo.yes){
      loadSpecialsAndOther();
      return;
    }
    if(mRelateGamePresenter == null){
      mRelateGamePresenter = new ArticleGamePresenter(this);
    }
    // The request is keyed by the article id, not by the related id list.
    mRelateGamePresenter.getRelateGames(mArticle.getArticleId());
  }

  @Override
  public void onGetRelateGames(List<Game> games) {
    // The next stage is requested before the whole games list is appended as one adapter item.
    loadSpecialsAndOther();
    mAdapter.addItemAndNotify(games);
  }

  @Override
  public void onGetArticles(List<Article> list) {
    // After the special's articles arrive, comment page 1 is requested, and the list is appended
    // as one item.
    loadComments(1);
    mAdapter.addItemAndNotify(list);
  }

  private void loadSpecialsAndOther() {
    if(mSpecialArticlesPresenter == null){
      mSpecialArticlesPresenter = new SpecialArticlesPresenter(this);
    }
    ArticleSpecial special = mArticle.getSpecial();
    // Without a special id, the chain goes straight to comment page 1.
    if(special == null || TextUtils.isEmpty(special.getSpecialId())){
      loadComments(1);
      return;
    }
    mSpecialArticlesPresenter.getLatest3Articles(mArticleId,special.getSpecialId());
  }

  @OnClick(R.id.iv_back)
  public void onBackClicked() {
    finish();
  }

  @OnClick(R.id.iv_article_detail_favorite)
  public void setOnFavoriteClick() {
    // Ignored until the article has loaded, because the toggle depends on its favorited flag.
    if (mArticle == null) {
      return;
    }

    if (!UserUtils.isLogin(this)) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivityForResult(intent, 3);
    } else {
      if (mFavorPresenter == null) {
        mFavorPresenter = new FavoriteArticlePresenter(this);
      }
      if (mArticle.isFavorited()) {
        mFavorPresenter.unFavoriteArticle(mArticleId);
      } else {
        mFavorPresenter.favoriteArticle(mArticleId);
      }
    }
  }

  @OnClick(R.id.iv_article_detail_share)
  public void onShareClick(){
    if (mArticle == null){
      return;
    }
    // The share popup is built once from the article's title, share image and summary, plus a link
    // built from the id, and reused on later clicks.
    if (mSharePopup == null){
      String url = String.format("http://web.news.example/article/%s", mArticleId);
      ShareModel shareModel = new ShareModel().setUrl(url)
          .setTitle(mArticle.getTitle())
          .setIconUrl(mArticle.getShareImage().getUrl())
          .setContent(mArticle.getSummary());
      mSharePopup = new SharePopupWindow(this,shareModel);
    }
    mSharePopup.show(this);
  }

  /**
   * Page properties for statistics; for example, id 42 gives the pageUrl "posts/42".
   */
  @Override protected HashMap<String, Object> getStatisticsExtras() {
    HashMap<String, Object> properties = new HashMap<>();
    properties.put("pageId", "posts.detail");
    properties.put("pageUrl", "posts/" + mArticleId);
    properties.put("pageTitle", "情报详情页访问");
    return properties;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Only the article and favorite presenters are detached and dropped here.
    if(mPresenter != null){
      mPresenter.detach();
      mPresenter = null;
    }
    if(mFavorPresenter != null){
      mFavorPresenter.detach();
      mFavorPresenter = null;
    }
  }
}
