/*
 * Attaches the grid holder's eight views by looking each id up in the item view: the delete
 * checkbox, three image slots, title, summary, author and read count. unbind detaches the same
 * set.
 */
package cn.peltevan.gacha.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class CollectInformationAdapter$GridViewHolder_ViewBinding implements Unbinder {
  private CollectInformationAdapter.GridViewHolder target;

  @UiThread
  public CollectInformationAdapter$GridViewHolder_ViewBinding(
      CollectInformationAdapter.GridViewHolder target, View source) {
    this.target = target;

    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_delete, "field 'cbDelete'", CheckBox.class);
    // iv_1, iv_2 and iv_3 must each be MediaImageView instances, because the lookup casts to that
    // class and fails otherwise.
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", MediaImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", MediaImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", MediaImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvFrom'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_readCount, "field 'mTvReadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be nulled before the holder's fields are cleared.
    CollectInformationAdapter.GridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are all null, so they must not be used until the holder
    // is bound again.
    target.cbDelete = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mTvTitle = null;
    target.mTvSummary = null;
    target.mTvFrom = null;
    target.mTvReadCount = null;
  }
}
