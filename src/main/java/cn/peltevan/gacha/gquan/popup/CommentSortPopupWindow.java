/*
 * Popup on the post detail page with two options, author-only viewing and sort order. It inflates
 * its layout on a transparent background and sets the option labels from two flags. Each tap is
 * reported to an ItemClickListener, and the popup does not dismiss itself.
 */
package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.peltevan.gacha.R;

/**
 * 帖子详情页面 评论排序的弹出窗口
 */

public class CommentSortPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Used for inflation and for the string lookups in setItemStatus.
     */
    private Context mContext;

    private TextView mTvOnlyAuthor;
    private TextView mTvSort;
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CommentSortPopupWindow(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_comment_sort, null);
        setContentView(contentView);

        //设置透明背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mTvOnlyAuthor = (TextView) contentView.findViewById(R.id.tv_only_author);
        mTvSort = (TextView) contentView.findViewById(R.id.tv_reverse_order);

        mTvOnlyAuthor.setOnClickListener(this);
        mTvSort.setOnClickListener(this);


    }

    /**
     * 设置刚开始进入详情页后的排序和查看作者状态
     *
     * @param only 是否显示全部评论
     * @param sort 是否正序
     */
    public void setItemStatus(boolean only, boolean sort) {
        // Only the labels change; the flags are not stored and clicks carry no state, so the
        // caller keeps the current mode and calls this again to update the text.
        if (only){
            mTvOnlyAuthor.setText(mContext.getResources().getString(R.string.text_topic_only_author));
        } else {
            mTvOnlyAuthor.setText(mContext.getResources().getString(R.string.text_topic_show_all_comments));
        }

        if(sort){
            mTvSort.setText(mContext.getResources().getString(R.string.text_topic_reverse_order));
        } else {
            mTvSort.setText(mContext.getResources().getString(R.string.text_topic_order));
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Taps before a listener is set are ignored, and the popup stays open after a tap.
        if (mItemClickListener != null) {
            int viewId = v.getId();
            if (viewId == R.id.tv_only_author) {
                mItemClickListener.ViewByAuthor();
            } else if (viewId == R.id.tv_reverse_order) {
                mItemClickListener.SortBy();
            }
        }
    }

    /**
     * Callbacks take no arguments, so the receiver decides the new author filter or order itself.
     */
    public interface ItemClickListener {
        void ViewByAuthor();

        void SortBy();

    }
}
