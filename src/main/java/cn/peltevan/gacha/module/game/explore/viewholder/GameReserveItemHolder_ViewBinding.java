/*
 * Wires GameReserveItemHolder's nine annotated fields to required views under the source view, and
 * sends taps on the category and genre tags to the holder's shared onTagClick. The tapped view is
 * passed along, so onTagClick can switch on its id. unbind nulls the fields, removes both tag
 * listeners and marks the binding cleared; calling it a second time throws.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameReserveItemHolder_ViewBinding implements Unbinder {
  private GameReserveItemHolder target;

  /**
   * Kept only so unbind can detach the category listener; the genre view has its own field for the
   * same reason.
   */
  private View categoryTvView;

  private View genreTvView;

  @UiThread
  public GameReserveItemHolder_ViewBinding(final GameReserveItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has another type.
    target.mIcoIv = Utils.findRequiredViewAsType(source, R.id.ico_iv, "field 'mIcoIv'", MediaImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mPlatformTv = Utils.findRequiredViewAsType(source, R.id.platform_tv, "field 'mPlatformTv'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'mTvRegion'", TextView.class);
    // Looked up once as a plain View because it is both the field and the click source; castView
    // then checks that it is a TextView.
    View view = Utils.findRequiredView(source, R.id.category_tv, "field 'mCategoryTv' and method 'onTagClick'");
    target.mCategoryTv = Utils.castView(view, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    categoryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which onTagClick uses to tell category from genre.
        target.onTagClick(p0);
      }
    });
    // The local variable is reused for the genre tag, so categoryTvView must already hold the
    // category view at this point.
    view = Utils.findRequiredView(source, R.id.genre_tv, "field 'mGenreTv' and method 'onTagClick'");
    target.mGenreTv = Utils.castView(view, R.id.genre_tv, "field 'mGenreTv'", TextView.class);
    genreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagClick(p0);
      }
    });
    target.mDownloadButton = Utils.findRequiredViewAsType(source, R.id.btn_game_down, "field 'mDownloadButton'", DownloadButton.class);
    // The two divider views are bound as plain Views, so no cast is needed.
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameReserveItemHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws instead of running twice.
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

    // Detaching the listeners drops the anonymous classes' hold on the holder.
    categoryTvView.setOnClickListener(null);
    categoryTvView = null;
    genreTvView.setOnClickListener(null);
    genreTvView = null;
  }
}
