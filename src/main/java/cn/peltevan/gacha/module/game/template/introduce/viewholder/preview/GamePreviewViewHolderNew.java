/*
 * Fills a horizontal RecyclerView with a game's videos followed by its screenshots, choosing a
 * holder for each item by type. The constructor binds the list view, adds horizontal overscroll,
 * turns off nested scrolling and creates a single adapter that uses the inner creator. bind
 * replaces that adapter's data and attaches it. The creator sends GameVideo items to the video
 * holder, Media items to the image holder and anything else to an error holder.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.preview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.explore.ErrorViewHolderRelease;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class GamePreviewViewHolderNew {
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private Context mContext;
    private MultipleAdapter mAdapter;

    public static GamePreviewViewHolderNew init(View view) {
        return new GamePreviewViewHolderNew(view);
    }

    public GamePreviewViewHolderNew(View view) {
        ButterKnife.bind(this, view);
        mContext = view.getContext();

        // Wrap for overscrolling
        OverScrollDecoratorHelper.setUpOverScroll(mRv, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        //防止滑动冲突
        mRv.setNestedScrollingEnabled(false);

        // One adapter is created per holder and reused by every bind call.
        mAdapter = new MultipleAdapter(new Creator());
    }

    public void bind(Game data) {
        mAdapter.setDatas(getPreviewItems(data));
        mRv.setAdapter(mAdapter);
    }

    /**
     * Videos go first, then screenshots; the image holder depends on this order when it subtracts
     * non-Media items from its position. Both lists must be non-null, because addAll throws on a
     * null collection.
     */
    private List getPreviewItems(Game data) {
        List<GameVideo> videos = data.getVideos();
        List<Media> screenshots = data.getScreenshots();
        List res = new ArrayList();
        res.addAll(videos);
        res.addAll(screenshots);
        return res;
    }

    private class Creator extends MultipleAdapter.ViewHolderCreator {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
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
            // Any other item falls back to the base creator's type. onCreateViewHolder gives every
            // type other than VIDEO and IMAGE an ErrorViewHolderRelease.
            return super.getItemViewType(data, position);
        }


        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == VIDEO ? new GamePreviewVideoHolderNew(parent)
                    : viewType == IMAGE ? new GamePreviewImgHolderNew(parent)
                    : new ErrorViewHolderRelease(parent);
        }
    }
}
