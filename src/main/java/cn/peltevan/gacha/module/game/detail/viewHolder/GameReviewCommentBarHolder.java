/*
 * Binds one comment bar row. It writes the bean's title and the string from getDisplayCount into
 * two text views of the reply bar layout and keeps no state between binds.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.article.detail.bean.CommentBarBean;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class GameReviewCommentBarHolder extends MViewHolder<CommentBarBean> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_comment_num)
    TextView mTvNum;

    public GameReviewCommentBarHolder(ViewGroup parent) {
        super(parent, R.layout.layout_game_reply_bar);
    }

    @Override
    public void onBind(CommentBarBean commentBar, int position) {
        mTvTitle.setText(commentBar.title);
        mTvNum.setText(commentBar.getDisplayCount());
    }
}
