/*
 * Base for rows with a delete checkbox tied to a SelectAble item. onBind copies the item's
 * selection into the checkbox, and the listener set once here writes each change back into the
 * item bound last. changeMode 1 shows the checkbox and makes a row click toggle it; any other mode
 * hides it and sends clicks to onClickNormal.
 */
package cn.peltevan.gacha.module.self.collect.article.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.peltevan.common.model.SelectAble;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.module.self.collect.IEditMode;

public abstract class EditAbleHolder<T extends SelectAble> extends MViewHolder<T>
    implements IEditMode {
  private T mItem;
  private int currentMode = 2;

  public EditAbleHolder(ViewGroup parent, int layout) {
    super(parent, layout);
    getCheckBox().setOnCheckedChangeListener(this::onCheckChanged);
  }

  @Override
  public void onBind(T item, int position) {
    // Set before setChecked, so a listener call it triggers updates this item and not the
    // previously bound one.
    mItem = item;
    getCheckBox().setChecked(item.isSelect());
  }

  private void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
    if (mItem != null) {
      mItem.setSelect(isChecked);
    }
  }

  @Override
  public void changeMode(int mode) {
    if (currentMode != mode) {
      // mode 1: checkbox shown, a click on the item toggles the selection
      if (mode == 1) {
        getCheckBox().setVisibility(View.VISIBLE);
        itemView.setOnClickListener(v -> getCheckBox().toggle());
      } else {
        getCheckBox().setVisibility(View.GONE);
        itemView.setOnClickListener(this::onClickNormal);
      }
      currentMode = mode;
    }
  }

  protected abstract void onClickNormal(View view);

  protected abstract CheckBox getCheckBox();
}
