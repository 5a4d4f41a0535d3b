/*
 * Sets the five view fields of a CardReverseLayout by looking up each id under source and casting
 * it to the declared type; findRequiredViewAsType throws if a view is missing or has another type.
 * unbind nulls the fields, and because target is cleared first, a second unbind throws
 * IllegalStateException.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class CardReverseLayout_ViewBinding implements Unbinder {
  private CardReverseLayout target;

  @UiThread
  public CardReverseLayout_ViewBinding(CardReverseLayout target) {
    // The single-argument form treats the target as its own root, as when a layout has been
    // inflated into itself.
    this(target, target);
  }

  @UiThread
  public CardReverseLayout_ViewBinding(CardReverseLayout target, View source) {
    this.target = target;

    target.imageviewLight = Utils.findRequiredViewAsType(source, R.id.imageviewLight, "field 'imageviewLight'", ImageView.class);
    target.imageviewCard = Utils.findRequiredViewAsType(source, R.id.imageviewCard, "field 'imageviewCard'", ImageView.class);
    target.imageviewCardReverse = Utils.findRequiredViewAsType(source, R.id.imageviewCardReverse, "field 'imageviewCardReverse'", ImageView.class);
    target.relaCardContainer = Utils.findRequiredViewAsType(source, R.id.relaCardContainer, "field 'relaCardContainer'", FrameLayout.class);
    target.imageHeightLight = Utils.findRequiredViewAsType(source, R.id.imageHeightLight, "field 'imageHeightLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardReverseLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewLight = null;
    target.imageviewCard = null;
    target.imageviewCardReverse = null;
    target.relaCardContainer = null;
    target.imageHeightLight = null;
  }
}
