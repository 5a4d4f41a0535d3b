/*
 * Shows one muted user as a list row and offers to lift the mute. bind stores the mute record,
 * sets the button label and fills the user header. A tap on the button reads that stored record,
 * formats its start and end times and turns its level into a duration label. It then hands all of
 * these to the adapter's popup, so the button does nothing useful until bind has received a
 * non-null record.
 */
package cn.peltevan.gacha.gquan.module.gquan.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.ForumMute;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.gquan.adapter.BanUserListAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BanUserListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    RelativeLayout rootRl;
    TextView commitTv;

    /**
     * One header helper per holder, reused for every record the recycled row is bound to.
     */
    private UserHeader mUserHeader = new UserHeader();

    /**
     * Both formatters are built lazily on the first button tap, not on every bind.
     */
    private SimpleDateFormat mMonthDay;
    private SimpleDateFormat mTime;

    /**
     * Set only by bind and read by onClick; it stays null until bind receives a non-null record.
     */
    private ForumMute mForumMute;

    //禁言列表
    BanUserListAdapter mBanUserListAdapter;

    /**
     * The adapter is kept so that button taps can ask it to show the confirmation popup.
     */
    public BanUserListHolder(View itemView, BanUserListAdapter adapter) {
        super(itemView);
        this.mBanUserListAdapter = adapter;
        initView();
        initListener();
    }

    private void initSimpleDateFormat(){
        // The formatters are created once per holder, because both fields are set together here.
        if(mMonthDay == null || mTime == null){
            mMonthDay = new SimpleDateFormat("MM月dd日");
            mTime = new SimpleDateFormat("HH:mm:ss");
        }
    }


    private void initListener(){
        rootRl.setOnClickListener(this);
        commitTv.setOnClickListener(this);
    }

    private void initView(){
        rootRl = UiUtil.viewById(itemView, R.id.root_rl);
        commitTv = UiUtil.viewById(itemView, R.id.commit_tv);
    }

    public void bind(ForumMute forumMute){
        // A null record returns early and leaves the previously stored record and views in place.
        if(null == forumMute) return;
        mForumMute = forumMute;
        commitTv.setText("解除禁言");
        User user = mForumMute.getUser();
        // With no user, the button label is already set but the header keeps whatever it showed
        // before.
        if(null == user) return;
        String desc = user.getSignature();
        // A null or empty signature is replaced by the placeholder string resource.
        if(TextUtils.isEmpty(user.getSignature()))desc = itemView.getResources().getString(R.string.text_empty_signure);
        else desc = user.getSignature();
        mUserHeader.bindData(itemView, user, desc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the row itself are caught but ignored.
            case R.id.root_rl:
                break;
            case R.id.commit_tv:
                // A tap before any successful bind does nothing.
                if(null == mForumMute) return;
                initSimpleDateFormat();
                Date startDate = mForumMute.getStartAt();
                Date endDate = mForumMute.getEndAt();
                // Both dates must be set on the record. For example, a start of 3 March 14:05:09
                // formats as "03月03日" and "14:05:09".
                String startDay = mMonthDay.format(startDate);
                String startTime = mTime.format(startDate);
                String endDay = mMonthDay.format(endDate);
                String endTime = mTime.format(endDate);
                int level = mForumMute.getLevel();
                // The initial value makes level 1 and any level outside 1 to 5 (for example 0 or
                // 9) show the 6-hour label.
                String levelTime = "6小时";
                switch (level){
                    case 1:
                        levelTime = "6小时";
                        break;
                    case 2:
                        levelTime = "12小时";
                        break;
                    case 3:
                        levelTime = "1天";
                        break;
                    case 4:
                        levelTime = "3天";
                        break;
                    case 5:
                        levelTime = "7天";
                        break;
                }
                String str = "是否立即解除禁言？";
                mBanUserListAdapter.showBanUserPopupWindow(startDay, startTime, endDay, endTime, levelTime, str, mForumMute.getUser());
                break;
            default:
                break;
        }

    }

}
