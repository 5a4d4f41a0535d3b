/*
 * Renders a poll inside an inflated layout: a header with the choice mode and maximum choices, an
 * optional deadline row, and a RecyclerView driven by one of four inner adapters. builder inflates
 * the layout and SetView caches its views, so bind only works after SetView has run. bind picks
 * the adapter from the poll type and from whether getVoted() is positive, and in that voted case
 * it first reorders the options by votes, highest first. Two caller-supplied int arrays,
 * selectedPosition and voteNums, are reset by bind and then written by the entry adapters' click
 * listeners and text watchers, so they hold the user's choices after interaction.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Poll;
import cn.peltevan.common.model.PollOption;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.interfaces.HidenBoardListener;

import java.util.Date;

//投票组件

public class PollWidget {
    private final String TAG = "PollWidget";
    /**
     * Root of the inflated layout; SetView makes a tap on it call
     * hidenBoardListener.toHidenBoard() when a listener is set.
     */
    private LinearLayout linearLayoutVoteRoot;


    /**
     * Returns the view given to SetView; it is null until SetView has run, which builder does
     * immediately after inflating.
     */
    public View getView() {
        return view;
    }

    private View view;
    TextView tvWidgetPollChoiceType;
    TextView tvWidgetPollTopNum;
    LinearLayout lyWidgetPollTop;
    RecyclerView rvPollList;
    TextView tvWidgetPollBottom1;
    TextView tvWidgetPollBottomLimit;
    TextView tvWidgetPollBottom2;
    LinearLayout lyWidgetPollBottom;
    private TextPollAdapter textPollAdapter;
    private TextAddPollAdapter textAddPollAdapter;
    private PhotoPollAdapter photoPollAdapter;
    private PhotoAddPollAdapter photoAddPollAdapter;
    /**
     * Optional callback set through setHidenBoardListener; every use checks it for null, so
     * leaving it unset just skips the call.
     */
    HidenBoardListener hidenBoardListener;
    /**
     * Per-option selection flags supplied through bind: 1 means selected, 0 means not. Adapters
     * index it by row position, so it needs at least as many slots as the poll has options; the
     * selection counts loop over its full length.
     */
    private int[] selectedPosition;
    /**
     * Per-option vote counts supplied with selectedPosition and indexed the same way; bind sets
     * every slot to 1, the minus buttons never take a slot below 1, and the text watchers write
     * the number typed into a row.
     */
    private int[] voteNums;

    /**
     * Inflates widget_poll with no parent, so the root's layout_ attributes from XML are not
     * applied until the view returned by getView() is placed in a container; SetView then caches
     * the child views.
     */
    public static PollWidget builder(Context context) {
        PollWidget pollWidget = new PollWidget();
        //inflate layout
        pollWidget.SetView(LayoutInflater.from(context).inflate(R.layout.widget_poll, null));
        return pollWidget;
    }

    /**
     * Caches every view that bind and setDateLimitInfo use; it must run before bind, because bind
     * dereferences these fields without null checks. A missing id leaves its field null.
     */
    public void SetView(View view) {
        this.view = view;

        tvWidgetPollChoiceType = view.findViewById(R.id.tv_widget_poll_choice_type);
        tvWidgetPollTopNum = view.findViewById(R.id.tv_widget_poll_top_num);
        lyWidgetPollTop = view.findViewById(R.id.ly_widget_poll_top);
        rvPollList = view.findViewById(R.id.rv_poll_list);
        tvWidgetPollBottom1 = view.findViewById(R.id.tv_widget_poll_bottom1);
        tvWidgetPollBottomLimit = view.findViewById(R.id.tv_widget_poll_bottom_limit);
        tvWidgetPollBottom2 = view.findViewById(R.id.tv_widget_poll_bottom2);
        lyWidgetPollBottom = view.findViewById(R.id.ly_widget_poll_bottom);
        linearLayoutVoteRoot = view.findViewById(R.id.linear_vote_root);
        // The root tap only forwards to the listener; it does not change any selection or count.
        linearLayoutVoteRoot.setOnClickListener(v -> {
            if (hidenBoardListener != null) {
                hidenBoardListener.toHidenBoard();
            }
        });
    }

    /**
     * Resets the two arrays, fills the header and deadline row, and attaches a fresh adapter
     * matching the poll, returning this for chaining. Both arrays are stored before the null
     * check, so later taps in any adapter use whatever arrays the last call passed in.
     */
    public PollWidget bind(Poll data, final int[] selectedPosition, final int[] voteNums) {

        this.selectedPosition = selectedPosition;
        this.voteNums = voteNums;

        if (data != null) {
            lyWidgetPollTop.setVisibility(View.VISIBLE);
            // The loop runs over selectedPosition.length but also writes voteNums, so voteNums
            // must be at least as long; every option starts unselected with a count of 1.
            for (int i = 0; i < selectedPosition.length; i++) {
                selectedPosition[i] = 0;
                voteNums[i] = 1;
            }
            int maxOption = data.getMaxChoices();
            // Any maximum above 1 shows the multiple-choice label; 1, 0 or a negative value shows
            // the single-choice label. The raw number is then shown padded with spaces, e.g. 3
            // becomes " 3 ".
            if (maxOption > 1) {
                tvWidgetPollChoiceType.setText("[" + view.getResources().getString(R.string.mutil_option) + "]");
            } else {
                tvWidgetPollChoiceType.setText("[" + view.getResources().getString(R.string.single_option) + "]");
            }
            tvWidgetPollTopNum.setText(" " + maxOption + " ");
        } else {
            // With no poll the header is hidden and the method returns before touching the
            // deadline row or the list, so rvPollList keeps whatever adapter and rows an earlier
            // bind gave it.
            lyWidgetPollTop.setVisibility(View.GONE);
            return this;
        }
        // The deadline row is shown only for a non-null expiry; setDateLimitInfo then decides
        // which of its three text views appear and what they say.
        if (data.getExpireAt() != null && !(TextUtils.isEmpty(data.getExpireAt().toString()))) {
            lyWidgetPollBottom.setVisibility(View.VISIBLE);
            setDateLimitInfo(data.getExpireAt(), tvWidgetPollBottom1, tvWidgetPollBottomLimit, tvWidgetPollBottom2);
        } else {
            lyWidgetPollBottom.setVisibility(View.GONE);
        }
        // Image polls and every other type each split on getVoted(): a positive value selects a
        // results adapter in a single-column list with no click handling, otherwise an entry
        // adapter where the user picks options and sets counts.
        if (data.getType() == Poll.TypeEnum.image) {
            if (data.getVoted() > 0) {
                Long max = Long.valueOf(0);
                Long maxPosition = Long.valueOf(0);
                // Exchange sort on the caller's Poll, highest votes first: for each slot i, any
                // later slot j with more votes swaps field values with i. Only text, votes, voted
                // and the image URL move; the PollOption objects stay at their list positions. For
                // votes [3, 7, 5], i=0 swaps with j=1 giving [7, 3, 5], then i=1 swaps with j=2
                // giving [7, 5, 3]. getImage() is dereferenced on both options of a swap, so image
                // options need a non-null image here.
                for (int i = 0; i < data.getOptions().size(); i++) {
                    for (int j = i + 1; j < data.getOptions().size(); j++) {
                        if (data.getOptions().get(i).getVotes() < data.getOptions().get(j).getVotes()) {
                            final String text = data.getOptions().get(i).getText();
                            data.getOptions().get(i).setText(data.getOptions().get(j).getText());
                            data.getOptions().get(j).setText(text);
                            final Long votes = data.getOptions().get(i).getVotes();
                            data.getOptions().get(i).setVotes(data.getOptions().get(j).getVotes());
                            data.getOptions().get(j).setVotes(votes);
                            final Long voted = data.getOptions().get(i).getVoted();
                            data.getOptions().get(i).setVoted(data.getOptions().get(j).getVoted());
                            data.getOptions().get(j).setVoted(voted);
                            final String url = data.getOptions().get(i).getImage().getUrl();
                            data.getOptions().get(i).getImage().setUrl(data.getOptions().get(j).getImage().getUrl());
                            data.getOptions().get(j).getImage().setUrl(url);
                        }
                    }
                }
                //任意图片投票已投
                photoAddPollAdapter = new PhotoAddPollAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(rvPollList.getContext());
                rvPollList.setLayoutManager(layoutManager);
                rvPollList.setAdapter(photoAddPollAdapter);
                // setData runs after setAdapter; it stores the poll and calls
                // notifyDataSetChanged, which makes the list request its rows.
                photoAddPollAdapter.setData(data);

            } else {
                //任意图片投票
                photoPollAdapter = new PhotoPollAdapter();
                // Unvoted image options are laid out as a two-column vertical staggered grid;
                // PhotoPollAdapter sizes each cell from the screen width.
                rvPollList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                rvPollList.setAdapter(photoPollAdapter);
                photoPollAdapter.setData(data);
            }

        } else {
            if (data.getVoted() > 0) {
                Long max = Long.valueOf(0);
                Long maxPosition = Long.valueOf(0);
                //先给数据重新排序
                for (int i = 0; i < data.getOptions().size(); i++) {
                    // Same descending exchange sort as the image branch, except no image URL is
                    // swapped, so a text option needs no image. TextAddPollAdapter styles rows by
                    // position, so after this sort rows 0 to 2 hold the three highest counts.
                    for (int j = i + 1; j < data.getOptions().size(); j++) {
                        if (data.getOptions().get(i).getVotes() < data.getOptions().get(j).getVotes()) {
                            final String text = data.getOptions().get(i).getText();
                            data.getOptions().get(i).setText(data.getOptions().get(j).getText());
                            data.getOptions().get(j).setText(text);
                            final Long votes = data.getOptions().get(i).getVotes();
                            data.getOptions().get(i).setVotes(data.getOptions().get(j).getVotes());
                            data.getOptions().get(j).setVotes(votes);
                            final Long voted = data.getOptions().get(i).getVoted();
                            data.getOptions().get(i).setVoted(data.getOptions().get(j).getVoted());
                            data.getOptions().get(j).setVoted(voted);
                        }
                    }
                }
                //文字投票已投
                textAddPollAdapter = new TextAddPollAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(rvPollList.getContext());
                rvPollList.setLayoutManager(layoutManager);
                rvPollList.setAdapter(textAddPollAdapter);
                textAddPollAdapter.setData(data);
            } else {
                //文字投票
                textPollAdapter = new TextPollAdapter();
                // Unvoted text polls also use a single-column list; selection and counts come from
                // the TextPollAdapter rows.
                LinearLayoutManager layoutManager = new LinearLayoutManager(rvPollList.getContext());
                rvPollList.setLayoutManager(layoutManager);
                rvPollList.setAdapter(textPollAdapter);
                textPollAdapter.setData(data);
            }
        }
        return this;
    }

    /**
     * May be called before or after bind: every lambda reads the field at tap time, not when the
     * lambda is created.
     */
    public void setHidenBoardListener(HidenBoardListener hidenBoardListener) {
        this.hidenBoardListener = hidenBoardListener;
    }

    /**
     * Fills three text views from the remaining-time array returned by TimeUtil. Every branch sets
     * all three visibilities, so views reused across calls never keep an earlier state. Index 2 is
     * read only when index 0 is 0 and index 1 is not positive; a negative index 0 shows only the
     * finished text.
     */
    public void setDateLimitInfo(Date limitDate, TextView tv_finish, TextView tv_timeLeft, TextView tv_timeUnit) {
        long voteLeftTime[] = TimeUtil.getDateLimitInfo(limitDate);
        if (voteLeftTime[0] < 0) {   //投票已结束
            tv_finish.setVisibility(View.VISIBLE);
            tv_timeLeft.setVisibility(View.GONE);
            tv_timeUnit.setVisibility(View.GONE);
            tv_finish.setText(R.string.vote_finish);
        } else if (voteLeftTime[0] == 0) { //投票剩余不足1天
            if (voteLeftTime[1] > 0) {  //按小时显示
                tv_finish.setVisibility(View.VISIBLE);
                tv_timeLeft.setVisibility(View.VISIBLE);
                tv_timeUnit.setVisibility(View.VISIBLE);
                tv_finish.setText(R.string.vote_finish_limit);
                // For an array such as {0, 5, 30} this shows the limit text, "5" and the hour
                // unit; {0, 0, 45} would show "45" with the minute unit instead.
                tv_timeLeft.setText(voteLeftTime[1] + "");
                tv_timeUnit.setText(R.string.vote_hour);
            } else {  //不足一小时，按分钟显示
                tv_finish.setVisibility(View.VISIBLE);
                tv_timeLeft.setVisibility(View.VISIBLE);
                tv_timeUnit.setVisibility(View.VISIBLE);
                tv_finish.setText(R.string.vote_finish_limit);
                tv_timeLeft.setText(voteLeftTime[2] + "");
                tv_timeUnit.setText(R.string.vote_minute);
            }
        } else {
            tv_finish.setVisibility(View.VISIBLE);
            tv_timeLeft.setVisibility(View.VISIBLE);
            tv_timeUnit.setVisibility(View.VISIBLE);
            tv_finish.setText(R.string.vote_finish_limit);  //按天显示
            // For {2, 5, 30} the views show the limit text, "2" and the day unit; hours and
            // minutes are ignored once a whole day remains.
            tv_timeLeft.setText(voteLeftTime[0] + "");
            tv_timeUnit.setText(R.string.vote_day);
        }
    }

    //获取投票的百分比
    private String getOptionPercent(long optionVote, long totalVote) {
        // Starts empty and the catch below leaves it untouched, so any exception during formatting
        // makes the method return an empty string.
        String ret = "";
        // Zero option votes short-circuit to "0%" even when the total is also zero, so the
        // division below never runs with both zero; an option holding every vote gives "100%"
        // directly.
        if (optionVote == 0) {
            ret = "0%";
        } else if (optionVote == totalVote) {
            ret = "100%";
        } else {
            // Rounds the share to the nearest whole percent: Math.round gives a long, the casts
            // turn it into a double such as 33.0, and the text before the last dot is parsed back
            // to 33. For 1 of 3 votes, 33.33 becomes "33%"; 2 of 3 gives 66.67, so "67%". Because
            // of rounding, 299 of 300 shows "100%" and 1 of 300 shows "0%".
            double per = optionVote / (totalVote * 1.0);
            double intPer = per * 100;
            try {
                String perStr = String.valueOf((double) (int) Math.round(intPer));
                int index = perStr.lastIndexOf(".");
                String intPerStr = perStr.substring(0, index);
                int intPerInteger = Integer.parseInt(intPerStr);
                ret = intPerInteger + "%";
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Entry rows for a text poll: a numbered title, a select overlay and a vote-count editor, each
     * writing into the outer selectedPosition and voteNums through the row position captured at
     * bind time.
     */
    class TextPollAdapter extends RecyclerView.Adapter {
        Poll data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_item_text_poll_detail, parent, false);

            return new PollViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                // The cast holds because this adapter's onCreateViewHolder only creates its own
                // PollViewHolder.
                PollViewHolder pollViewHolder = (PollViewHolder) holder;
                final PollOption pollOption = data.getOptions().get(position);
                pollViewHolder.pollOptionTitle.setText((position + 1) + "、" + pollOption.getText());
                // The overlay's visibility is restored from selectedPosition on every bind, so a
                // recycled holder shows the selection of its new row rather than the old one.
                pollViewHolder.relItemTextPollSelect.setVisibility(selectedPosition[position] == 1 ? View.VISIBLE : View.GONE);

                // Tapping a row only ever selects it. Deselecting is done by the separate select
                // overlay below. selectedCount is recounted from the array on every tap. While nothing
                // is selected, the first tap is always accepted. When selectedCount has reached
                // maxChoices, a toast is shown and nothing changes.
                pollViewHolder.rlFeelTextPoll.setOnClickListener(v -> {
                    if (hidenBoardListener != null) {
                        hidenBoardListener.toHidenBoard();
                    }
                    int selectedCount = 0;
                    for (int i = 0; i < selectedPosition.length; i++) {
                        if (selectedPosition[i] == 1) {
                            selectedCount++;
                            Log.d("---t>", selectedCount + "");
                        }
                    }
                    Log.d("---tot>", selectedCount + "");
                    // The first and last branches do the same work; tapping a row that is already
                    // selected while under the limit just sets its flag to 1 again, and
                    // selectedCount is compared with == against getMaxChoices().
                    if (selectedCount == 0) {
                        pollViewHolder.ivItemTextPollSelect.setImageResource(R.drawable.icon_circle2);
                        pollViewHolder.relItemTextPollSelect.setVisibility(View.VISIBLE);

                        selectedPosition[position] = 1;
                        Log.d("---ss1>", "选中了");
                    } else if (selectedCount == data.getMaxChoices()) {
                        ToastUtil.show(String.format("最多选择%d项", data.getMaxChoices()));
                    } else {
                        Log.d("---ss2>", "选中了");
                        pollViewHolder.ivItemTextPollSelect.setImageResource(R.drawable.icon_circle2);
                        pollViewHolder.relItemTextPollSelect.setVisibility(View.VISIBLE);
                        selectedPosition[position] = 1;
                    }
                });

                // Tapping the visible overlay deselects the row; it leaves voteNums as it was and
                // does not call hidenBoardListener.
                pollViewHolder.relItemTextPollSelect.setOnClickListener(v -> {
                    pollViewHolder.relItemTextPollSelect.setVisibility(View.GONE);
                    selectedPosition[position] = 0;
                });
                // Increases with no upper bound; the setText fires the text watcher, which parses
                // the same number back into voteNums.
                pollViewHolder.lyItemTextPollAdd.setOnClickListener(v -> {

                    voteNums[position]++;
                    pollViewHolder.etItemTextPollGmoney.setText(voteNums[position] + "");
                });

                // Decreases down to 1 at the lowest; at 1 the tap does nothing.
                pollViewHolder.lyItemTextPollReduced.setOnClickListener(v -> {
                    if (voteNums[position] > 1) {
                        voteNums[position]--;
                        pollViewHolder.etItemTextPollGmoney.setText(voteNums[position] + "");
                    }
                });
                // Holders are recycled, so the watcher added by the previous bind is kept in the
                // tag and removed here; otherwise one EditText would carry several watchers, each
                // writing into the slot of a row it showed earlier.
                if (pollViewHolder.etItemTextPollGmoney.getTag() instanceof TextWatcher) {
                    pollViewHolder.etItemTextPollGmoney.removeTextChangedListener((TextWatcher) pollViewHolder.etItemTextPollGmoney.getTag());
                }
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty text restores 1 and rewrites the field, which fires this watcher
                        // again with "1". A leading 0 clears the field, which fires it again with
                        // empty text, so typing "0" or "05" ends as "1". Other text that
                        // Integer.parseInt accepts is stored as typed.
                        if (!TextUtils.isEmpty(s)) {
                            final String gMoney = s.toString().trim();
                            if (gMoney.indexOf('0') == 0) {
                                pollViewHolder.etItemTextPollGmoney.setText("");
                            } else {
                                // As in the image adapter, a failed parse is caught and leaves
                                // the previous count in voteNums.
                                try {
                                    voteNums[position] = Integer.parseInt(gMoney.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            voteNums[position] = 1;
                            pollViewHolder.etItemTextPollGmoney.setText("1");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                // Adding and tagging happen together so the next bind of this holder can find and
                // remove exactly this watcher.
                pollViewHolder.etItemTextPollGmoney.addTextChangedListener(textWatcher);
                pollViewHolder.etItemTextPollGmoney.setTag(textWatcher);

            } catch (Exception e) {
                Log.e("gquan_text_poll_detail", e.toString(), e);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the poll's options; zero before setData, so an attached adapter shows nothing
            // until data arrives.
            return data == null ? 0 : data.getOptions().size();
        }

        public void setData(Poll data) {
            // Replaces the poll and redraws every row; bind calls it right after setAdapter.
            this.data = data;
            notifyDataSetChanged();
        }

        /**
         * Caches the row's views once per holder so binding does not search the layout again.
         */
        class PollViewHolder extends RecyclerView.ViewHolder {
            TextView pollOptionTitle;
            ImageView ivItemTextPollUnselect;
            LinearLayout lyItemTextPollUnselect;
            RelativeLayout rlFeelTextPoll;
            ImageView ivItemTextPollReduced;
            LinearLayout lyItemTextPollReduced;
            EditText etItemTextPollGmoney;
            ImageView ivItemTextPollAdd;
            LinearLayout lyItemTextPollAdd;
            ImageView ivItemTextPollSelect;
            LinearLayout lyItemPhotoPollSelect;
            RelativeLayout relItemTextPollSelect;
            TextView tvItemTextPollGmoneyTip;

            public PollViewHolder(View itemView) {
                super(itemView);
                pollOptionTitle = itemView.findViewById(R.id.poll_option_title);
                ivItemTextPollUnselect = itemView.findViewById(R.id.iv_item_text_poll_unselect);
                lyItemTextPollUnselect = itemView.findViewById(R.id.ly_item_text_poll_unselect);
                rlFeelTextPoll = itemView.findViewById(R.id.rl_feel_text_poll);
                ivItemTextPollReduced = itemView.findViewById(R.id.iv_item_text_poll_reduced);
                lyItemTextPollReduced = itemView.findViewById(R.id.ly_item_text_poll_reduced);
                etItemTextPollGmoney = itemView.findViewById(R.id.et_item_text_poll_gmoney);
                ivItemTextPollAdd = itemView.findViewById(R.id.iv_item_text_poll_add);
                lyItemTextPollAdd = itemView.findViewById(R.id.ly_item_text_poll_add);
                ivItemTextPollSelect = itemView.findViewById(R.id.iv_item_text_poll_select);
                lyItemPhotoPollSelect = itemView.findViewById(R.id.ly_item_photo_poll_select);
                relItemTextPollSelect = itemView.findViewById(R.id.rel_item_text_poll_select);
                tvItemTextPollGmoneyTip = itemView.findViewById(R.id.tv_item_text_poll_gmoney_tip);
            }
        }
    }


    /**
     * Results rows for a text poll the user has voted in, with no click handling; bind sorts the
     * options first, so row order is vote order.
     */
    class TextAddPollAdapter extends RecyclerView.Adapter {
        Poll data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_item_text_poll_add_detail, parent, false);

            return new PollViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                PollViewHolder pollViewHolder = (PollViewHolder) holder;
                final PollOption pollOption = data.getOptions().get(position);

                // Rows with a positive voted count add the user's own count in brackets after the
                // total: votes 12 and voted 3 give 12, the text_poll string, then the bracketed
                // already_vote_num string, 3 and text_poll.
                if (pollOption.getVoted() > 0) {
                    pollViewHolder.tvItemPollVoteNum.setText(pollOption.getVotes() + holder.itemView.getResources().getString(R.string.text_poll) + "(" + holder.itemView.getResources().getString(R.string.already_vote_num) + pollOption.getVoted() + holder.itemView.getResources().getString(R.string.text_poll) + ")");
                } else {
                    pollViewHolder.tvItemPollVoteNum.setText(pollOption.getVotes() + holder.itemView.getResources().getString(R.string.text_poll));
                }
                // The share is computed against the poll total from data.getVotes(), not against a
                // sum of the option counts.
                pollViewHolder.tvItemPollVotePercent.setText(getOptionPercent(pollOption.getVotes(), data.getVotes()));
                //option title
                pollViewHolder.tvItemPollOptionTitle.setText((position + 1) + "、" + pollOption.getText());
                Resources res = holder.itemView.getContext().getResources();

                // Visibilities are reset before the switch because the default case hides the icon
                // and label and shows the number; a recycled holder could otherwise keep that
                // state at positions 0 to 2.
                pollViewHolder.ivItemPhotoPollAddDetailFlag.setVisibility(View.VISIBLE);
                pollViewHolder.tvItemPhotoPollAddDetailFlag.setVisibility(View.GONE);
                pollViewHolder.ivBgPercentFlag.setVisibility(View.VISIBLE);
                // Rows 0 to 2 get their own colour plus box and label drawables; from row 3 on, a
                // green bar and a plain number badge such as "4" are used.
                switch (position) {
                    case 0:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_yellow3));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setImageResource(R.drawable.icon6_box1);
                        pollViewHolder.ivBgPercentFlag.setImageResource(R.drawable.icon6_label1);
                        break;
                    case 1:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_pick));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setImageResource(R.drawable.icon6_box2);
                        pollViewHolder.ivBgPercentFlag.setImageResource(R.drawable.icon6_label2);
                        break;
                    case 2:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_bule2));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setImageResource(R.drawable.icon6_box3);
                        pollViewHolder.ivBgPercentFlag.setImageResource(R.drawable.icon6_label3);
                        break;
                    default:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_green));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setVisibility(View.GONE);
                        pollViewHolder.tvItemPhotoPollAddDetailFlag.setVisibility(View.VISIBLE);
                        pollViewHolder.tvItemPhotoPollAddDetailFlag.setText((position + 1) + "");
                        pollViewHolder.ivBgPercentFlag.setVisibility(View.GONE);
                        break;
                }
                //根据投票数设置宽度
                double percent = 0.0;
                // Zero votes still get a 2% stub so a bar is drawn; otherwise the width is the
                // option's share of the total.
                if (pollOption.getVotes() == 0) {
                    percent = 0.02;
                } else {
                    percent = pollOption.getVotes() / (double) data.getVotes();
                }
                int screenWidth = DisplayUtil.getScreenWidth();
                // The bar track is the screen width less 30dp. If the screen is 1080px and
                // dp2px(30F) returns 90, the track is 990px; 25 of 100 votes gives a 247px bar and
                // 0 votes gives 19px (990 × 0.02 = 19.8, truncated).
                int imgWidth = screenWidth - DisplayUtil.dp2px(30F);
                ViewGroup.LayoutParams pollOptionLayout = pollViewHolder.relItemPhotoPollBottom.getLayoutParams();
                pollOptionLayout.width = imgWidth;
                pollViewHolder.relItemPhotoPollBottom.setLayoutParams(pollOptionLayout);
                int pollOptionColorWidth = (int) (imgWidth * percent);
                ViewGroup.LayoutParams pollOptionColorLayout = pollViewHolder.viewBgPercent.getLayoutParams();
                pollOptionColorLayout.width = pollOptionColorWidth;
                pollViewHolder.viewBgPercent.setLayoutParams(pollOptionColorLayout);
                // The transparent layer gets the same width as the coloured bar, so both end at
                // the same point.
                ViewGroup.LayoutParams pollOptionColorLayoutTransparent = pollViewHolder.viewBgPercentTransparent.getLayoutParams();
                pollOptionColorLayoutTransparent.width = pollOptionColorWidth;
                pollViewHolder.viewBgPercentTransparent.setLayoutParams(pollOptionColorLayoutTransparent);
                // Bars narrower than 50px never show the label icon, whatever the switch set.
                if (pollOptionColorWidth < 50) {
                    pollViewHolder.ivBgPercentFlag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("gquan_photo_poll_detail", e.toString(), e);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.getOptions().size();
        }

        public void setData(Poll data) {
            this.data = data;
            notifyDataSetChanged();
        }

        class PollViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemPollOptionTitle;
            TextView tvItemPollVoteNum;
            TextView tvItemPollVotePercent;
            View viewBgPercent;
            View viewBgPercentTransparent;
            ImageView ivBgPercentFlag;
            ImageView ivItemPhotoPollAddDetailFlag;
            TextView tvItemPhotoPollAddDetailFlag;
            RelativeLayout relItemPhotoPollBottom;
            public PollViewHolder(View itemView) {
                super(itemView);
                tvItemPollOptionTitle = itemView.findViewById(R.id.tv_item_poll_option_title);
                tvItemPollVoteNum = itemView.findViewById(R.id.tv_item_poll_vote_num);
                tvItemPollVotePercent = itemView.findViewById(R.id.tv_item_poll_vote_percent);
                viewBgPercent = itemView.findViewById(R.id.view_bg_percent);
                viewBgPercentTransparent = itemView.findViewById(R.id.view_bg_percent_transparent);
                ivBgPercentFlag = itemView.findViewById(R.id.iv_bg_percent_flag);
                ivItemPhotoPollAddDetailFlag = itemView.findViewById(R.id.iv_item_photo_poll_add_detail_flag);
                tvItemPhotoPollAddDetailFlag = itemView.findViewById(R.id.tv_item_photo_poll_add_detail_flag);
                relItemPhotoPollBottom = itemView.findViewById(R.id.rel_item_photo_poll_bottom);
            }
        }
    }

    /**
     * Entry cells for an image poll in the two-column grid; unlike TextPollAdapter, tapping a
     * selected cell deselects it.
     */
    class PhotoPollAdapter extends RecyclerView.Adapter {
        Poll data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_item_photo_poll_detail, parent, false);

            return new PollViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                PollViewHolder pollViewHolder = (PollViewHolder) holder;
                PollOption pollOption = data.getOptions().get(position);
                DisplayMetrics displayMetrics = pollViewHolder.itemView.getResources().getDisplayMetrics();

                ViewGroup.LayoutParams parentParams = pollViewHolder.relItemPhotoPollAll.getLayoutParams();
                // Cells are sized from the display width: 43% wide and 55% tall, with the image
                // and select overlay square at the cell width. On a 1080px display that gives a
                // 464 by 594px cell and a 464px square.
                int width = (int) (displayMetrics.widthPixels * 0.43);
                parentParams.width = width;

                parentParams.height = (int) (displayMetrics.widthPixels * 0.55);

                pollViewHolder.relItemPhotoPollAll.setLayoutParams(parentParams);
                ViewGroup.LayoutParams params2 = pollViewHolder.ivPollMultiImageIv.getLayoutParams();
                params2.width = width;
                params2.height = width;
                pollViewHolder.ivPollMultiImageIv.setLayoutParams(params2);
                ViewGroup.LayoutParams params3 = pollViewHolder.relItemPhotoPollSelect.getLayoutParams();
                params3.width = width;
                params3.height = width;
                pollViewHolder.relItemPhotoPollSelect.setLayoutParams(params3);

                // Loads the option's image URL into the cell; getImage() must be non-null,
                // otherwise the bind throws and is caught below.
                AliImage
                        .load(pollOption.getImage().getUrl())
                        .into(pollViewHolder.ivPollMultiImageIv);
                pollViewHolder.tvItemPollOptionTitle.setText((position + 1) + "、" + pollOption.getText());
                pollViewHolder.relItemPhotoPollSelect.setOnClickListener(v -> {
                    if (hidenBoardListener != null) {
                        hidenBoardListener.toHidenBoard();
                    }
                    // Selection order: nothing selected means select; a selected cell is
                    // deselected before the limit is checked, so deselecting works even at
                    // maxChoices; otherwise the limit blocks with a toast, or the cell is
                    // selected. Selecting shows the green stroke, filled circle and count editor,
                    // and deselecting reverses all three.
                    int selectedCount = 0;
                    for (int i = 0; i < selectedPosition.length; i++) {
                        if (selectedPosition[i] == 1) {
                            selectedCount++;
                            Log.d("---t>", selectedCount + " ");
                        }
                    }
                    if (selectedCount == 0) {
                        pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_green_stroke);
                        pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle2);
                        pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.VISIBLE);
                        selectedPosition[position] = 1;
                    } else if (selectedPosition[position] == 1) {
                        pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_write_stroke);
                        pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle);
                        pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.GONE);
                        selectedPosition[position] = 0;
                    } else if (selectedCount == data.getMaxChoices()) {
                        NewToast.show(String.format("最多选择%d项", data.getMaxChoices()), false);
                    } else {
                        pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_green_stroke);
                        pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle2);
                        pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.VISIBLE);

                        selectedPosition[position] = 1;
                    }
                });
                // Same counters as the text rows, writing voteNums[position]; the minus side stops
                // at 1 and each change goes through the watcher via setText.
                pollViewHolder.lyItemPhotoPollAdd.setOnClickListener(v -> {
                    voteNums[position]++;
                    pollViewHolder.etItemPhotoPollGmoney.setText(voteNums[position] + "");
                });

                pollViewHolder.lyItemPhotoPollReduced.setOnClickListener(v -> {
                    if (voteNums[position] > 1) {
                        voteNums[position]--;
                        pollViewHolder.etItemPhotoPollGmoney.setText(voteNums[position] + "");
                    }
                });

                // Same watcher swap as in TextPollAdapter, keyed on this cell's EditText tag, so a
                // recycled cell writes only to its current slot.
                if (pollViewHolder.etItemPhotoPollGmoney.getTag() instanceof TextWatcher) {
                    pollViewHolder.etItemPhotoPollGmoney.removeTextChangedListener((TextWatcher) pollViewHolder.etItemPhotoPollGmoney.getTag());
                }
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty input becomes 1 and a leading 0 clears the field, which then
                        // cascades to 1; any other parseable text is stored in voteNums.
                        if (!TextUtils.isEmpty(s)) {
                            final String gMoney = s.toString().trim();
                            if (gMoney.indexOf('0') == 0) {
                                pollViewHolder.etItemPhotoPollGmoney.setText("");
                            } else {
                                try {
                                    voteNums[position] = Integer.parseInt(gMoney.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            voteNums[position] = 1;
                            pollViewHolder.etItemPhotoPollGmoney.setText("1");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                pollViewHolder.etItemPhotoPollGmoney.addTextChangedListener(textWatcher);
                pollViewHolder.etItemPhotoPollGmoney.setTag(textWatcher);

            } catch (Exception e) {
                Log.e("gquan_photo_poll_detail", e.toString(), e);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.getOptions().size();
        }

        /**
         * Replaces the poll and redraws every cell; selection state lives in selectedPosition, not
         * in this adapter.
         */
        public void setData(Poll data) {
            this.data = data;
            notifyDataSetChanged();
        }

        class PollViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPollMultiImageIv;
            ImageView ivItemPhotoPollSelect;
            ImageView ivItemPhotoPollReduced;
            EditText etItemPhotoPollGmoney;
            TextView tvItemPhotoPollGmoneyTip;
            ImageView ivItemPhotoPollAdd;
            RelativeLayout relItemPhotoPollSelect;
            TextView tvItemPollOptionTitle;
            LinearLayout relItemPhotoPollAll;
            LinearLayout lyItemPhotoPollReduced;
            LinearLayout lyItemPhotoPollAdd;
            RelativeLayout rlWidgetItemPhotoPollGmoney;

            public PollViewHolder(View itemView) {
                super(itemView);
                ivPollMultiImageIv = itemView.findViewById(R.id.iv_poll_multiImageIv);
                ivItemPhotoPollSelect = itemView.findViewById(R.id.iv_item_photo_poll_select);
                ivItemPhotoPollReduced = itemView.findViewById(R.id.iv_item_photo_poll_reduced);
                etItemPhotoPollGmoney = itemView.findViewById(R.id.et_item_photo_poll_gmoney);
                tvItemPhotoPollGmoneyTip = itemView.findViewById(R.id.tv_item_photo_poll_gmoney_tip);
                ivItemPhotoPollAdd = itemView.findViewById(R.id.iv_item_photo_poll_add);
                relItemPhotoPollSelect = itemView.findViewById(R.id.rel_item_photo_poll_select);
                tvItemPollOptionTitle = itemView.findViewById(R.id.tv_item_poll_option_title);
                relItemPhotoPollAll = itemView.findViewById(R.id.rel_item_photo_poll_all);
                lyItemPhotoPollReduced = itemView.findViewById(R.id.ly_item_photo_poll_reduced);
                lyItemPhotoPollAdd = itemView.findViewById(R.id.ly_item_photo_poll_add);
                rlWidgetItemPhotoPollGmoney = itemView.findViewById(R.id.rl_widget_item_photo_poll_gmoney);
            }
        }
    }

    /**
     * Results rows for a voted image poll: each row shows the image, vote counts, share and a bar,
     * with the green stroke and check icon marking options whose voted count is positive.
     */
    class PhotoAddPollAdapter extends RecyclerView.Adapter {
        Poll data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.widget_item_photo_poll_add_detail, parent, false);

            return new PollViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            try {
                PollViewHolder pollViewHolder = (PollViewHolder) holder;
                final PollOption pollOption = data.getOptions().get(position);
                AliImage
                        .load(pollOption.getImage().getUrl())
                        .into(pollViewHolder.ivPollMultiImageIv);
                // Both branches set the stroke, icon and text, so a recycled holder never keeps
                // another option's voted look.
                if (pollOption.getVoted() > 0) {
                    pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_green_stroke);
                    pollViewHolder.ivItemPhotoPollSelect.setVisibility(View.VISIBLE);
                    pollViewHolder.tvItemPollVoteNum.setText(pollOption.getVotes() + holder.itemView.getResources().getString(R.string.text_poll) + "(" + holder.itemView.getResources().getString(R.string.already_vote_num) + pollOption.getVoted() + holder.itemView.getResources().getString(R.string.text_poll) + ")");
                } else {
                    pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_write_stroke);
                    pollViewHolder.ivItemPhotoPollSelect.setVisibility(View.GONE);
                    pollViewHolder.tvItemPollVoteNum.setText(pollOption.getVotes() + holder.itemView.getResources().getString(R.string.text_poll));
                }
                pollViewHolder.tvItemPollVotePercent.setText(getOptionPercent(pollOption.getVotes(), data.getVotes()));
                //option title
                pollViewHolder.tvItemPollOptionTitle.setText((position + 1) + "、" + pollOption.getText());
                Resources res = holder.itemView.getContext().getResources();

                // Reset before the switch for the same reason as in TextAddPollAdapter: the
                // default case hides the icon and label.
                pollViewHolder.ivItemPhotoPollAddDetailFlag.setVisibility(View.VISIBLE);
                pollViewHolder.tvItemPhotoPollAddDetailFlag.setVisibility(View.GONE);
                pollViewHolder.ivBgPercentFlag.setVisibility(View.VISIBLE);
                switch (position) {
                    case 0:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_yellow3));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setImageResource(R.drawable.icon6_box1);
                        pollViewHolder.ivBgPercentFlag.setImageResource(R.drawable.icon6_label1);
                        break;
                    case 1:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_pick));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setImageResource(R.drawable.icon6_box2);
                        pollViewHolder.ivBgPercentFlag.setImageResource(R.drawable.icon6_label2);
                        break;
                    case 2:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_bule2));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setImageResource(R.drawable.icon6_box3);
                        pollViewHolder.ivBgPercentFlag.setImageResource(R.drawable.icon6_label3);
                        break;
                    default:
                        pollViewHolder.viewBgPercent.setBackgroundColor(res.getColor(R.color.gulu_green));
                        pollViewHolder.ivItemPhotoPollAddDetailFlag.setVisibility(View.GONE);
                        pollViewHolder.tvItemPhotoPollAddDetailFlag.setVisibility(View.VISIBLE);
                        pollViewHolder.tvItemPhotoPollAddDetailFlag.setText((position + 1) + "");
                        pollViewHolder.ivBgPercentFlag.setVisibility(View.GONE);
                        break;
                }
                //根据投票数设置宽度
                double percent = 0.0;
                if (pollOption.getVotes() == 0) {
                    percent = 0.02;
                } else {
                    percent = pollOption.getVotes() / (double) data.getVotes();
                }
                int screenWidth = DisplayUtil.getScreenWidth();
                // The track here is the screen width less 100dp, narrower than in the text
                // results: with a 1080px screen and dp2px(100F) returning 300, the track is 780px
                // and 1 of 4 votes draws a 195px bar.
                int imgWidth = screenWidth - DisplayUtil.dp2px(100F);
                ViewGroup.LayoutParams pollOptionLayout = pollViewHolder.relItemPhotoPollBottom.getLayoutParams();
                pollOptionLayout.width = imgWidth;
                pollViewHolder.relItemPhotoPollBottom.setLayoutParams(pollOptionLayout);
                int pollOptionColorWidth = (int) (imgWidth * percent);
                ViewGroup.LayoutParams pollOptionColorLayout = pollViewHolder.viewBgPercent.getLayoutParams();
                pollOptionColorLayout.width = pollOptionColorWidth;
                pollViewHolder.viewBgPercent.setLayoutParams(pollOptionColorLayout);
                ViewGroup.LayoutParams pollOptionColorLayoutTransparent = pollViewHolder.viewBgPercentTransparent.getLayoutParams();
                pollOptionColorLayoutTransparent.width = pollOptionColorWidth;
                pollViewHolder.viewBgPercentTransparent.setLayoutParams(pollOptionColorLayoutTransparent);
                // As in the text results, bars under 50px hide the label icon.
                if (pollOptionColorWidth < 50) {
                    pollViewHolder.ivBgPercentFlag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("gquan_photo_poll_detail", e.toString(), e);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.getOptions().size();
        }

        public void setData(Poll data) {
            this.data = data;
            notifyDataSetChanged();
        }

        class PollViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPollMultiImageIv;
            ImageView ivItemPhotoPollSelect;
            RelativeLayout relItemPhotoPollSelect;
            RelativeLayout relItemPhotoPollAll;
            TextView tvItemPollOptionTitle;
            TextView tvItemPollVoteNum;
            TextView tvItemPollVotePercent;
            View viewBgPercent;
            ImageView ivBgPercentFlag;
            View viewBgPercentTransparent;
            ImageView ivItemPhotoPollAddDetailFlag;
            TextView tvItemPhotoPollAddDetailFlag;
            RelativeLayout relItemPhotoPollBottom;

            public PollViewHolder(View itemView) {
                super(itemView);
                ivPollMultiImageIv = itemView.findViewById(R.id.iv_poll_multiImageIv);
                ivItemPhotoPollSelect = itemView.findViewById(R.id.iv_item_photo_poll_select);
                relItemPhotoPollSelect = itemView.findViewById(R.id.rel_item_photo_poll_select);
                relItemPhotoPollAll = itemView.findViewById(R.id.rel_item_photo_poll_all);
                tvItemPollOptionTitle = itemView.findViewById(R.id.tv_item_poll_option_title);
                tvItemPollVoteNum = itemView.findViewById(R.id.tv_item_poll_vote_num);
                tvItemPollVotePercent = itemView.findViewById(R.id.tv_item_poll_vote_percent);
                viewBgPercent = itemView.findViewById(R.id.view_bg_percent);
                ivBgPercentFlag = itemView.findViewById(R.id.iv_bg_percent_flag);
                viewBgPercentTransparent = itemView.findViewById(R.id.view_bg_percent_transparent);
                ivItemPhotoPollAddDetailFlag = itemView.findViewById(R.id.iv_item_photo_poll_add_detail_flag);
                tvItemPhotoPollAddDetailFlag = itemView.findViewById(R.id.tv_item_photo_poll_add_detail_flag);
                relItemPhotoPollBottom = itemView.findViewById(R.id.rel_item_photo_poll_bottom);
            }
        }
    }
}
