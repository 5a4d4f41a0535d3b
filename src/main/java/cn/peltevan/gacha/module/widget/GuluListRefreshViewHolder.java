package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.peltevan.gacha.R;

public class GuluListRefreshViewHolder extends BGARefreshViewHolder {

  private static final String TAG = "GuluListRefreshViewHolder";

  @BindView(R.id.iv_refresh_frame) ImageView ivRefreshFrame;

  private AnimationDrawable frameAnimation;
  /**
   * 构建 GuluListRefreshViewHolder
   *
   * @param context                     应用程序上下文
   */
  public GuluListRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
    super(context, isLoadingMoreEnabled);
  }

  @Override
  public View a() {
    if (c == null) {
      c = View.inflate(a, R.layout.gulu_refresh_list_header, null);
      c.setBackgroundColor(0);

      ButterKnife.bind(this, c);

      // The frame animation is the background drawable. It is cast and kept once, when the header
      // is first inflated.
      ivRefreshFrame.setBackgroundResource(R.drawable.anim_gulu_list);
      frameAnimation = (AnimationDrawable) ivRefreshFrame.getBackground();
    }
    return c;
  }

  @Override
  public View h() {
    // Inflates a new footer on every call, replacing the previous one.
    d =
        View.inflate(a, R.layout.item_game_download_footer, null);
    return d;
  }

  @Override
  public void a(float fraction, int moveYDistance) {

  }

  @Override
  public void b() {
  }

  @Override
  public void c() {
  }

  @Override
  public void d() {

  }

  @Override
  public void e() {
    // frameAnimation stays null until a() has run.
    if (frameAnimation != null){
      frameAnimation.start();
    }
    b.setIsShowLoadingMoreView(false);
  }

  @Override
  public void f() {
    if (frameAnimation != null){
      frameAnimation.stop();
    }
  }

  @Override
  public void m() {
    // Repeats the call made in e(), after the superclass has run.
    super.m();
    b.setIsShowLoadingMoreView(false);
  }
}
