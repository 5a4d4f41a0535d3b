package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Wires ViewHolder's annotated fields to views in the row. Every view is required, so a row layout
 * missing any of these ids fails at bind time.
 */
public class GquanListAdapter$ViewHolder$$ViewBinder<T extends GquanListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.imgGqHeader = finder.castView(finder.findRequiredView(source, R.id.imgGqHeader, "field 'imgGqHeader'"), R.id.imgGqHeader, "field 'imgGqHeader'");
    target.textGqTitle = finder.castView(finder.findRequiredView(source, R.id.textGqTitle, "field 'textGqTitle'"), R.id.textGqTitle, "field 'textGqTitle'");
    target.textFollowCount = finder.castView(finder.findRequiredView(source, R.id.textFollowCount, "field 'textFollowCount'"), R.id.textFollowCount, "field 'textFollowCount'");
    target.textTopicCount = finder.castView(finder.findRequiredView(source, R.id.textTopicCount, "field 'textTopicCount'"), R.id.textTopicCount, "field 'textTopicCount'");
    View view;
    view = finder.findRequiredView(source, R.id.imgFollow, "field 'imgFollow' and method 'onClick'");
    target.imgFollow = finder.castView(view, R.id.imgFollow, "field 'imgFollow'");
    // followView is kept so that unbind can detach its click listener later.
    unbinder.followView = view;
    // Both imgFollow and gquanListItem route to ViewHolder.onClick. DebouncingOnClickListener
    // drops rapid repeat clicks, so a double tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgNew = finder.castView(finder.findRequiredView(source, R.id.imgNew, "field 'imgNew'"), R.id.imgNew, "field 'imgNew'");
    target.gquanListTitle = finder.castView(finder.findRequiredView(source, R.id.gquanListTitle, "field 'gquanListTitle'"), R.id.gquanListTitle, "field 'gquanListTitle'");
    view = finder.findRequiredView(source, R.id.gquanListItem, "field 'gquanListItem' and method 'onClick'");
    target.gquanListItem = finder.castView(view, R.id.gquanListItem, "field 'gquanListItem'");
    unbinder.itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends GquanListAdapter.ViewHolder> implements Unbinder {
    private T target;

    View itemView;
    View followView;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Bindings may be cleared only once. A second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Click listeners are removed as well as fields nulled, so the views no longer call back into
     * the holder.
     */
    protected void clearBindings(T target) {
      target.imgGqHeader = null;
      target.textGqTitle = null;
      target.textFollowCount = null;
      target.textTopicCount = null;
      followView.setOnClickListener(null);
      target.imgFollow = null;
      target.imgNew = null;
      target.gquanListTitle = null;
      itemView.setOnClickListener(null);
      target.gquanListItem = null;
    }
  }
}
