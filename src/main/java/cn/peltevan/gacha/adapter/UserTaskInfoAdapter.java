/*
 * Shows a list of users in a RecyclerView, followed by one footer row that holds a more button.
 * getItemCount adds the footer only when the list is non-empty, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder and onBindViewHolder pick the holder and layout from
 * that type. The isLast flag, set through setIsLast, decides at bind time whether the footer
 * shows. The taskType value, fixed in the constructor, decides the footer's initial visibility and
 * what its button does.
 */
package cn.peltevan.gacha.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserTaskInfo;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.LevelHelper;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;

import java.util.List;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public class UserTaskInfoAdapter extends RecyclerView.Adapter {

    private static final int EVENT = 101;
    private List<User> data;
    private boolean isLast=true;
    private LevelHelper levelHelper;
    private boolean mShowLoading = true;
    private int taskType=0;//0,1,2 完成，已完成，未完成

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }


    /**
     * The list reference is kept rather than copied, so addData later appends into the caller's
     * own list when one was given.
     */
    public UserTaskInfoAdapter(List<User> data,int taskType) {
        this.data = data;
        this.taskType=taskType;
    }

    /**
     * Rebinds all rows, because only onBindViewHolder reads isLast to show or hide the footer.
     */
    public void setIsLast(boolean last){
        this.isLast=last;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored and causes no refresh. With no current list, the given list
     * is adopted as is; otherwise its items are appended to the end.
     */
    public void addData(List<User> data) {
        if(data!=null&&data.size()>0){
            if(this.data==null){
                this.data=data;
            }else{
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Passing null or an empty list makes getItemCount return zero, so no footer shows either.
     */
    public void refreshData(List<User> newDatas) {
        this.data=newDatas;
        notifyDataSetChanged();
    }

    protected static final int FOOTER = 102;

    @Override
    public int getItemViewType(int position) {
        // With 3 users getItemCount is 4, so positions 0 to 2 are user rows and position 3 is the
        // footer.
        if (position + 1 == getItemCount())
            return FOOTER;
        return EVENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_task_info_more, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_task_info, parent, false);
            holder = new UserTaskViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder= (FooterViewHolder) holder;
                // This runs after the footer constructor, so it decides the final visibility
                // whatever taskType hid there.
                if(isLast){
                    footerViewHolder.itemView.setVisibility(View.GONE);
                }else{
                    footerViewHolder.itemView.setVisibility(View.VISIBLE);
                }
        } else {
            // A failing bind is logged rather than crashing the list, and the row may keep content
            // from an earlier bind.
            try {
                UserTaskViewHolder userTaskViewHolder = (UserTaskViewHolder) holder;
                User user = data.get(position);
                userTaskViewHolder.initItemView(user);
            } catch (Exception e) {
                Log.e("event adapter", "onBindViewHolder: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (data == null || data.size() == 0) ? 0 : (data.size()+1);//包括footer
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_task_info_more)
        ImageView ivItemTaskInfoMore;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only taskType 0 hides the footer here. The button click below acts only for types 1
            // and 2, passing isCompleted as true or false.
            if(taskType==0){
                itemView.setVisibility(View.GONE);//默认隐藏
            }
            ivItemTaskInfoMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(taskType==1){//进入已完成列表
                        Intent intent = new Intent(itemView.getContext(), UserTaskInfo.class);
                        intent.putExtra("isCompleted",true);
                        itemView.getContext().startActivity(intent);
                    }
                    if(taskType==2){//进入未完成列表
                        Intent intent = new Intent(itemView.getContext(), UserTaskInfo.class);
                        intent.putExtra("isCompleted",false);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    class UserTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_user_task_info_avatar)
        CircleImageView ivItemUserTaskInfoAvatar;
        @BindView(R.id.iv_item_user_task_info_level)
        ImageView ivItemUserTaskInfoLevel;
        @BindView(R.id.fl_item_task_info)
        RatioFrameLayout flItemTaskInfo;
        @BindView(R.id.tv_item_user_task_info_nickname)
        TextView tvItemUserTaskInfoNickname;

        private User user;

        UserTaskViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener reads the user field at click time, so it opens the page of whichever
            // user was bound last into this recycled holder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), HisHomeActivity.class);
                    intent.putExtra("userId", user.getUserId());
                    itemView.getContext().startActivity(intent);
                }
            });
        }


        private void initItemView(User user) {
            this.user = user;
            tvItemUserTaskInfoNickname.setText(user.getNickname());
            // Clearing the drawable when there is no avatar URL stops a recycled row from showing
            // the previous user's avatar.
            if (!TextUtils.isEmpty(user.getAvatorUrl())) {
                AliImage.load(user.getAvatorUrl()).into(ivItemUserTaskInfoAvatar);
            } else {
                ivItemUserTaskInfoAvatar.setImageDrawable(null);
            }
            // The badge shows only for verified users whose verified type maps to an icon;
            // getVIcon returning -1 hides it.
            if (user.getVerified() == User.VerifiedEnum.yes) {
                ivItemUserTaskInfoLevel.setVisibility(View.VISIBLE);
                int vDrawable = LevelHelper.getVIcon(user.getVerifiedType());
                if (vDrawable != -1) {
                    ivItemUserTaskInfoLevel.setImageResource(vDrawable);
                } else {
                    ivItemUserTaskInfoLevel.setVisibility(View.GONE);
                }
            } else {
                ivItemUserTaskInfoLevel.setVisibility(View.GONE);
            }
        }

    }


}
