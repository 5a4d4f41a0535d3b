/*
 * Shows a ranked list of charm entries, with the first three entries packed into one head row and
 * each later entry in its own small row. getItemCount and getItemViewType map adapter positions to
 * the data: position 0 is the head, and any position p above 0 shows data index p + 2.
 * onBindViewHolder fills the head's slots through fillOneItem, or fills a small row directly. Both
 * paths set a click listener that opens the ranked user's home page through jumpToHisHomeActivity.
 * The list is read in rank order, since index 0 always gets the first-place decoration.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.utils.LiveUtils;
import cn.peltevan.gacha.gululive.view.activitys.HisHomeLiveActivity;
import cn.peltevan.gacha.gululive.view.interfaces.I_Pullable;
import cn.peltevan.common.ui.widget.CircleImageView;

import com.peltevan.basedomain.entity.CharmRank;

public class FansRankAdapter extends BaseRecyclerViewAdapter<CharmRank> implements I_Pullable {


    /**
     * View type for position 0, the head row that holds the top three entries.
     */
    static final int TYPE_HEAD = 1;

    static final int TYPE_TWO_COLUMN = 2;

    /**
     * View type for every position after 0.
     */
    static final int TYPE_SMALL = 3;
    Resources resources;

    @Override
    public int getItemCount() {
        // Counts rows, not entries: with n entries the head takes three and each further entry
        // takes one row, so n = 5 gives 3 rows. For n of 1 or 2, size - 2 is not positive and is
        // raised to 1 so the head still shows; a null or empty list gives 0.
        int dataSize = 0;
        if (data != null) {
            int size = data.size();
            if (size != 0) {
                // 前三名合并为一个头部项
                dataSize = size - 2;
                if (dataSize <= 0) {
                    dataSize = 1;
                }
            }
        }
        return dataSize;
    }

    public FansRankAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the head, and this type alone decides which holder onCreateViewHolder
        // builds.
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_SMALL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = inflater.inflate(R.layout.live_rank_item, parent, false);
            return new HeadViewHolder(view);
        } else if (viewType == TYPE_SMALL) {
            View view = inflater.inflate(R.layout.live_rank_small, parent, false);
            return new SmallViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private void jumpToHisHomeActivity(final int userId) {
        HisHomeLiveActivity.jumpToLiveHomeActivity(context, userId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HeadViewHolder) {
            // The entry count picks the slots: the Rank2 views show index 0 with the first-place
            // image, the Rank1 views show index 1 with the second-place image, and the Rank3 views
            // show index 2 only when there are three or more entries.
            int dataSize = data.size();
            switch (dataSize) {
                case 1:
                    fillOneItem(((HeadViewHolder) holder).linearRank2, ((HeadViewHolder) holder).imageviewRank2, ((HeadViewHolder) holder).imageRank2Decorate, ((HeadViewHolder) holder).tvUserName2, ((HeadViewHolder) holder).tvCharm2, data.get(0), 0);
                    break;
                case 2:
                    fillOneItem(((HeadViewHolder) holder).linearRank1, ((HeadViewHolder) holder).imageviewRank1, ((HeadViewHolder) holder).imageRank1Decorate, ((HeadViewHolder) holder).tvUserName1, ((HeadViewHolder) holder).tvCharm1, data.get(1), 1);
                    fillOneItem(((HeadViewHolder) holder).linearRank2, ((HeadViewHolder) holder).imageviewRank2, ((HeadViewHolder) holder).imageRank2Decorate, ((HeadViewHolder) holder).tvUserName2, ((HeadViewHolder) holder).tvCharm2, data.get(0), 0);
                    break;
                default:
                    fillOneItem(((HeadViewHolder) holder).linearRank1, ((HeadViewHolder) holder).imageviewRank1, ((HeadViewHolder) holder).imageRank1Decorate, ((HeadViewHolder) holder).tvUserName1, ((HeadViewHolder) holder).tvCharm1, data.get(1), 1);
                    fillOneItem(((HeadViewHolder) holder).linearRank2, ((HeadViewHolder) holder).imageviewRank2, ((HeadViewHolder) holder).imageRank2Decorate, ((HeadViewHolder) holder).tvUserName2, ((HeadViewHolder) holder).tvCharm2, data.get(0), 0);
                    fillOneItem(((HeadViewHolder) holder).linearRank3, ((HeadViewHolder) holder).imageviewRank3, ((HeadViewHolder) holder).imageRank3Decorate, ((HeadViewHolder) holder).tvUserName3, ((HeadViewHolder) holder).tvCharm3, data.get(2), 2);
                    break;
            }


        } else if (holder instanceof SmallViewHolder) {
            final SmallViewHolder smallViewHolder = (SmallViewHolder) holder;
            // The head has used indices 0 to 2, so position 1 shows index 3.
            final CharmRank fansRankUser = data.get(position + 2);
            AliImage.load(fansRankUser.getAvatar()).into(smallViewHolder.iamgeviewAvatar);
            smallViewHolder.tvCharmValue.setText(fansRankUser.getUserName());
            // position + 3 is added as an integer before the empty string turns it into text, so
            // position 1 shows rank "4".
            smallViewHolder.tvRank.setText(position + 3 + "");
            // The charm view ends with this prefixed value, formatted by
            // LiveUtils.numFormatEnglish.
            smallViewHolder.tvCharmValue.setText("魅力值:" + LiveUtils.numFormatEnglish(fansRankUser.getCharm()));
            smallViewHolder.tvUserName.setText(fansRankUser.getUserName());


            // The listener is set again on each bind, so a reused row opens the user it currently
            // shows.
            smallViewHolder.linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.d("-=--fanRankUser is " + fansRankUser);
                    jumpToHisHomeActivity(fansRankUser.getUserId());
                }
            });

        }

    }

    /**
     * Fills one head slot with avatar, decoration, name and formatted charm, and makes view, the
     * slot's container, open that user's home page. pos 0, 1 and 2 pick the first-, second- and
     * third-place images; any other value leaves the decoration as it was.
     */
    public void fillOneItem(View view, ImageView imageAvatar, ImageView imageDeractor, TextView tvUserName, TextView tvCharm, final CharmRank charmRank, int pos) {
        AliImage.load(charmRank.getAvatar()).into(imageAvatar);
        final CharmRank charmRank1 = charmRank;
        // The id is read once here and captured by the listener, so a click uses the id from bind
        // time.
        final int userId = charmRank1.getUserId();
        LogUtil.d("---charmRank1 is " + charmRank1);
        switch (pos) {
            case 0:
                imageDeractor.setImageResource(R.drawable.live_list_ranking_1);
                break;
            case 1:
                imageDeractor.setImageResource(R.drawable.live_list_ranking_2);
                break;
            case 2:
                imageDeractor.setImageResource(R.drawable.live_list_ranking_3);
                break;
        }
        tvUserName.setText(charmRank.getUserName());
        tvCharm.setText("魅力值:" + LiveUtils.numFormatEnglish(charmRank.getCharm()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToHisHomeActivity(userId);
            }
        });
    }


    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageviewRank1)
        ImageView imageviewRank1;
        @BindView(R.id.imageRank1Decorate)
        ImageView imageRank1Decorate;
        @BindView(R.id.tvUserName1)
        TextView tvUserName1;
        @BindView(R.id.tvCharm1)
        TextView tvCharm1;
        @BindView(R.id.imageviewRank2)
        ImageView imageviewRank2;
        @BindView(R.id.imageRank2Decorate)
        ImageView imageRank2Decorate;
        @BindView(R.id.tvUserName2)
        TextView tvUserName2;
        @BindView(R.id.tvCharm2)
        TextView tvCharm2;
        @BindView(R.id.imageviewRank3)
        ImageView imageviewRank3;
        @BindView(R.id.imageRank3Decorate)
        ImageView imageRank3Decorate;
        @BindView(R.id.tvUserName3)
        TextView tvUserName3;
        @BindView(R.id.tvCharm3)
        TextView tvCharm3;
        @BindView(R.id.relaContainer)
        LinearLayout relaContainer;
        @BindView(R.id.linearRank2)
        LinearLayout linearRank2;
        @BindView(R.id.linearRank1)
        LinearLayout linearRank1;
        @BindView(R.id.linearRank3)
        LinearLayout linearRank3;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder reads it; a
            // layout missing one of the ids fails here.
            ButterKnife.bind(this, itemView);
        }
    }

    static class SmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.iamgeviewAvatar)
        CircleImageView iamgeviewAvatar;
        @BindView(R.id.tvSended)
        TextView tvCharmValue;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.linearContainer)
        LinearLayout linearContainer;

        public SmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
