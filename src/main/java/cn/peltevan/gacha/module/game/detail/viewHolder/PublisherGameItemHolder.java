/*
 * Shows one game from the same publisher as an icon and a title, and opens that game's detail page
 * when the item is tapped. onBind stores the game so the click handler can read its id.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;
import cn.peltevan.gacha.widget.MediaImageView;

public class PublisherGameItemHolder extends MViewHolder<Game> {

  @BindView(R.id.iv_icon)
  MediaImageView mIvIcon;
  @BindView(R.id.tv_name)
  TextView mTvName;

  private Game mGame;


  public PublisherGameItemHolder(ViewGroup rootView) {
    super(rootView, R.layout.item_publiser_other_game);
    // Set once per holder. It reads mGame at click time, so a tap always uses the most recently
    // bound game.
    itemView.setOnClickListener(this::onClick);
  }

  @Override
  public void onBind(Game game, int position) {
    // Skips null games and a rebind of the identical instance, so binding the same object again
    // does not reset the icon or title.
    if (game == null || mGame == game) return;
    mGame = game;

    mIvIcon.setMedia(game.getIcon());
    mTvName.setText(game.getTitle());
  }

  public void onClick(View v){
      GameDetailActivity.launch(mContext,mGame.getId());
  }
}
