/*
 * Shows one game special as a single image. The item layout's root view is itself the image view,
 * and onBind hands the special's header image to it.
 */
package cn.peltevan.gacha.module.home.viewHolder;

import android.content.Context;
import android.view.ViewGroup;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.widget.MediaImageView;

public class GameSpecialItemHolder extends MViewHolder<GameSpecial> {

  private Context         mContext;
  private MediaImageView  mIv;
  private GameSpecial     mSpecial;

  public GameSpecialItemHolder(ViewGroup parent) {
    super(parent, R.layout.item_game_special_simple);
    mContext = itemView.getContext();
    // The cast requires the root of item_game_special_simple to be a MediaImageView, so the layout
    // and this cast must change together.
    mIv = (MediaImageView) itemView;
  }

  /**
   * A null special leaves the previously shown image in place; a null header image clears it.
   */
  @Override public void onBind(GameSpecial special, int position) {
    if (special != null) {
      mSpecial = special;
      Media image = special.getHeaderImage();
      if (image != null) {
        mIv.setMedia(image);
      } else {
        mIv.setImageDrawable(null);
      }
    }
  }
}
