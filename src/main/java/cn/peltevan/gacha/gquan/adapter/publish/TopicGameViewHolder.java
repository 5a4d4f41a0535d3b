package cn.peltevan.gacha.gquan.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.TopicInlineGame;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import com.github.mzule.activityrouter.router.Routers;

public class TopicGameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  private Context mContext;

  /**
   * Set by bind; onClick reads it to build the route.
   */
  private Long mGameId;

  private ImageView mIvIcon;
  private TextView mTvTitle;
  private TextView mTvCate;
  private TextView mTvGenre;
  private TextView mTvArea;

  public TopicGameViewHolder(View itemView) {
    super(itemView);
    this.mContext = itemView.getContext();
    mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon_game);
    mTvTitle = (TextView) itemView.findViewById(R.id.tv_title_game);
    mTvArea = (TextView) itemView.findViewById(R.id.tv_area_game);
    mTvCate = (TextView) itemView.findViewById(R.id.tv_category_game);
    mTvGenre = (TextView) itemView.findViewById(R.id.tv_genre_game);
  }

  /**
   * Only this overload registers the row's click listener.
   */
  public void bind(TopicInlineGame topicInlineGame) {
    this.mGameId = topicInlineGame.getId();
    itemView.setOnClickListener(this);
        mTvTitle.setText(topicInlineGame.getTitle());
        mTvCate.setText(topicInlineGame.getFirstCate());
        mTvGenre.setText(topicInlineGame.getFirstGenre());
        String priorityRegionId = topicInlineGame.getFirstRegionId();
        // The "cn" check ignores case, so "CN" or "Cn" also hides the area label; any other region
        // is shown as given.
        if (TextUtils.isEmpty(priorityRegionId) || TextUtils.equals("cn", priorityRegionId.toLowerCase())) {
            // 优先区组为空或者为中国区
            mTvArea.setVisibility(View.GONE);
        } else {
            mTvArea.setVisibility(View.VISIBLE);
            mTvArea.setText(priorityRegionId);
        }

        String url = topicInlineGame.getIcon().getUrl();
        // The icon is a square a quarter of the screen wide; on a 1080 px wide screen it is
        // requested at 270 × 270 px, with 10 dp corners converted to pixels.
        int minWidth = DisplayUtil.getScreenWidth() / 4;
        int cornerPx = DisplayUtil.dp2px(10f);
        AliImage.load(url).widthPx(minWidth).heightPx(minWidth).cornerPx(cornerPx).into(mIvIcon);
    }

    /**
     * Fills the same views from a Game, but leaves click registration to whatever was set earlier.
     */
    public void bind(Game topicInlineGame) {
        this.mGameId = topicInlineGame.getId();
        mTvTitle.setText(topicInlineGame.getTitle());
        mTvCate.setText(topicInlineGame.getFirstCateName());
        mTvGenre.setText(topicInlineGame.getFirstGenreName());

        String url = topicInlineGame.getIcon().getUrl();
        int minWidth = DisplayUtil.getScreenWidth() / 4;
        int cornerPx = DisplayUtil.dp2px(10f);
        AliImage.load(url).widthPx(minWidth).heightPx(minWidth).cornerPx(cornerPx).into(mIvIcon);

        String priorityRegionId = topicInlineGame.getPriorityRegionId();
        // Same region rule as the other overload, except the shown region is upper-cased, so "jp"
        // shows as "JP".
        if (TextUtils.isEmpty(priorityRegionId) || TextUtils.equals("cn", priorityRegionId.toLowerCase())) {
            // 优先区组为空或者为中国区
            mTvArea.setVisibility(View.GONE);
        } else {
            mTvArea.setVisibility(View.VISIBLE);
            mTvArea.setText(priorityRegionId.toUpperCase());
        }
    }

  /**
   * Uses the saved id, so the route reflects the most recent bind.
   */
  @Override public void onClick(View view) {
    Routers.open(Common.context, "gulu://game/" + this.mGameId);
  }
}
