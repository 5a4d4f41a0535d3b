/*
 * A comment list header row whose sort and filter taps open bottom-sheet dialogs built on the
 * holder's context.
 */
package cn.peltevan.gacha.module.game.detail.comment.commentpager.viewholder;

import android.view.ViewGroup;

import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.dialog.GameCommentFilterDialog;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.dialog.GameCommentSortDialog;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class GameCommentBarHolder extends MViewHolder {
    private GameCommentSortDialog mSortDialog;
    private GameCommentFilterDialog mFilterDialog;

    public GameCommentBarHolder(ViewGroup parent) {
        super(parent, R.layout.game_comment_bar);
    }

    /**
     * The bar shows no item data, so binding leaves it as it is.
     */
    @Override
    public void onBind(Object o, int position) {

    }

    /**
     * Each dialog is built on first tap and then reused, so its last checked radio button stays
     * checked the next time it shows.
     */
    @OnClick(R.id.tv_sort)
    public void onSortClicked() {
        if(mSortDialog==null){
            mSortDialog = new GameCommentSortDialog(mContext);
        }
        mSortDialog.show();
    }

    @OnClick(R.id.tv_filter)
    public void onFilterClicked() {
        if(mFilterDialog ==null){
            mFilterDialog = new GameCommentFilterDialog(mContext);
        }
        mFilterDialog.show();
    }
}
