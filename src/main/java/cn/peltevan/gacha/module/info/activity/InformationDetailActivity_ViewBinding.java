/*
 * Binds the views of InformationDetailActivity to its fields and later releases them. The
 * constructor looks up each view by resource id in a source view and stores it in the matching
 * field of the target. unbind sets each of those same fields back to null and drops the target.
 * The two calls pair up: unbind clears exactly the set of fields the constructor filled, and a
 * second unbind throws.
 */
package cn.peltevan.gacha.module.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.common.ui.widget.PictureBrowserWebview;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.widget.BadgeView;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and null after unbind, which is how a repeated unbind is detected.
   */
  private InformationDetailActivity target;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // With no explicit root given, the window's decor view is searched, so any view in the
    // activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name is what that error message reports.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_Author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The article body is shown in a PictureBrowserWebview, so the layout must declare that class,
    // not a plain WebView, at this id.
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detail_webView, "field 'detailWebView'", PictureBrowserWebview.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.comments_recyclerView, "field 'commentsRecyclerView'", RecyclerView.class);
    target.tvLookAllComments = Utils.findRequiredViewAsType(source, R.id.tv_look_all_comments, "field 'tvLookAllComments'", TextView.class);
    target.llLookAllComments = Utils.findRequiredViewAsType(source, R.id.ll_look_all_comments, "field 'llLookAllComments'", LinearLayout.class);
    target.llArticleComments = Utils.findRequiredViewAsType(source, R.id.ll_article_comments, "field 'llArticleComments'", LinearLayout.class);
    // These are the bottom bar's comment input, comment badge, send, share and collect controls,
    // followed by the read count.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", BadgeView.class);
    target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FrameLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.flCollect = Utils.findRequiredViewAsType(source, R.id.fl_collect, "field 'flCollect'", FrameLayout.class);
    target.tvGameDetailCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_game_detail_comments_count, "field 'tvGameDetailCommentsCount'", TextView.class);
    target.etReadCount = Utils.findRequiredViewAsType(source, R.id.et_readCount, "field 'etReadCount'", TextView.class);
    // Special-topic headers are bound twice, once for the top block and once for the lower block,
    // each with its own name, brief and container.
    target.tvInformationSpecialNameTop = Utils.findRequiredViewAsType(source, R.id.tv_information_special_name_top, "field 'tvInformationSpecialNameTop'", TextView.class);
    target.tvInformationSpecialBriefTop = Utils.findRequiredViewAsType(source, R.id.tv_information_special_brief_top, "field 'tvInformationSpecialBriefTop'", TextView.class);
    target.rlInformationDetailSpecialTop = Utils.findRequiredViewAsType(source, R.id.rl_information_detail_special_top, "field 'rlInformationDetailSpecialTop'", RelativeLayout.class);
    target.tvInformationSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_information_special_name, "field 'tvInformationSpecialName'", TextView.class);
    target.tvInformationSpecialBrief = Utils.findRequiredViewAsType(source, R.id.tv_information_special_brief, "field 'tvInformationSpecialBrief'", TextView.class);
    target.rlInformationDetailSpecial = Utils.findRequiredViewAsType(source, R.id.rl_information_detail_special, "field 'rlInformationDetailSpecial'", RelativeLayout.class);
    target.infosRecyclerView = Utils.findRequiredViewAsType(source, R.id.infos_recyclerView, "field 'infosRecyclerView'", RecyclerView.class);
    target.llInfos = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfos'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Bound as a ViewStub, so the field holds the stub itself, not any layout it may later
    // inflate.
    target.mVsGame = Utils.findRequiredViewAsType(source, R.id.vs_game, "field 'mVsGame'", ViewStub.class);
    target.mLinearSwipeBack = Utils.findRequiredViewAsType(source, R.id.linearSwipeBack, "field 'mLinearSwipeBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer refers to the
    // activity.
    this.target = null;

    // Each field bound above is set back to null, so the activity holds no reference to its views
    // after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.llTop = null;
    target.detailWebView = null;
    target.commentsRecyclerView = null;
    target.tvLookAllComments = null;
    target.llLookAllComments = null;
    target.llArticleComments = null;
    target.etComment = null;
    target.ivComment = null;
    target.tvComment = null;
    target.flComment = null;
    target.btnSend = null;
    target.llSend = null;
    target.ivShare = null;
    target.flShare = null;
    target.llBottom = null;
    target.ivCollect = null;
    target.flCollect = null;
    target.tvGameDetailCommentsCount = null;
    target.etReadCount = null;
    target.tvInformationSpecialNameTop = null;
    target.tvInformationSpecialBriefTop = null;
    target.rlInformationDetailSpecialTop = null;
    target.tvInformationSpecialName = null;
    target.tvInformationSpecialBrief = null;
    target.rlInformationDetailSpecial = null;
    target.infosRecyclerView = null;
    target.llInfos = null;
    target.nestedScrollView = null;
    target.mVsGame = null;
    target.mLinearSwipeBack = null;
  }
}
