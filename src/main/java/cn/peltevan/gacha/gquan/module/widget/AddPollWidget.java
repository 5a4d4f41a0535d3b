/*
 * Builds and binds a poll view where a user picks options and sets a vote count for each. builder
 * inflates the layout and finds its views, then bind fills the header and expiry footer from a
 * Poll and attaches one of two nested adapters: a two-column grid for image polls, a list
 * otherwise. Both adapters write the user's choices into the selectedPosition and voteNums arrays
 * passed to bind, which the caller keeps and reads back. Taps on the root, the list and each row's
 * main select target call hidenBoardListener when one is set. Only bind attaches an adapter, so
 * the list shows no rows until bind has run.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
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
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.interfaces.HidenBoardListener;

import java.util.Date;

/**
 * Not a View itself: it holds an inflated layout and its child views, and getView hands the root
 * to whatever container shows it.
 */
public class AddPollWidget {

    private final String TAG = "AddPollWidget";
    private View view;

    LinearLayout lyWidgetPollTop;
    TextView tvWidgetPollTopNum;
    TextView tvWidgetPollChoiceType;
    LinearLayout lyWidgetPollBottom;
    RecyclerView rvPollList;
    TextView tvWidgetPollBottom1;
    TextView tvWidgetPollBottomLimit;
    TextView tvWidgetPollBottom2;
    /**
     * bind creates a fresh adapter on every call and attaches only the one matching the poll's
     * type; the other field keeps whatever an earlier bind left there.
     */
    private PhotoPollAdapter photoPollAdapter;
    private TextPollAdapter textPollAdapter;
    /**
     * Caller-owned and indexed by option position; both adapters read and write it, so it needs at
     * least as many entries as the poll has options.
     */
    private int[] selectedPosition;//0表示no选择，1表示选择
    /**
     * Also indexed by option position and written by the plus, minus and text-entry handlers; the
     * minus button never takes a value below 1, and an emptied field resets it to 1.
     */
    private int[] voteNums;//投票数目
    private LinearLayout linearLayoutVoteRoot;

    /**
     * May stay null; every place that calls it checks for null first.
     */
    HidenBoardListener hidenBoardListener;

    public void setHidenBoardListener(HidenBoardListener hidenBoardListener) {
        this.hidenBoardListener = hidenBoardListener;
    }

    public View getView() {
        return view;
    }

    /**
     * Inflates with a null parent, so the layout's root takes no layout parameters from a
     * container until it is added to one.
     */
    public static AddPollWidget builder(Context context) {
        AddPollWidget widget = new AddPollWidget();
        widget.setView(LayoutInflater.from(context).inflate(R.layout.widget_poll, null));
        return widget;
    }

