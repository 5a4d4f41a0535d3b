/*
 * Shows one moderator application as a list row. bind stores the application, sets the approve
 * label and fills the applicant's header. Tapping the row opens the detail screen with that
 * application and the adapter's forum. Tapping the button asks the adapter to show its popup for
 * the same stored application.
 */
package cn.peltevan.gacha.gquan.module.gquan.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.ForumModeratorAppointment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.gquan.ModeratorDetailActivity;
import cn.peltevan.gacha.gquan.module.gquan.adapter.ReviewGroupListAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

public class ReviewGroupListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    RelativeLayout rootRl;
    TextView commitTv;

    /**
     * One header helper per holder, reused for every bound application.
     */
    private UserHeader mUserHeader = new UserHeader();

    /**
     * Set by bind and passed unchanged to both click paths; it is null before the first bind.
     */
    private ForumModeratorAppointment mItemBean;


    public ReviewGroupListHolder(View itemView, ReviewGroupListAdapter adapter) {
        super(itemView);
        // The adapter supplies the forum for the detail screen and the popup for approval.
        this.mReviewGroupListAdapter = adapter;
        initView();
        initListener();
    }

    //管理团申请列表
    private ReviewGroupListAdapter mReviewGroupListAdapter;

    private void initView(){
        rootRl = UiUtil.viewById(itemView, R.id.root_rl);
        commitTv = UiUtil.viewById(itemView, R.id.commit_tv);
    }

    private void initListener(){
        rootRl.setOnClickListener(this);
        commitTv.setOnClickListener(this);
    }

    public void bind(ForumModeratorAppointment forumModeratorAppointment){
        // A null application returns early and keeps the previously bound item.
        if(null == forumModeratorAppointment) return;
        mItemBean = forumModeratorAppointment;
        commitTv.setText("通过");
        User user = mItemBean.getUser();
        // With no applicant, the label is set but the header keeps its previous content.
        if(null == user) return;
        String desc = user.getSignature();
        // A null or empty signature is replaced by the placeholder string resource.
        if(TextUtils.isEmpty(user.getSignature()))desc = itemView.getResources().getString(R.string.text_empty_signure);
        else desc = user.getSignature();
        mUserHeader.bindData(itemView, user, desc);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.root_rl){
            // The row's context must be an Activity for this cast.
            ModeratorDetailActivity.launch((Activity)itemView.getContext(), mItemBean, mReviewGroupListAdapter.getForum());
        }else if(v.getId() == R.id.commit_tv){
            // Approval goes through the adapter's popup, which receives the whole application
            // item.
            mReviewGroupListAdapter.showBanUserPopupWindow(mItemBean);
        }

    }

}
