/*
 * Builds the data for a list where each row is one tag's group of forums, bound by
 * RecommendGquanHolder. A synthetic group named 推荐区 carries the recommended forums and is kept
 * first when present. Groups with no forums are dropped. Neither setter notifies the RecyclerView,
 * so the caller must refresh it afterwards.
 */
package cn.peltevan.gacha.module.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumsRecommend;
import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.common.model.Tag;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.gquan.holder.RecommendGquanHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendGquanAdapter extends RecyclerView.Adapter {
    private List<ForumsTags> mForumsTagsData = new ArrayList<>();
    private ForumsTags mRecommendItem;
    private List<ForumsTags> mForumsTags;
    private Context mContext;

    public RecommendGquanAdapter() {
    }

    //设置推荐区Forums
    public void setForumsRecommend(ForumsRecommend forumsRecommend) {
        if (null == forumsRecommend) return;
        // The synthetic group is created at most once, and only when the first non-empty
        // recommendation arrives. It is inserted at index 0, ahead of any tag groups already
        // loaded.
        if (null == mRecommendItem) {
            if (null != forumsRecommend.getForums() && !forumsRecommend.getForums().isEmpty()) {
                mRecommendItem = new ForumsTags();
                Tag tag = new Tag();
                tag.setName("推荐区");
                mRecommendItem.setTag(tag);
                mForumsTagsData.add(0, mRecommendItem);
            }

        }
        // Later calls only swap its forums, even to an empty or null list; the row stays until
        // setForumsTagList rebuilds without it.
        if (null != mRecommendItem) {
            mRecommendItem.setForums(forumsRecommend.getForums());
        }
    }

    //设置其它标签下Forums
    public void setForumsTagList(List<ForumsTags> forumsTags) {
        if (null == forumsTags) return;
        mForumsTags = forumsTags;
        // Rebuilds from scratch: the recommendation group is re-added first only if it still has
        // forums, then each tag group in input order.
        mForumsTagsData.clear();
        if (null != mRecommendItem && null != mRecommendItem.getForums() && !mRecommendItem.getForums().isEmpty()) {
            mForumsTagsData.add(mRecommendItem);
        }
        for (ForumsTags forumsTag : mForumsTags) {
            List<Forum> forms = forumsTag.getForums();
            if (null != forms && !forms.isEmpty()) {
                mForumsTagsData.add(forumsTag);
                LogUtil.d("forumsTags=" + forumsTag.getTag().getName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_gquan, parent, false);
        return new RecommendGquanHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecommendGquanHolder) holder).bind(mForumsTagsData.get(position));
    }

    @Override
    public int getItemCount() {
        return null == mForumsTagsData ? 0 : mForumsTagsData.size();
    }

}
