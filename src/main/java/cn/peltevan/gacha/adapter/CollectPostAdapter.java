/*
 * Feeds a RecyclerView with a user's saved topics, followed by one footer row that shows loading
 * progress or an end-of-list note. Callers push topics in with setData and addData, drive the
 * footer with setIsShowLoading and setIsLast, and switch the list into selection mode with
 * setIsDeleteItem. In that mode rows show a check box, and checking or unchecking it adds or
 * removes a Collect (topic id plus row position) in the static CollectActivity.deleteCollects
 * list, which is state shared with the owning screen. Outside selection mode a row tap opens the
 * topic detail screen, and a tap on the forum label opens that forum.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Collect;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.module.self.collect.CollectActivity;

import java.util.List;

public class CollectPostAdapter extends RecyclerView.Adapter {

    /**
     * View type of topic rows; FOOTER is the only other type, and getItemViewType gives it to the
     * last position.
     */
    private static final int TOPIC = 102;
    private List<Topic> data;

    //判断是否是已经加载完毕
    private boolean isLast = false;

    /**
     * When false and there are no topics, getItemCount is 0, so not even the footer appears; when
     * true, an empty list still shows the footer alone.
     */
    private boolean mShowLoading = true;



    /**
     * Selection mode: rows show their check boxes, and a row tap toggles its box instead of
     * opening the topic.
     */
    private boolean isDeleteItem = false;//是否是删除

    public CollectPostAdapter(Context context) {
        this.context = context;
    }
    private Context context;
    public void setIsShowLoading(boolean isShowLoading) {
        this.mShowLoading = isShowLoading;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so the footer switches between the loading and no-more text only
     * the next time it is bound.
     */
    public void setIsLast(boolean last) {
        isLast = last;
    }

    /**
     * Full refresh, so every visible row shows or hides its check box and resyncs it with
     * deleteCollects.
     */
    public void setIsDeleteItem(boolean isDeleteItem) {
        this.isDeleteItem = isDeleteItem;
        notifyDataSetChanged();
    }

    public List<Topic> getData() {
        return data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recylerview_footer, parent, false);
            holder = new CollectPostAdapter.FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_post, parent, false);
            holder = new CollectPostViewHolder(view);
        }
        return holder;
    }

    protected static final int FOOTER = 101;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CollectPostAdapter.FooterViewHolder) {
            CollectPostAdapter.FooterViewHolder footerViewHolder = (CollectPostAdapter.FooterViewHolder) holder;
            // Loading shown: once the last page has arrived the spinner hides and the text says
            // there is no more; until then both spinner and loading text show.
            if (mShowLoading) {
                footerViewHolder.tipGameTextLoading.setVisibility(View.VISIBLE);
                if (isLast) {
                    footerViewHolder.loadProgress.setVisibility(View.GONE);
                    footerViewHolder.tipGameTextLoading.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                } else {
                    footerViewHolder.loadProgress.setVisibility(View.VISIBLE);
                    footerViewHolder.tipGameTextLoading.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_loading));
                }
            } else {
                footerViewHolder.loadProgress.setVisibility(View.GONE);
                footerViewHolder.tipGameTextLoading.setText(footerViewHolder.itemView.getResources().getString(R.string.tip_game_text_no_more));
                footerViewHolder.tipGameTextLoading.setVisibility(View.GONE);
            }
        } else {
            CollectPostAdapter.CollectPostViewHolder viewHolder = (CollectPostAdapter.CollectPostViewHolder) holder;
            // Topic rows occupy positions 0 to size-1, so position indexes data directly; a null
            // entry leaves the row showing whatever it was last bound to.
            Topic topic = data.get(position);
            if (topic != null) {
                viewHolder.initItemView(topic,position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 3 topics getItemCount is 4, so position 3
        // is FOOTER and 0 to 2 are TOPIC. With no topics and loading shown, the count is 1 and
        // position 0 is the footer.
        return (position + 1 == getItemCount()) ? FOOTER : TOPIC;
    }

    @Override
    public int getItemCount() {
        // With topics present the count is size plus one for the footer. With none it is 1 (footer
        // only) while loading is shown, and 0 otherwise.
        if ((data != null && data.size() != 0) || !mShowLoading) return data == null || data.size() == 0 ? 0 : data.size() + 1;
        else return 1;
    }

    /**
     * A null list is ignored and the old data kept; any non-null list, even an empty one, replaces
     * it.
     */
    public void setData(List<Topic> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page. A null or empty page changes nothing. The first page is kept as the
     * adapter's own list, so later pages are added into that same list object.
     */
    public void addData(List<Topic> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        if (this.data == null) {
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public long getLastSinceId() {
        // Id of the last loaded topic, for use as the next page's cursor; 0 when nothing is
        // loaded.
        return data == null || data.size() == 0 ? 0 : data.get(data.size() - 1).getTopicId();
    }

    class CollectPostViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cb_delete)
        CheckBox cbDelete;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.actor_avator)
        ImageView actorAvator;
        @BindView(R.id.v)
        ImageView v;
        @BindView(R.id.actor_title)
        TextView actorTitle;
        @BindView(R.id.img_level)
        ImageView imgLevel;
        @BindView(R.id.author_badge_gridRv)
        RecyclerView authorBadgeGridRv;
        @BindView(R.id.post_date)
        TextView postDate;
        @BindView(R.id.author_title_linearLayout)
        LinearLayout authorTitleLinearLayout;
        @BindView(R.id.linear_author)
        LinearLayout linearAuthor;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_gquan_ba)
        TextView tvGquanBa;
        @BindView(R.id.tv_readCount)
        TextView tvReadCount;
        @BindView(R.id.tv_commentCount)
        TextView tvCommentCount;
        @BindView(R.id.iv_praise)
        ImageView iv_praise;
        @BindView(R.id.tv_praiseCount)
        TextView tvPraiseCount;

        /**
         * Topic and position from the last bind; the listeners read them at event time, and topic
         * stays null until the first bind.
         */
        private Topic topic;
        private int position;

        CollectPostViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder; because it reads topic when clicked, it follows whatever row
            // the holder currently shows.
            this.itemView.setOnClickListener(v -> {
                if (topic!= null) {
                    if(isDeleteItem){
                        // Toggling the box fires the check listener below, which updates
                        // deleteCollects.
                        if(cbDelete.isChecked()){
                            cbDelete.setChecked(false);
                        }else{
                            cbDelete.setChecked(true);
                        }

                    }else{
                        //跳转到帖子详情页面
                        Intent intent = new Intent(itemView.getContext(), TopicDetailActivity.class);
                        intent.putExtra("topic",topic);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });

            tvGquanBa.setOnClickListener(v -> {
                if (topic != null){
                    long forumId = topic.getForumId();
                    GquanActivity.launch(itemView.getContext(),forumId);
                }
            });
            cbDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked: records the topic id together with the position captured at bind
                    // time.
                    if(isChecked){
                        if(topic!=null){
                            Collect collect =new Collect();
                            collect.setTopicId(topic.getTopicId());
                            collect.setPosition(position);
                            CollectActivity.deleteCollects.add(collect);
                        }
                    }else{
                        // Unchecked: walks deleteCollects and removes entries whose topic id
                        // equals this row's topic.
                        if(topic!=null&&CollectActivity.deleteCollects.size()>0){
                            for(int i=0;i<CollectActivity.deleteCollects.size();i++){
                                if(CollectActivity.deleteCollects.get(i).getTopicId()==topic.getTopicId()){
                                    CollectActivity.deleteCollects.remove(i);
                                }
                            }
                        }
                    }
                }
            });
        }

        private void initItemView(Topic topic,int position) {
            this.topic = topic;
            this.position = position;
            // Any failure while filling the row is printed. The
            // remaining fields keep whatever they showed before.
            try {
                if (topic != null) {
                    if (isDeleteItem) {
                        llDelete.setVisibility(View.VISIBLE);
                        // The box mirrors the delete list; the listener is skipped while topic is null.
                        this.topic = null;
                        cbDelete.setChecked(isSelected(topic));
                        this.topic = topic;
                    } else {
                        llDelete.setVisibility(View.GONE);
                        // Here topic is set, so if the box was checked, clearing it fires the
                        // listener and removes this topic from deleteCollects.
                        cbDelete.setChecked(false);
                    }
                    // The header object is not kept; it is given the row view, the author and the
                    // creation time.
                    new UserHeader(itemView, topic.getAuthor(),topic.getCreatedAt());
                    tvTitle.setText(topic.getTitle());
                    tvReadCount.setText(UserUtils.getShortNumber(topic.getReadCount()));
                    tvCommentCount.setText(UserUtils.getShortNumber(topic.getCommentCount()));
                    tvPraiseCount.setText(UserUtils.getShortNumber(topic.getThumbupCount()));
                    if (topic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
                        iv_praise.setImageResource(R.drawable.icon_like_small_sel);
                    } else {
                        iv_praise.setImageResource(R.drawable.icon_like_small_nor);
                    }

                    // A topic without a forum shows an empty label rather than keeping the
                    // previous row's text.
                    tvGquanBa.setText(topic.getForum() != null ? topic.getForum().getName() : "");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Linear scan of deleteCollects; it matches on topic id only, so the recorded position plays
     * no part.
     */
    private static boolean isSelected(Topic topic) {
        for (int i = 0; i < CollectActivity.deleteCollects.size(); i++) {
            if (CollectActivity.deleteCollects.get(i).getTopicId() == topic.getTopicId()) {
                return true;
            }
        }
        return false;
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_load_more)
        TextView tipGameTextLoading;
        @BindView(R.id.pb_loading)
        ProgressBar loadProgress;


            FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
