/*
 * Lays out a contribution ranking as one header row for the top three users, followed by one small
 * row for each user from fourth place on. getItemCount folds the first three entries into the
 * header, and getItemViewType picks the header for position 0 and small rows after it.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder maps a row back to a data
 * index by adding 2. Tapping a header slot or a small row opens that user's live home page through
 * jumpToHisLiveCenter.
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

import com.peltevan.basedomain.entity.ContributionRankUser;

public class RichestAdapter extends BaseRecyclerViewAdapter<ContributionRankUser> implements I_Pullable {

    public RichestAdapter(Context context) {
        super(context);
        resources = context.getResources();
    }

    Resources resources;


    /**
     * Header and small-row tags returned by getItemViewType; onCreateViewHolder hands any other
     * type to the base adapter.
     */
    static final int TYPE_HEAD = 0x10;
    static final int TYPE_TWO_COLUMN = 0x20;
    static final int TYPE_SMALL = 0x30;


    /**
     * Three entries collapse into one header, so n entries give n - 2 rows. For example, 5 entries
     * give 3 rows: the header plus ranks 4 and 5. One to three entries give a single header row,
     * and null or empty data gives 0.
     */
    @Override
    public int getItemCount() {
        int itemCount = data == null ? 0 : data.size();
        return itemCount == 0 ? 0 : (itemCount - 2 <= 0 ? 1 : itemCount - 2);
    }

    /**
     * With no rows the type is 1, which onCreateViewHolder passes to the base adapter; otherwise
     * position 0 is the header and every later position is a small row.
     */
    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        if (itemCount == 0)
            return 1;


        return position == 0 ? TYPE_HEAD : TYPE_SMALL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == TYPE_HEAD) {

            View itemView = inflater.inflate(R.layout.live_rank_item, parent, false);
            viewHolder = new HeadViewHolder(itemView);

        } else if (viewType == TYPE_SMALL) {

            View itemView = inflater.inflate(R.layout.live_rank_small, parent, false);
            viewHolder = new SmallViewHolder(itemView);
        }

        else {

            viewHolder = super.onCreateViewHolder(parent, viewType);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first for every holder, before the header or small-row fields are
        // filled here.
        super.onBindViewHolder(holder, position);




        if (holder instanceof HeadViewHolder) {
            // The header shows the top three entries, so it depends on how many entries exist
            int itemCount = data.size();
            // Slot 2 holds first place and is the only slot filled when there is a single entry.
            // With two entries slot 1 also gets second place, and with three or more slot 3 also
            // gets third place. Slots left unfilled are not touched here.
            switch (itemCount) {
                case 1:

                    ContributionRankUser selfRank = data.get(0);
                    fillOneItem(((HeadViewHolder) holder).linearRank2, ((HeadViewHolder) holder).imageviewRank2, ((HeadViewHolder) holder).imageRank2Decorate, ((HeadViewHolder) holder).tvUserName2, ((HeadViewHolder) holder).tvCharm2, selfRank, 0);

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
            // Row positions after the header start at 1, so position 1 reads data index 3 and
            // shows rank 4 (position + 3).
            final ContributionRankUser fansRankUser = data.get(position + 2);
            AliImage.load(fansRankUser.getAvatar())
                    .into(smallViewHolder.iamgeviewAvatar);
            smallViewHolder.tvContribute.setText(fansRankUser.getUserName());
            smallViewHolder.tvRank.setText((position + 3) + "");
            smallViewHolder.tvContribute.setText("送出G豆:" + LiveUtils.numFormatEnglish(fansRankUser.getContribution()));
            smallViewHolder.tvUserName.setText(fansRankUser.getUserName());


            // The listener captures this row's user, so a recycled holder gets a fresh listener on
            // every bind.
            smallViewHolder.linearContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.d("-----ContributionRankUser is " + fansRankUser);
                    jumpToHisLiveCenter(fansRankUser.getUserId());
                }
            });
        }
    }


    /**
     * Fills one header slot: it loads the avatar, picks the rank decoration from pos (0 first, 1
     * second, 2 third), sets the name and contribution text, and makes the slot's container open
     * the user's page. Any other pos leaves the decoration unchanged, and charmRank is read at
     * once, so it must be non-null.
     */
    public void fillOneItem(View view, ImageView imageAvatar, ImageView imageDeractor, TextView tvUserName, TextView tvCharm, ContributionRankUser charmRank, int pos) {
        LogUtil.d("-----charmRank is " + charmRank);
        // Copied to a final local so the click listener can use it after this method returns.
        final int userId = charmRank.getUserId();
        AliImage.load(charmRank.getAvatar()).into(imageAvatar);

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
        tvCharm.setText("送出G豆:" + LiveUtils.numFormatEnglish(charmRank.getContribution()));


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToHisLiveCenter(userId);
            }
        });
    }

    /**
     * Uses the adapter's context to open the live home page for the given user id.
     */
    private void jumpToHisLiveCenter(int userId){
        HisHomeLiveActivity.jumpToLiveHomeActivity(context, userId);
    }

    /**
     * ButterKnife.bind fills these fields through the generated
     * RichestAdapter$SmallViewHolder_ViewBinding.
     */
    static class SmallViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.iamgeviewAvatar)
        CircleImageView iamgeviewAvatar;
        @BindView(R.id.tvSended)
        TextView tvContribute;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.linearContainer)
        LinearLayout linearContainer;

        public SmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The three slots are numbered 1 to 3 in layout order; onBindViewHolder puts first place in
     * slot 2, second in slot 1 and third in slot 3.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageviewRank1)
        ImageView imageviewRank1;
        @BindView(R.id.tvUserName1)
        TextView tvUserName1;
        @BindView(R.id.tvCharm1)
        TextView tvCharm1;
        @BindView(R.id.imageviewRank2)
        ImageView imageviewRank2;
        @BindView(R.id.tvUserName2)
        TextView tvUserName2;
        @BindView(R.id.tvCharm2)
        TextView tvCharm2;
        @BindView(R.id.imageviewRank3)
        ImageView imageviewRank3;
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
        @BindView(R.id.imageRank2Decorate)
        ImageView imageRank2Decorate;
        @BindView(R.id.imageRank1Decorate)
        ImageView imageRank1Decorate;
        @BindView(R.id.imageRank3Decorate)
        ImageView imageRank3Decorate;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
