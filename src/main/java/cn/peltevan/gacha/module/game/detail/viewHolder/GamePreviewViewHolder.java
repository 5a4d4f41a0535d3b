/*
 * Fills the game detail's preview section with a RecyclerView of videos and screenshots and a flex
 * row of tappable category and genre tags. bind builds the items with getPreviewItems and gives
 * them to a MultipleAdapter, whose Creator picks a holder by item class. It then appends tags
 * through fillTagLayout. Each tag stores its query parameter as the view tag, which the shared
 * click listener reads to open the games route.
 */
package cn.peltevan.gacha.module.game.detail.viewHolder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.config.GameMap;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.explore.ErrorViewHolderRelease;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import com.github.mzule.activityrouter.router.Routers;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class GamePreviewViewHolder {

    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    @BindView(R.id.flex_tag)
    FlexboxLayout mFlexTag;

    private Context mContext;

    private MultipleAdapter mAdapter;

    public static GamePreviewViewHolder init(View view) {
        return new GamePreviewViewHolder(view);
    }

    public GamePreviewViewHolder(View view) {
        ButterKnife.bind(this, view);
        mContext = view.getContext();
    }

    public void bind(Game game) {
        // Nested scrolling is disabled so this list does not take part in nested scrolling with
        // its parent.
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new MultipleAdapter(new Creator());
        mAdapter.setDatas(getPreviewItems(game));
        mRv.setAdapter(mAdapter);

        // Tags are added to the FlexboxLayout's existing children and nothing removes old ones, so
        // each bind call appends another full set.
        fillTagLayout(game);

    }

    /**
     * Returns a raw list of the videos whose featured flag is no, followed by all screenshots. For
     * 3 videos with one featured and 2 screenshots, the result is video, video, shot, shot. Videos
     * must stay first, because GamePreviewImgHolder subtracts the number of non-Media items from
     * its position. Both source lists must be non-null.
     */
    private List getPreviewItems(Game game) {

        List<GameVideo> videos = game.getVideos();
        List<Media> screenshots = game.getScreenshots();

        List ret = new ArrayList<>();

        for (GameVideo video : videos) {
            if (video.getFeatured() == YesNo.no) {
                ret.add(video);
            }
        }

        ret.addAll(screenshots);

        return ret;
    }

    /**
     * 填充分类标签
     *
     * @param game
     */
    private void fillTagLayout(Game game) {
        // Null or empty id lists add no tags. Each id gets its display name from GameMap, and its
        // view tag holds "cid=" or "gid=" plus the id.
        List<String> categoryIds = game.getCategoryIds();

        if (!ListUtils.isEmpty(categoryIds)) {
            for (String cid : categoryIds) {
                String cateName = GameMap.getCateName(cid);
                TextView tvTag = createTagView(cateName);
                tvTag.setTag("cid=" + cid);
                tvTag.setOnClickListener(mTagClickListener);
                mFlexTag.addView(tvTag);
            }
        }

        // Genre tags follow category tags in the same layout.
        List<String> genreIds = game.getGenreIds();

        if (!ListUtils.isEmpty(genreIds)) {
            for (String gid : genreIds) {
                String genreName = GameMap.getGenreName(gid);
                TextView tvTag = createTagView(genreName);
                tvTag.setTag("gid=" + gid);
                tvTag.setOnClickListener(mTagClickListener);
                mFlexTag.addView(tvTag);
            }
        }
    }

    private View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The stored tag, such as cid=7, becomes the query part of the games route opened
            // through Routers.
            String param = (String) v.getTag();
            Routers.open(mContext, "gulu://games?" + param);
        }
    };


    private TextView createTagView(String tag) {
        TextView textView = new TextView(mContext);
        textView.setBackgroundResource(R.drawable.bg_tag_gamedetail);
        // Each tag is sized to its text, with 10dp of space to the right and 4dp above and below.
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DisplayUtil.dp2px(10);
        lp.topMargin = DisplayUtil.dp2px(4);
        lp.bottomMargin = DisplayUtil.dp2px(4);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gulu_accent));
        return textView;
    }

    /**
     * Maps GameVideo items to type 1 and Media items to type 2. Any other item gets the parent
     * creator's type. onCreateViewHolder builds GamePreviewVideoHolder, GamePreviewImgHolder or,
     * for any other type, ErrorViewHolderRelease.
     */
    private class Creator extends MultipleAdapter.ViewHolderCreator {
        private static final int VIDEO = 1;
        private static final int IMAGE = 2;

        @Override
        public int getItemViewType(Object data, int position) {
            if (data instanceof GameVideo) {
                return VIDEO;
            }
            if (data instanceof Media) {
                return IMAGE;
            }
            return super.getItemViewType(data, position);
        }

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIDEO) {
                return new GamePreviewVideoHolder(parent);
            } else if (viewType == IMAGE) {
                return new GamePreviewImgHolder(parent);
            } else {
                return new ErrorViewHolderRelease(parent);
            }
        }
    }

}
