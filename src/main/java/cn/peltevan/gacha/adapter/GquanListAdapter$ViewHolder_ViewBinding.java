/*
 * Binds a GquanListAdapter.ViewHolder to the views of one row with ButterKnife, and undoes that
 * binding. The constructor finds each required view in the row's source view and stores it on the
 * holder. It also wires two of those views to the holder's onClick. unbind clears the fields and
 * listeners, and it can run only once.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GquanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the binding was already
   * undone.
   */
  private GquanListAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can take the click listener off the follow image.
   */
  private View imgFollowView;

  private View gquanListItemView;

  @UiThread
  public GquanListAdapter$ViewHolder_ViewBinding(final GquanListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.imgGqHeader = Utils.findRequiredViewAsType(source, R.id.imgGqHeader, "field 'imgGqHeader'", ImageView.class);
    target.textGqTitle = Utils.findRequiredViewAsType(source, R.id.textGqTitle, "field 'textGqTitle'", TextView.class);
    target.textFollowCount = Utils.findRequiredViewAsType(source, R.id.textFollowCount, "field 'textFollowCount'", TextView.class);
    target.textTopicCount = Utils.findRequiredViewAsType(source, R.id.textTopicCount, "field 'textTopicCount'", TextView.class);
    // Looked up as a plain view first, because it is both stored on the holder and given a click
    // listener. A missing id throws, with this text in the message.
    view = Utils.findRequiredView(source, R.id.imgFollow, "field 'imgFollow' and method 'onClick'");
    target.imgFollow = Utils.castView(view, R.id.imgFollow, "field 'imgFollow'", ImageView.class);
    imgFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgNew = Utils.findRequiredViewAsType(source, R.id.imgNew, "field 'imgNew'", ImageView.class);
    target.gquanListTitle = Utils.findRequiredViewAsType(source, R.id.gquanListTitle, "field 'gquanListTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gquanListItem, "field 'gquanListItem' and method 'onClick'");
    target.gquanListItem = Utils.castView(view, R.id.gquanListItem, "field 'gquanListItem'", LinearLayout.class);
    gquanListItemView = view;
    // Both the row and the follow image reach the same onClick, which has to tell them apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GquanListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGqHeader = null;
    target.textGqTitle = null;
    target.textFollowCount = null;
    target.textTopicCount = null;
    target.imgFollow = null;
    target.imgNew = null;
    target.gquanListTitle = null;
    target.gquanListItem = null;

    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    gquanListItemView.setOnClickListener(null);
    gquanListItemView = null;
  }
}
