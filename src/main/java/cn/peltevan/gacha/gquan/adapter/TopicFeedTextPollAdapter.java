/*
 * Shows the first two options of a text poll as full-width rows, each with a title, a vote
 * percentage and a colored bar scaled to the option's share of the total votes. setData stores the
 * poll and refreshes the view, getItemCount caps the count at two, and onBindViewHolder sets the
 * row width and bar width from the screen width. getOptionPercent produces the rounded percent
 * label. Errors during bind are logged, not thrown.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Poll;
import cn.peltevan.common.model.PollOption;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

class TopicFeedTextPollAdapter extends RecyclerView.Adapter {

    Poll data;
    private View.OnClickListener onClick = null;
    /**
     * The listener is applied to every bound row and opens the topic detail screen from
     * TopicFeedMultimedia.
     */
    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_text_poll, parent, false);
        return new PollViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            PollViewHolder pollViewHolder = (PollViewHolder) holder;
            PollOption pollOption = data.getOptions().get(position);
            // The label compares this option's votes with the poll's total votes.
            pollViewHolder.feedPollOptionPercent.setText(getOptionPercent(pollOption.getVotes(), data.getVotes()));
            Log.d("---position>", position + "");
            Resources res = holder.itemView.getContext().getResources();
            pollViewHolder.feedPollOptionTitle.setText(pollOption.getText());
            // Bar colors alternate by position parity, so rows 0 and 1 get the first two colors.
            switch (position % 2) {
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


            // An option with zero votes still gets a 2% bar so it stays visible.
            double voteRate = pollOption.getVotes() == 0 ? 0.02 : pollOption.getVotes() / (double) data.getVotes();
            int screenWidth = DisplayUtil.getScreenWidth();
            ViewGroup.LayoutParams layoutParams = pollViewHolder.rlFeelTextPoll.getLayoutParams();
            // The row width is the screen width minus 30dp, and the bar is scaled from that same
            // width. At 1080px with dp2px(30)=90, a row is 990px, and an option with 40% of the
            // votes gets a 396px bar.
            layoutParams.width = screenWidth - DisplayUtil.dp2px(30);
            pollViewHolder.rlFeelTextPoll.setLayoutParams(layoutParams);
            int voteRateBarWidth = (int) ((screenWidth - DisplayUtil.dp2px(30)) * voteRate);
            ViewGroup.LayoutParams pollOptionColorLayout=pollViewHolder.feedPollOptionColor.getLayoutParams();
            pollOptionColorLayout.width=voteRateBarWidth;
            pollViewHolder.feedPollOptionColor.setLayoutParams(pollOptionColorLayout);
            // A null onClick leaves any listener already set on a recycled row in place.
            if (onClick != null) {
                pollViewHolder.itemView.setOnClickListener(onClick);
            }
        } catch (Exception e) {
            Log.e("gquan", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        // Returns min(option count, 2).
        return data.getOptions().size() < 2 ? data.getOptions().size() : 2;
    }

    public void setData(Poll data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Zero votes and votes equal to the total are returned directly. Otherwise the share is
     * rounded to a whole percent: 2 of 3 → 66.67 → 67 → "67.0" → "67%". Any failure returns an
     * empty string.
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
                // Going through a double makes the string always hold a dot, so the substring
                // before the last dot is the whole-number part.
                String votePercent = String.valueOf((double) (int) Math.round(finalPercent));
                int pt1 = votePercent.lastIndexOf(".");

                String per1 = votePercent.substring(0, pt1);


                int votePercentInt = Integer.parseInt(per1);

                return votePercentInt + "%";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

        }
    }

    static class PollViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlFeelTextPoll;
        TextView feedPollOptionTitle;
        TextView feedPollOptionPercent;
        View feedPollOptionColor;

        /**
         * Looks up the row container, title, percent text and color bar once per inflated view.
         */
        public PollViewHolder(View itemView) {
            super(itemView);
            rlFeelTextPoll = (RelativeLayout) itemView.findViewById(R.id.rl_feel_text_poll);
            feedPollOptionTitle = (TextView) itemView.findViewById(R.id.feed_poll_option_title);
            feedPollOptionPercent = (TextView) itemView.findViewById(R.id.feed_poll_option_percent);
            feedPollOptionColor = itemView.findViewById(R.id.feed_poll_option_color);
        }
    }
}
