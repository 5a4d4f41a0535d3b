/*
 * Binds a GameTopicWidget's title, RecyclerView and ll_game_recommend container under the same ids
 * and classes as the recommend widget's binding, and releases them on unbind.
 */
package cn.peltevan.gacha.module.game.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameTopicWidget_ViewBinding implements Unbinder {
  private GameTopicWidget target;

  @UiThread
  public GameTopicWidget_ViewBinding(GameTopicWidget target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookup only requires that this widget's layout has a LinearLayout under
    // ll_game_recommend.
    target.llGameRecommend = Utils.findRequiredViewAsType(source, R.id.ll_game_recommend, "field 'llGameRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTopicWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes unbind single-use: any later call throws at the
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.llGameRecommend = null;
  }
}
