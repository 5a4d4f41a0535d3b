/*
 * Lists moderator-appointment applications for a forum and lets the user accept one after
 * confirming in a popup. Each row is a ReviewGroupListHolder that gets this adapter.
 * showBanUserPopupWindow stores the chosen application and shows one lazily built
 * ReviewGroupPopWindow. Its positive button sends an accept for that application on the IO
 * scheduler. The subscriber closes the popup, toasts the outcome, and on "yes" posts a
 * RefreshEvent; the list itself is not edited here.
 */
package cn.peltevan.gacha.gquan.module.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.peltevan.common.model.Enum.Action;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumModeratorAppointment;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.event.RefreshEvent;
import cn.peltevan.gacha.gquan.module.gquan.holder.ReviewGroupListHolder;
import cn.peltevan.gacha.gquan.popup.ReviewGroupPopWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReviewGroupListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private Forum mForum;
    /**
     * Stored by reference and may be null; getItemCount then reports 0.
     */
    private List<ForumModeratorAppointment> mData;
    private ReviewGroupPopWindow mReviewGroupPopWindow;
    /**
     * The application the popup was last opened for; it is read when the user confirms, not when
     * the listener is built.
     */
    private ForumModeratorAppointment mForumModeratorAppointment;
    private RefreshEvent mRefreshEvent;
    /**
     * Anchor view for the confirmation popup.
     */
    private View mPopupShowView;

    public ReviewGroupListAdapter(Context context, View view, Forum forum) {
        mContext = context;
        mPopupShowView = view;
        mForum = forum;
    }

    /**
     * Unlike the other adapter, this accepts null and always redraws.
     */
    public void setData(List<ForumModeratorAppointment> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public Forum getForum() {
        return mForum;
    }

    private void initReviewGroupPopWindow() {
        if (mReviewGroupPopWindow == null) {
            // Popup width is the screen width minus 300, e.g. 1080 gives 780.
            int width = DisplayUtil.getScreenWidth() - 300;
            mReviewGroupPopWindow = new ReviewGroupPopWindow(mContext, width, new BaseOnClickListener() {
                @Override
                public void onPositiveClick(View v) {
                    // The listener is built once, so it reads mForum and the current application
                    // at click time.
                    String forumId = String.valueOf(mForum.getForumId());
                    String appId = mForumModeratorAppointment.getApplicationId();
                    // Only accept is sent from here.
                    operateBigGroupMasterReplay(forumId, appId, Action.accept);
                }

                // Empty: the negative button sends no request.
                @Override
                public void onNegativeClick(View v) {

                }
            });
        }
    }

    /**
     * @param forumId 圈子id
     * @param appId   圈子成员申请
     * @param action  accept or reject
     */
    private void operateBigGroupMasterReplay(String forumId, String appId, Action action) {
        // The result is delivered on the main thread, where ReviewGroupSubscriber touches the
        // popup and shows toasts.
        ApiService.getApi(QuanziApi.class)
                .operateBigGroupMasterReplay(forumId, appId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewGroupSubscriber());
    }

    public void showBanUserPopupWindow(ForumModeratorAppointment forumModeratorAppointment) {
        // A null application is ignored and no popup is shown.
        if (forumModeratorAppointment != null) {
            mForumModeratorAppointment = forumModeratorAppointment;

            initReviewGroupPopWindow();
            mReviewGroupPopWindow.setContent("确认进行此项操作？");
            mReviewGroupPopWindow.showAtLocation(mPopupShowView, Gravity.CENTER, 0, -100);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this adapter so its row can call back into it.
        return new ReviewGroupListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_group_list, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReviewGroupListHolder viewHolder = (ReviewGroupListHolder) holder;
        // mData is non-null here, since the item count is 0 while it is null.
        viewHolder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Both terminal events close the popup; onError also shows the error through ErrorToastHelper.
     */
    private class ReviewGroupSubscriber extends Subscriber<ApiResultModel<String>> {
        @Override
        public void onCompleted() {
            mReviewGroupPopWindow.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            mReviewGroupPopWindow.dismiss();
            ErrorToastHelper.handlerErrorToast(mContext, e);
        }

        @Override
        public void onNext(ApiResultModel<String> data) {
            if (data != null) {
                String msg = data.getData();
                String errorMsg = data.getErrorMessage();
                // Success requires a data value of exactly "yes"; the row is not removed locally,
                // so the list changes only through listeners that react to RefreshEvent.
                if ("yes".equals(msg)) {
                    Toast.makeText(mContext, TextUtils.isEmpty(errorMsg) ? mContext.getResources().getString(R.string.request_ok) : errorMsg, Toast.LENGTH_SHORT).show();
                    refreshData();
                } else {
                    Toast.makeText(mContext, TextUtils.isEmpty(errorMsg) ? mContext.getResources().getString(R.string.request_no) : errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

        }

        /**
         * Lazily creates the adapter's shared RefreshEvent and posts it on the default EventBus.
         */
        private void refreshData() {
            if (mRefreshEvent == null) {
                mRefreshEvent = new RefreshEvent();
            }
            EventBus.getDefault().post(mRefreshEvent);
        }
    }


}
