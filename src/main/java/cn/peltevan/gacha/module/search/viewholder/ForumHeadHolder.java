/*
 * Fills a row from view_head_search with a Forum's name and opens GquanActivity for that forum's
 * id when the row is tapped.
 */
package cn.peltevan.gacha.module.search.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.common.model.Forum;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class ForumHeadHolder extends MViewHolder<Forum> {
    @BindView(R.id.tv_name)
    TextView mTvName;

    private Forum mForum;

    public ForumHeadHolder(ViewGroup parent) {
        super(parent, R.layout.view_head_search);
        itemView.setOnClickListener((v) -> onClick(v));
    }

    private void onClick(View v) {
        // A tap that comes before onBind has set a forum is ignored.
        if(mForum != null){
            GquanActivity.launch(mContext,mForum.getForumId());
        }
    }

    @Override
    public void onBind(Forum data, int position) {
        // Kept so that the click listener set in the constructor uses the forum bound most
        // recently.
        mForum = data;
        mTvName.setText(data.getName());
    }

}
