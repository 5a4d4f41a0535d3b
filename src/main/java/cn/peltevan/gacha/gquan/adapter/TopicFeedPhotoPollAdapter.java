/*
 * Shows the first two options of an image poll as square tiles, each with the option image, title,
 * vote percentage and a colored bar whose width is the option's share of the total votes. setData
 * stores the poll and refreshes the view, and getItemCount caps the count at two. onBindViewHolder
 * computes the tile size, the percentage text and the bar width, with getOptionPercent formatting
 * a rounded percent. The whole bind runs inside a try block, so a bad option is logged rather than
 * thrown.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Poll;
import cn.peltevan.common.model.PollOption;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

class TopicFeedPhotoPollAdapter extends RecyclerView.Adapter {
    Poll data = null;
    private View.OnClickListener onClick = null;

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_photo_poll_item, parent, false);
        // Each item inflates the photo poll tile layout and caches its views in the holder.
        return new PollViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            PollViewHolder pollViewHolder = (PollViewHolder) holder;
            PollOption pollOption = data.getOptions().get(position);
            // The percentage compares this option's votes with the poll's total votes.
            pollViewHolder.feedPollOptionPercent.setText(getOptionPercent(pollOption.getVotes(), data.getVotes()));
            int screenWidth = DisplayUtil.getScreenWidth();

            Resources res = holder.itemView.getContext().getResources();
            ViewGroup.LayoutParams layoutParams = pollViewHolder.feedPollImageRelativeLayout.getLayoutParams();
            // The square side is the screen width minus 36dp, halved, for three or more options,
            // and minus 34dp, halved, otherwise. At 1080px with dp2px(36)=108, that gives 486px.
            layoutParams.height = data.getOptions().size() >= 3 ? (screenWidth - DisplayUtil.dp2px(36)) / 2 : (screenWidth - DisplayUtil.dp2px(34)) / 2;
            layoutParams.width = data.getOptions().size() >= 3 ? (screenWidth - DisplayUtil.dp2px(36)) / 2 : (screenWidth - DisplayUtil.dp2px(34)) / 2;
            pollViewHolder.feedPollImageRelativeLayout.setLayoutParams(layoutParams);
            String url = pollOption.getImage().getUrl();
            AliImage.load(url).into(pollViewHolder.feedPollMultiImageIv);
            pollViewHolder.feedPollOptionTitle.setText(pollOption.getText());
            // The bar color cycles by position mod 3, though only positions 0 and 1 are ever bound
            // because of the two-item cap.
            switch (position % 3) {
                case 0:
                    pollViewHolder.feedPollOptionColor.setBackgroundColor(res.getColor(R.color.gulu_yellow3));
                    break;
                case 1:
                    pollViewHolder.feedPollOptionColor.setBackgroundColor(res.getColor(R.color.gulu_pick));

                    break;
                case 2:
                    pollViewHolder.feedPollOptionColor.setBackgroundColor(res.getColor(R.color.gulu_bule2));
                    break;
            }

            // An option with zero votes still gets a 2% bar so it stays visible. For example, 30
            // of 120 votes on a 486px tile gives 0.25 × 486 = 121px.
            double voteRate = pollOption.getVotes() == 0 ? 0.02 : pollOption.getVotes() / (double) data.getVotes();
            int voteRateBarWidth = (int) (layoutParams.width * voteRate);
            ViewGroup.LayoutParams pollOptionColorLayout=pollViewHolder.feedPollOptionColor.getLayoutParams();
            pollOptionColorLayout.width=voteRateBarWidth;
            pollViewHolder.feedPollOptionColor.setLayoutParams(pollOptionColorLayout);
            // The listener is set on every bind; a null onClick leaves any earlier listener in
            // place.
            if (onClick != null) {
                pollViewHolder.itemView.setOnClickListener(onClick);
            }
        } catch (Exception e) {
            Log.e("gquan", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        // Returns min(option count, 2); zero options gives an empty list.
        return data.getOptions().size() < 2 ? data.getOptions().size() : 2;
    }

    public void setData(Poll data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Zero votes gives "0%" and votes equal to the total give "100%", both without dividing.
     * Otherwise the share is rounded: 1 of 3 → 33.33 → 33 → "33.0" → "33" → "33%". Any failure
     * returns an empty string.
     */
    private String getOptionPercent(long votes, long total) {
        if (votes == 0) {
            return "0%";
        } else if (votes == total) {
            return "100%";
        } else {
            double votePrecent = votes / (double) total;
            double finalPercent = votePrecent * 100;

            try {
                // The rounded value is turned back into a double so that String.valueOf always
                // contains a dot for lastIndexOf to find.
                String votePercent = String.valueOf((double) (int) Math.round(finalPercent));
                int point1 = votePercent.lastIndexOf(".");

                String per1 = votePercent.substring(0, point1);


                int votePercentInt = Integer.parseInt(per1);

                return votePercentInt + "%";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }
    }

    static class PollViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout feedPollImageRelativeLayout;
        ImageView feedPollMultiImageIv;
        TextView feedPollOptionTitle;
        TextView feedPollOptionPercent;
        View feedPollOptionColor;

        /**
         * Holds the tile's container, image, title, percent text and color bar, looked up once per
         * inflated view.
         */
        public PollViewHolder(View itemView) {
            super(itemView);
            feedPollImageRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.feed_poll_imageRelativeLayout);
            feedPollMultiImageIv = (ImageView) itemView.findViewById(R.id.feed_poll_multiImageIv);
            feedPollOptionTitle = (TextView) itemView.findViewById(R.id.feed_poll_option_title);
            feedPollOptionPercent = (TextView) itemView.findViewById(R.id.feed_poll_option_percent);
            feedPollOptionColor = itemView.findViewById(R.id.feed_poll_option_color);

        }
    }
}
