package cn.peltevan.gacha.module.daily.recommend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

public class DailyRecommendFragment$$ViewBinder<T extends DailyRecommendFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshWidget = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'"), R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
    target.rlMainSign = finder.castView(finder.findRequiredView(source, R.id.rl_main_sign, "field 'rlMainSign'"), R.id.rl_main_sign, "field 'rlMainSign'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_main_sign, "field 'ivMainSign' and method 'onClick'");
    target.ivMainSign = finder.castView(view, R.id.iv_main_sign, "field 'ivMainSign'");
    unbinder.ivMainSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_post_topic, "field 'ivPostTopic' and method 'onClick'");
    target.ivPostTopic = finder.castView(view, R.id.iv_post_topic, "field 'ivPostTopic'");
    unbinder.ivPostTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends DailyRecommendFragment> implements Unbinder {
    private T target;

    View ivMainSignView;

    View ivPostTopicView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.recyclerView = null;
      target.swipeRefreshWidget = null;
      target.rlMainSign = null;
      ivMainSignView.setOnClickListener(null);
      target.ivMainSign = null;
      ivPostTopicView.setOnClickListener(null);
      target.ivPostTopic = null;
    }
  }
}
