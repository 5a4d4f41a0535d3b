/*
 * Binds recommended forums into item_gq_recommend rows, showing each forum's name, its formatted
 * follower count followed by "次围观", and a rounded 90×80 dp icon. Tapping a row opens GquanActivity
 * for that forum's id.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Extra;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;

/**
 * 推荐G圈适配器
 */

public class RecommendGqAdapter extends ComRecycleAdapter<Extra.ForumBean> {

    public RecommendGqAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.item_gq_recommend;
    }


    /**
     * Nothing is prepared at inflate time; bindData looks up the views on every bind.
     */
    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {
    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        Extra.ForumBean forumBean = getItem(pos);


        ImageView imageView = (ImageView) recycleViewHolder.findView(R.id.imageGqRecommend);
        TextView tvGQname = (TextView) recycleViewHolder.findView(R.id.tvGQName);
        TextView tvGQWatchCount = (TextView) recycleViewHolder.findView(R.id.tvWatchCount);

        tvGQname.setText(forumBean.getName());
        tvGQWatchCount.setText(UserUtils.getStringNumber(forumBean.getFollowerCount()) + "次围观");
        // getIconImage() is dereferenced directly, so each ForumBean needs an icon object. An
        // empty URL only skips the load.
        String imageUrl = forumBean.getIconImage().getUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            AliImage.load(imageUrl)
                    .heightDp(80)
                    .widthDp(90)
                    .cornerDp(10)
                    .into(imageView);
        }

        //进入GQ页面
        recycleViewHolder.itemView.setOnClickListener(v -> GquanActivity.launch(imageView.getContext(), forumBean.getForumId()));
    }

}
