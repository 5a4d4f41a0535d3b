/*
 * Wires a GameReserveItemHolder to its row views by id: icon, title, platform, region, category,
 * genre, download button and both divider lines, each required to exist. Both the category and
 * genre views send debounced clicks to onTagClick. Each passes the clicked view, so onTagClick can
 * choose by id. unbind clears every field and both listeners and may run only once.
 */
package cn.peltevan.gacha.module.game.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.DownloadButton;

public class GameReserveItemHolder_ViewBinding implements Unbinder {
  private GameReserveItemHolder target;

  /**
   * Category view kept so unbind can remove its click listener after the target's field is nulled.
   */
  private View view2131755976;

  /**
   * Genre view, kept for the same reason.
   */
  private View view2131755977;

  @UiThread
  public GameReserveItemHolder_ViewBinding(final GameReserveItemHolder target, View source) {
    this.target = target;

    View view;
    target.mIcoIv = Utils.findRequiredViewAsType(source, R.id.ico_iv, "field 'mIcoIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPlatformTv = Utils.findRequiredViewAsType(source, R.id.platform_tv, "field 'mPlatformTv'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    // Looked up as a plain View first, so one reference serves as the field, the saved view and
    // the click source.
    view = Utils.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv' and method 'onTagClick'");
    target.mCategoryTv = Utils.castView(view, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    view2131755976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genre_tv, "field 'mGenreTv' and method 'onTagClick'");
    target.mGenreTv = Utils.castView(view, R.id.genre_tv, "field 'mGenreTv'", TextView.class);
    view2131755977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.btn_game_down, "field 'mDownloadButton'", DownloadButton.class);
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReserveItemHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcoIv = null;
    target.mTitleTv = null;
    target.mPlatformTv = null;
    target.mTvRegion = null;
    target.mCategoryTv = null;
    target.mGenreTv = null;
    target.mDownloadButton = null;
    target.mLineBottom = null;
    target.mLine = null;

    // Listeners are detached through the saved views, since the target's fields were already
    // cleared above.
    view2131755976.setOnClickListener(null);
    view2131755976 = null;
    view2131755977.setOnClickListener(null);
    view2131755977 = null;
  }
}
