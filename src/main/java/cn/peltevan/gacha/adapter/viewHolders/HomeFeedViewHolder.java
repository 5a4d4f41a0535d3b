/*
 * A feed holder that adds a topic recommendation image field, which its constructor leaves unset.
 */
package cn.peltevan.gacha.adapter.viewHolders;

import android.view.View;
import android.widget.ImageView;

import cn.peltevan.gacha.gquan.viewholders.FeedViewHolder;

public class HomeFeedViewHolder extends FeedViewHolder{

    public ImageView ivTopicRecommend;

    public HomeFeedViewHolder(View view) {
        super(view);
    }
}
