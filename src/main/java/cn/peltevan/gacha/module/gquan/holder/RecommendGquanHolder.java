/*
 * Shows one recommendation group: a title from the group's Tag, a horizontally scrolling list of
 * its forums and a "more" link. The constructor binds the views and builds the inner list once.
 * Each bind() swaps in the group's forums and title. more() opens RecommendListActivity with the
 * group that was bound last.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.common.model.Tag;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.RecommendListActivity;
import cn.peltevan.gacha.module.gquan.adapter.RecommendItemAdapter;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class RecommendGquanHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * The adapter is created once per holder and reused. bind() replaces its data instead of
     * creating a new adapter.
     */
    private RecommendItemAdapter mRecommendItemAdapter;

    private ForumsTags mForumsTags;
    private final static int ENTER_MORE_SIZE = 8;
    public RecommendGquanHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        initRecyclerView();
    }

    /**
     * Sets up a horizontal layout that is not reversed. setHasFixedSize tells the list that
     * changes to its items do not change its own size. The overscroll decorator adds a bounce when
     * the list is dragged past either end.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView
                .getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mRecommendItemAdapter = new RecommendItemAdapter();
        recyclerView.setAdapter(mRecommendItemAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }

    public void bind(ForumsTags forumsTags) {
        // Stored for more(), and replaced each time the recycled holder is bound.
        mForumsTags = forumsTags;

        mForumsTags.getForums();
        // The forums list is passed on as returned. With no tag, the title is cleared.
        mRecommendItemAdapter.setData(forumsTags.getForums());

        Tag tag = forumsTags.getTag();
        if (tag != null) {
            titleTv.setText(tag.getName());
        } else {
            titleTv.setText(null);
        }
    }



    private void setTextDrawableLeft(TextView tv, Drawable drawable){
        drawable.setBounds( 0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() );
        tv.setCompoundDrawables(drawable, null, null, null );
    }

    /**
     * 查看更多
     */
    @OnClick(R.id.more_tv)
    public void more(){
        // The cast needs an Activity context. The ForumsTags passed on is the one from the latest
        // bind().
        RecommendListActivity.launch((Activity) itemView.getContext(),mForumsTags);
    }
}
