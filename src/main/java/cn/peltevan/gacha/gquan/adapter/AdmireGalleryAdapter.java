/*
 * Shows the users who gave a thumbs-up as a row of avatar images, built on ComRecycleAdapter,
 * which supplies the item list, the row layout lookup and the bind callback. Each bound row loads
 * that user's avatar URL, or a default picture, and opens the user's home screen on tap. The
 * adapter also carries a last-page flag and reports the id of its final item as the cursor for
 * fetching the next page.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleAdapter;
import cn.peltevan.gacha.gquan.adapter.commonadapter.ComRecycleViewHolder;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import com.bumptech.glide.Glide;

public class AdmireGalleryAdapter extends ComRecycleAdapter<TopicThumbup> {

    boolean isLast;

    public AdmireGalleryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.layout_admirehead;
    }

    @Override
    public void fillInflateView(ComRecycleViewHolder recycleViewHolder, int pos) {

    }

    @Override
    public void bindData(ComRecycleViewHolder recycleViewHolder, int pos) {
        ImageView imageHead = (ImageView) recycleViewHolder.findView(R.id.imageHead);

        // The item is read at the holder's current adapter position rather than at the pos
        // argument.
        int dataPos=recycleViewHolder.getAdapterPosition();

        final TopicThumbup topicThumbup=getItem(dataPos);

        User user = topicThumbup.getUser();

        // A user without an avatar image gets the bundled default drawable, loaded through Glide.
        if (user.getProfileAvatarImage() != null) {
            final String url = user.getProfileAvatarImage().getUrl();
            AliImage.load(url)
                    .into(imageHead);
        } else {
            Glide.with(mContext).load(R.drawable.default_avatar).into(imageHead);
        }


        imageHead.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HisHomeActivity.class);
            // The receiving screen reads the user id from the "userId" extra.
            intent.putExtra("userId", user.getUserId());
            mContext.startActivity(intent);
        });
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Paging cursor: the id of the last item, or 0 when the list is null or empty; with items
     * whose ids are 30, 20 and 10 it returns 10.
     */
    public long getSinceId() {
        return mDatas == null || mDatas.size() == 0 ? 0 : mDatas.get(mDatas.size() - 1).getTopicThumbupId();

    }
}
