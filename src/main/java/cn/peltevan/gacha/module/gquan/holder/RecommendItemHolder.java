/*
 * Shows one forum as a tile in a recommendation group's horizontal list, with its name, its icon
 * and an optional hot, new or recommend badge. Tapping the tile opens the forum screen. bind()
 * fills the views and stores the forum that click() sends.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;

import net.soulwolf.widget.ratiolayout.widget.RatioLinearLayout;

public class RecommendItemHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the Forum last bound. click() puts it into the Intent as the extra "forum".
     */
    private Forum mForum;

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    /**
     * The whole tile, a RatioLinearLayout, is the click target.
     */
    @BindView(R.id.root_ll)
    RatioLinearLayout rootLl;
    @BindView(R.id.follow_tag_iv)
    ImageView followTagIv;

    public RecommendItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Forum forum){
        // mForum is replaced on every bind, so click() opens the forum last bound to this tile.
        // Without an icon, iconIv is cleared.
        mForum = forum;
        nameTv.setText(forum.getName());

        Media media = forum.getIconImage();

        if (media != null) {
            // A quarter of the screen width in pixels, used for both width and height in dp with
            // 10dp corners. For example, a 1080px screen gives 270.
            int imgWidth = DisplayUtil.getScreenWidth() / 4;
            AliImage.load(media.getUrl())
                    .widthDp(imgWidth)
                    .heightDp(imgWidth)
                    .cornerDp(10)
                    .into(iconIv);
        } else {
            iconIv.setImageDrawable(null);
        }
        showLabel(mForum.getLabel());
    }


    /**
     * Uses the same mapping as MyGquanHolder.showLabel: "1" shows hot, "2" new and "3" recommend.
     * An empty label or any other value hides the badge with GONE.
     */
    private void showLabel(String label){
        if(TextUtils.isEmpty(label)) {
            followTagIv.setVisibility(View.GONE);
        }
        else{
            if("1".equals(label)) {
                followTagIv.setVisibility(View.VISIBLE);
                followTagIv.setImageResource(R.drawable.g_tab_hot);
            }
            else if("2".equals(label)) {
                followTagIv.setVisibility(View.VISIBLE);
                followTagIv.setImageResource(R.drawable.g_tab_new);
            }
            else if("3".equals(label)) {
                followTagIv.setVisibility(View.VISIBLE);
                followTagIv.setImageResource(R.drawable.g_tab_recommend);
            }
            else{
                followTagIv.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.root_ll)
    public void click() {
        // The cast needs an Activity context. The result for request code 1001 is delivered to
        // that Activity's onActivityResult.
        Activity mActivity = (Activity) (itemView.getContext());
        Intent mIntent = new Intent(mActivity, GquanActivity.class);
        mIntent.putExtra("forum", mForum);
        mActivity.startActivityForResult(mIntent, 1001);
    }

}