    /**
     * Runs once from builder; every view looked up here must exist in widget_poll, as
     * linearLayoutVoteRoot is used at once with no null check.
     */
    private void setView(View view) {
        this.view = view;
        tvWidgetPollChoiceType = (TextView) view.findViewById(R.id.tv_widget_poll_choice_type);
        tvWidgetPollTopNum = (TextView) view.findViewById(R.id.tv_widget_poll_top_num);
        lyWidgetPollTop = (LinearLayout) view.findViewById(R.id.ly_widget_poll_top);

        rvPollList = (RecyclerView) view.findViewById(R.id.rv_poll_list);

        tvWidgetPollBottom1 = (TextView) view.findViewById(R.id.tv_widget_poll_bottom1);
        tvWidgetPollBottomLimit = (TextView) view.findViewById(R.id.tv_widget_poll_bottom_limit);
        tvWidgetPollBottom2 = (TextView) view.findViewById(R.id.tv_widget_poll_bottom2);
        lyWidgetPollBottom = (LinearLayout) view.findViewById(R.id.ly_widget_poll_bottom);

        linearLayoutVoteRoot = (LinearLayout) view.findViewById(R.id.linear_vote_root);

        // The root's click is wired once here; bind adds a matching listener on the list each time
        // it runs.
        linearLayoutVoteRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hidenBoardListener != null) {
                    hidenBoardListener.toHidenBoard();
                }
            }
        });
    }

    /**
     * Resets and shows a poll, then returns this so it can follow builder in one chain. The two
     * arrays are kept by reference, so the adapters' later writes land in the caller's arrays.
     */
    public  AddPollWidget bind(Poll entity,  int[] selectedPosition, int[] voteNums) {

        this.selectedPosition = selectedPosition;
        this.voteNums = voteNums;

        if (entity != null) {

            lyWidgetPollTop.setVisibility(View.VISIBLE);
            // Clears every selection and sets every count to 1 over the length of
            // selectedPosition, so voteNums must be at least that long. With a null poll this is
            // skipped and the arrays keep their old values.
            for (int i = 0; i < selectedPosition.length; i++) {
                selectedPosition[i] = 0;
                voteNums[i] = 1;
            }
            // Any value above 1 labels the poll as multiple choice; 1, 0 and negatives get the
            // single-choice label, and the raw number is shown either way.
            int maxOption = entity.getMaxChoices().intValue();
            if (maxOption > 1) {
                tvWidgetPollChoiceType.setText("【" + view.getResources().getString(R.string.mutil_option) + "】");
            } else {
                tvWidgetPollChoiceType.setText("【" + view.getResources().getString(R.string.single_option) + "】");
            }
            tvWidgetPollTopNum.setText(maxOption + "");

        } else {
            lyWidgetPollTop.setVisibility(View.GONE);
        }

        // The footer shows only when the poll has an expiry whose string form is non-empty;
        // setDateLimitInfo then decides which of its three text views appear.
        if (entity != null && entity.getExpireAt() != null && !TextUtils.isEmpty(entity.getExpireAt().toString())) {
            lyWidgetPollBottom.setVisibility(View.VISIBLE);
            setDateLimitInfo(entity.getExpireAt(), tvWidgetPollBottom1, tvWidgetPollBottomLimit, tvWidgetPollBottom2);
        } else {
            lyWidgetPollBottom.setVisibility(View.GONE);
        }

        // A null poll falls to the text branch, where setData(null) leaves the list with zero
        // rows.
        if (entity != null && entity.getType() == Poll.TypeEnum.image) {
            photoPollAdapter = new PhotoPollAdapter();
            // Two vertical columns, each card sized by the photo adapter to a fraction of screen
            // width.
            rvPollList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            rvPollList.setAdapter(photoPollAdapter);
            photoPollAdapter.setData(entity);
        } else {
            textPollAdapter = new TextPollAdapter();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(rvPollList.getContext());
            rvPollList.setLayoutManager(mLayoutManager);
            rvPollList.setAdapter(textPollAdapter);
            textPollAdapter.setData(entity);
        }

        // Registered again on each bind, replacing the listener set by the previous call.
        rvPollList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hidenBoardListener != null) {
                    hidenBoardListener.toHidenBoard();
                }
            }
        });

        return this;
    }

    /**
     * Binds image options in a grid; as an inner class every row shares the outer widget's
     * selectedPosition, voteNums and hidenBoardListener.
     */
    class PhotoPollAdapter extends RecyclerView.Adapter {

        /**
         * Set only through setData; getItemCount treats null as an empty list.
         */
        Poll data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item_photo_poll_detail, parent, false);
            return new PollViewHolder(view);
        }

        /**
         * Rebuilds every listener on each bind because the holder may have served another
         * position, and the listeners capture this call's final position and option.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            try {
                final PollViewHolder pollViewHolder = (PollViewHolder) holder;
                // Every step runs inside one try, so an exception, such as an index past the end
                // of a short selectedPosition array, is logged and leaves the rest of the row
                // unbound.
                final PollOption pollOption = data.getOptions().get(position);

                //动态设置图片宽高
                DisplayMetrics displayMetrics = pollViewHolder.itemView.getResources().getDisplayMetrics(); //用于获取屏幕宽、高
                // Sizes come from screen width in pixels. On a 1080 px wide screen the card is 464
                // by 594 px and both the image and the selection overlay are 464 px square, the
                // int casts dropping the fraction of 464.4.
                ViewGroup.LayoutParams imgParams = pollViewHolder.relItemPhotoPollAll.getLayoutParams();
                imgParams.width = (int) (displayMetrics.widthPixels * 0.43);// 宽度为屏宽的43%
                imgParams.height = (int) (displayMetrics.widthPixels * 0.55);// 高度为屏宽的55%
                pollViewHolder.relItemPhotoPollAll.setLayoutParams(imgParams);

                ViewGroup.LayoutParams imgParams2 = pollViewHolder.ivPollMultiImageIv.getLayoutParams();
                imgParams2.width = (int) (displayMetrics.widthPixels * 0.43);// 宽度为屏宽的43%
                imgParams2.height = (int) (displayMetrics.widthPixels * 0.43);// 高度为屏宽的43%
                pollViewHolder.ivPollMultiImageIv.setLayoutParams(imgParams2);

                ViewGroup.LayoutParams imgParams3 = pollViewHolder.relItemPhotoPollSelect.getLayoutParams();
                imgParams3.width = (int) (displayMetrics.widthPixels * 0.43);// 宽度为屏宽的43%
                imgParams3.height = (int) (displayMetrics.widthPixels * 0.43);// 高度为屏宽的43%
                pollViewHolder.relItemPhotoPollSelect.setLayoutParams(imgParams3);

                AliImage.load(pollOption.getImage().getUrl())
                        .into(pollViewHolder.ivPollMultiImageIv);

                // Numbers rows from 1, so position 0 shows as 1、 followed by the option text.
                pollViewHolder.tvItemPollOptionTitle.setText((position + 1) + "、" + pollOption.getText());

                // Each bind resets this row's entry in selectedPosition from the option's vote
                // count, so a rebind replaces a choice made by tapping. Options with votes start
                // selected and show the already-voted count with a G suffix.
                if (pollOption.getVoted() > 0) {//已投票,默认选中
                    pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_green_stroke);
                    pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle2);

                    pollViewHolder.ivItemPhotoPollSelect.setVisibility(View.VISIBLE);
                    pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.VISIBLE);
                    pollViewHolder.tvItemPhotoPollGmoneyTip.setText(
                            pollViewHolder.itemView.getResources().getString(R.string.already_vote_num) + pollOption.getVoted() + "G");
                    selectedPosition[position] = 1;
                } else {
                    pollViewHolder.relItemPhotoPollSelect.setBackgroundColor(pollViewHolder.itemView.getResources().getColor(R.color.gulu_half_translucence_write));
                    pollViewHolder.ivItemPhotoPollSelect.setVisibility(View.GONE);
                    pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.GONE);
                    selectedPosition[position] = 0;
                }


                //选择按钮点击事件
                pollViewHolder.relItemPhotoPollSelect.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onClick(View v) {
                        // The board listener is called on every tap, before any selection rule is
                        // checked.
                        if (hidenBoardListener != null) {
                            hidenBoardListener.toHidenBoard();
                        }
                        // Options with no existing votes can't be toggled here; the tap only shows
                        // the tip toast and leaves selectedPosition unchanged.
                        if (pollOption.getVoted() <= 0) {
                            LogUtil.d("-----haha selected clicked");
                            ToastUtil.show(R.string.tip_add_item_vote_num);
                        } else {
                            // Counts entries set to 1 across the whole array, including rows that
                            // are not on screen.
                            int selectedCount = 0;
                            for (int i = 0; i < selectedPosition.length; i++) {
                                if (selectedPosition[i] == 1) {
                                    Log.d("---t>", (++selectedCount) + "");
                                }
                            }
                            // Branch order matters: an already selected row is checked before the
                            // limit. With maxChoices 2 and rows 0 and 2 chosen, tapping row 0
                            // deselects it, while tapping row 3 shows the limit toast and changes
                            // nothing.
                            if (selectedCount == 0) {//未选择过
                                pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_green_stroke);
                                pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle2);

                                pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.VISIBLE);
                                selectedPosition[position] = 1;
                            } else if (selectedPosition[position] == 1) {
                                pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_write_stroke);
                                pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle);

                                pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.GONE);
                                selectedPosition[position] = 0;
                            } else if (selectedCount == data.getMaxChoices()) {//最多选择MaxChoices
                                NewToast.show(String.format("最多选择%d项", data.getMaxChoices()), false);
                            } else {
                                pollViewHolder.relItemPhotoPollSelect.setBackgroundResource(R.drawable.bg_green_stroke);
                                pollViewHolder.ivItemPhotoPollSelect.setImageResource(R.drawable.icon_circle2);

                                pollViewHolder.rlWidgetItemPhotoPollGmoney.setVisibility(View.VISIBLE);
                                selectedPosition[position] = 1;
                            }
                        }

                    }
                });

                //加减和输入时的处理
                pollViewHolder.lyItemPhotoPollAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setText below re-enters the text watcher, which parses the same number
                        // back into voteNums, so both writes agree. There is no upper bound here.
                        voteNums[position]++;
                        pollViewHolder.etItemPhotoPollGmoney.setText(voteNums[position] + "");
                    }
                });
                pollViewHolder.lyItemPhotoPollReduced.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stops at 1, so the minus button never makes a count zero or negative.
                        if (voteNums[position] > 1) {
                            voteNums[position]--;
                            pollViewHolder.etItemPhotoPollGmoney.setText(voteNums[position] + "");
                        }
                    }
                });

                // A recycled holder still carries the watcher from its earlier position; without
                // removing it, typing here would also write voteNums at that old index.
                if (pollViewHolder.gMoneyWatcher != null) {
                    pollViewHolder.etItemPhotoPollGmoney.removeTextChangedListener(pollViewHolder.gMoneyWatcher);
                }
                // Stored on the holder so the next bind of this holder can remove exactly this
                // instance.
                pollViewHolder.gMoneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The setText calls below re-enter this method. Typing 05 hits the
                        // leading-zero rule and clears the field; the clear re-enters as empty and
                        // sets the count and text to 1; that in turn parses to 1.
                        if (!TextUtils.isEmpty(s)) {
                            String gMoney = s.toString().trim();
                            // A value starting with 0, including 0 itself, is cleared rather than
                            // parsed.
                            if (gMoney.indexOf('0') == 0) {
                                pollViewHolder.etItemPhotoPollGmoney.setText("");
                            } else {
                                // Text that Integer.parseInt can't read, such as a number beyond
                                // int range, leaves the last count in voteNums and only prints the
                                // stack trace.
                                try {
                                    voteNums[position] = Integer.parseInt(gMoney);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // An emptied field means a count of 1, and the field is refilled so
                            // the shown text matches the stored count.
                            voteNums[position] = 1;
                            pollViewHolder.etItemPhotoPollGmoney.setText("1");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                // Added only after the old watcher has been removed, so each holder's field has
                // one active watcher from this code.
                pollViewHolder.etItemPhotoPollGmoney.addTextChangedListener(pollViewHolder.gMoneyWatcher);
            } catch (Exception e) {
                Log.e("gquan_photo_poll_detail", e.toString(), e);
            }
        }

        @Override
        public int getItemCount() {
            // Size comes from the poll's option list, so the arrays given to bind need at least
            // this many entries.
            return data == null ? 0 : data.getOptions().size();
        }


        /**
         * notifyDataSetChanged rebinds every row, which resets each row's selectedPosition entry
         * from its vote count.
         */
        public void setData(Poll post) {
            this.data = post;
            notifyDataSetChanged();
        }

        /**
         * Looks up each child once, so bind doesn't search the view tree for every row it shows.
         */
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
            /**
             * Null until the first bind of this holder.
             */
            TextWatcher gMoneyWatcher;

            public PollViewHolder(View itemView) {
                super(itemView);
                ivPollMultiImageIv = (ImageView) itemView.findViewById(R.id.iv_poll_multiImageIv);
                ivItemPhotoPollSelect = (ImageView) itemView.findViewById(R.id.iv_item_photo_poll_select);
                ivItemPhotoPollReduced = (ImageView) itemView.findViewById(R.id.iv_item_photo_poll_reduced);
                etItemPhotoPollGmoney = (EditText) itemView.findViewById(R.id.et_item_photo_poll_gmoney);
                tvItemPhotoPollGmoneyTip = (TextView) itemView.findViewById(R.id.tv_item_photo_poll_gmoney_tip);
                ivItemPhotoPollAdd = (ImageView) itemView.findViewById(R.id.iv_item_photo_poll_add);
                relItemPhotoPollSelect = (RelativeLayout) itemView.findViewById(R.id.rel_item_photo_poll_select);
                tvItemPollOptionTitle = (TextView) itemView.findViewById(R.id.tv_item_poll_option_title);
                relItemPhotoPollAll = (LinearLayout) itemView.findViewById(R.id.rel_item_photo_poll_all);

                lyItemPhotoPollReduced = (LinearLayout) itemView.findViewById(R.id.ly_item_photo_poll_reduced);
                lyItemPhotoPollAdd = (LinearLayout) itemView.findViewById(R.id.ly_item_photo_poll_add);
                rlWidgetItemPhotoPollGmoney = (RelativeLayout) itemView.findViewById(R.id.rl_widget_item_photo_poll_gmoney);
            }
        }


    }

    /**
     * Binds text options in a single list with the same shared arrays and listener as the photo
     * adapter, but splits selecting and deselecting across two views.
     */
    class TextPollAdapter extends RecyclerView.Adapter {

        Poll data;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item_text_poll_detail, parent, false);
            return new PollViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Same try-and-log rule as the photo adapter: a failure part way through leaves the
            // row partly bound.
            try {
                final PollViewHolder pollViewHolder = (PollViewHolder) holder;
                final PollOption pollOption = data.getOptions().get(position);
                pollViewHolder.pollOptionTitle.setText((position + 1) + "、" + pollOption.getText());

                // Starting state again follows the vote count on each bind. Rows with no votes
                // hide ivItemTextPollUnselect as well as the selected overlay.
                if (pollOption.getVoted() > 0) {//已投票,默认选中
                    pollViewHolder.ivItemTextPollSelect.setImageResource(R.drawable.icon_circle2);
                    pollViewHolder.relItemTextPollSelect.setVisibility(View.VISIBLE);
                    pollViewHolder.tvItemTextPollGmoneyTip.setText(
                            pollViewHolder.itemView.getResources().getString(R.string.already_vote_num) + pollOption.getVoted() + "G");
                    selectedPosition[position] = 1;
                } else {
                    pollViewHolder.ivItemTextPollUnselect.setVisibility(View.GONE);
                    pollViewHolder.relItemTextPollSelect.setVisibility(View.GONE);
                    selectedPosition[position] = 0;
                }

                //选择按钮点击事件
                pollViewHolder.rlFeelTextPoll.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onClick(View v) {
                        if (hidenBoardListener != null) {
                            hidenBoardListener.toHidenBoard();
                        }
                        // As in the photo grid, options without votes only show the tip and stay
                        // unchanged.
                        if (pollOption.getVoted() <= 0) {
                            ToastUtil.show(R.string.tip_add_item_vote_num);
                        } else {
                            //计算已选择的数目
                            int selectedCount = 0;
                            for (int i = 0; i < selectedPosition.length; i++) {
                                if (selectedPosition[i] == 1) {
                                    selectedCount++;
                                    Log.d("---t>", selectedCount + "");
                                }
                            }
                            // Tapping the row here only selects; no branch clears a row, so
                            // deselecting goes through the overlay listener below. Once the count
                            // reaches the limit, even tapping an already selected row shows the
                            // limit toast.
                            if (selectedCount == 0) {//未选择过
                                pollViewHolder.ivItemTextPollSelect.setImageResource(R.drawable.icon_checked);
                                pollViewHolder.relItemTextPollSelect.setVisibility(View.VISIBLE);
                                selectedPosition[position] = 1;
                            } else if (selectedCount == data.getMaxChoices()) {//最多选择MaxChoices
                                ToastUtil.show(String.format("最多选择%d项", data.getMaxChoices()));
                            } else {
                                pollViewHolder.ivItemTextPollSelect.setImageResource(R.drawable.icon_checked);
                                pollViewHolder.relItemTextPollSelect.setVisibility(View.VISIBLE);
                                selectedPosition[position] = 1;
                            }
                        }

                    }
                });

                //选择图片点击事件
                pollViewHolder.relItemTextPollSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay is visible only while its row is selected, so tapping it
                        // clears the row; this path neither calls the board listener nor checks
                        // the vote count.
                        pollViewHolder.relItemTextPollSelect.setVisibility(View.GONE);
                        selectedPosition[position] = 0;
                    }
                });

                //加减和输入时的处理
                pollViewHolder.lyItemTextPollAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same counter rule as the photo rows: no upper bound, and setText
                        // re-enters the watcher with the new number.
                        voteNums[position]++;
                        pollViewHolder.etItemTextPollGmoney.setText(voteNums[position] + "");
                    }
                });
                pollViewHolder.lyItemTextPollReduced.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Floor of 1, as in the photo rows.
                        if (voteNums[position] > 1) {
                            voteNums[position]--;
                            pollViewHolder.etItemTextPollGmoney.setText(voteNums[position] + "");
                        }
                    }
                });

                // Removing the previous watcher keeps a recycled holder from writing counts into
                // an older position.
                if (pollViewHolder.gMoneyWatcher != null) {
                    pollViewHolder.etItemTextPollGmoney.removeTextChangedListener(pollViewHolder.gMoneyWatcher);
                }
                pollViewHolder.gMoneyWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!TextUtils.isEmpty(s)) {
                            String gMoney = s.toString().trim();
                            // Same leading-zero and empty rules as the photo watcher: 0 or 07
                            // clears the field, which then resets to 1.
                            if (gMoney.indexOf('0') == 0) {
                                pollViewHolder.etItemTextPollGmoney.setText("");
                            } else {
                                try {
                                    voteNums[position] = Integer.parseInt(gMoney);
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
                pollViewHolder.etItemTextPollGmoney.addTextChangedListener(pollViewHolder.gMoneyWatcher);
            } catch (Exception e) {
                Log.e("gquan_text_poll_detail", e.toString(), e);
            }


        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.getOptions().size();
        }

        public void setData(Poll post) {
            this.data = post;
            notifyDataSetChanged();
        }

        /**
         * Holds the text row's views and its current watcher; each id must exist in
         * widget_item_text_poll_detail for the casts and listeners above.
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
            TextWatcher gMoneyWatcher;

            public PollViewHolder(View itemView) {
                super(itemView);
                pollOptionTitle = (TextView) itemView.findViewById(R.id.poll_option_title);
                ivItemTextPollUnselect = (ImageView) itemView.findViewById(R.id.iv_item_text_poll_unselect);
                lyItemTextPollUnselect = (LinearLayout) itemView.findViewById(R.id.ly_item_text_poll_unselect);
                rlFeelTextPoll = (RelativeLayout) itemView.findViewById(R.id.rl_feel_text_poll);
                ivItemTextPollReduced = (ImageView) itemView.findViewById(R.id.iv_item_text_poll_reduced);
                lyItemTextPollReduced = (LinearLayout) itemView.findViewById(R.id.ly_item_text_poll_reduced);
                etItemTextPollGmoney = (EditText) itemView.findViewById(R.id.et_item_text_poll_gmoney);
                ivItemTextPollAdd = (ImageView) itemView.findViewById(R.id.iv_item_text_poll_add);
                lyItemTextPollAdd = (LinearLayout) itemView.findViewById(R.id.ly_item_text_poll_add);
                ivItemTextPollSelect = (ImageView) itemView.findViewById(R.id.iv_item_text_poll_select);
                lyItemPhotoPollSelect = (LinearLayout) itemView.findViewById(R.id.ly_item_photo_poll_select);
                relItemTextPollSelect = (RelativeLayout) itemView.findViewById(R.id.rel_item_text_poll_select);
                tvItemTextPollGmoneyTip = (TextView) itemView.findViewById(R.id.tv_item_text_poll_gmoney_tip);
            }
        }


    }

    /**
     * Shows either the finished text alone, or the limit text with one number and its unit. The
     * code reads lTime[0] as days, [1] as hours and [2] as minutes, showing days when positive,
     * else hours when positive, else minutes.
     */
    public void setDateLimitInfo(Date lDate, TextView tv_finish, TextView tv_timeLeft, TextView tv_timeUnit) {
        // The zero-day branch reads up to index 2, so the array needs at least three entries.
        long[] lTime = TimeUtil.getDateLimitInfo(lDate);
        // A negative day value means the poll has ended, so the number and unit views are hidden.
        if (lTime[0] < 0) {
            tv_finish.setVisibility(View.VISIBLE);
            tv_timeLeft.setVisibility(View.GONE);
            tv_timeUnit.setVisibility(View.GONE);
            tv_finish.setText(R.string.vote_finish);
        } else {
            // With zero days, hours win when positive. Example: {0, 5, 30} shows 5 with the hour
            // unit; {0, 0, 30} shows 30 with the minute unit, and {0, 0, 0} shows 0 minutes.
            if (lTime[0] == 0) {
                if (lTime[1] > 0) {
                    tv_finish.setVisibility(View.VISIBLE);
                    tv_timeLeft.setVisibility(View.VISIBLE);
                    tv_timeUnit.setVisibility(View.VISIBLE);
                    tv_finish.setText(R.string.vote_finish_limit);
                    tv_timeLeft.setText(lTime[1] + "");
                    tv_timeUnit.setText(R.string.vote_hour);
                } else {
                    tv_finish.setVisibility(View.VISIBLE);
                    tv_timeLeft.setVisibility(View.VISIBLE);
                    tv_timeUnit.setVisibility(View.VISIBLE);
                    tv_finish.setText(R.string.vote_finish_limit);
                    tv_timeLeft.setText(lTime[2] + "");
                    tv_timeUnit.setText(R.string.vote_minute);
                }

            } else {
                // A positive day count is shown alone, so {2, 5, 30} displays 2 with the day unit
                // and drops the hours and minutes.
                tv_finish.setVisibility(View.VISIBLE);
                tv_timeLeft.setVisibility(View.VISIBLE);
                tv_timeUnit.setVisibility(View.VISIBLE);
                tv_finish.setText(R.string.vote_finish_limit);
                tv_timeLeft.setText(lTime[0] + "");
                tv_timeUnit.setText(R.string.vote_day);
            }
        }
    }
}
