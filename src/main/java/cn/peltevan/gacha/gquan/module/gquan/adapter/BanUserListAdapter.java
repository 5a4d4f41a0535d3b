/*
 * Lists a forum's muted users (ForumMute) and lets a moderator lift a mute from a popup. Each
 * BanUserListHolder is created with a reference to this adapter. showBanUserPopupWindow stores the
 * chosen user and fills the popup's time and title texts. The popup's positive button calls
 * QuanziApi.liftBanedUser for that user and forum; a "yes" reply shows a toast and posts a
 * RefreshEvent over EventBus so subscribed screens, such as ReviewGroupListActivity, reload. The
 * popup is built once and reused for every user.
 */
package cn.peltevan.gacha.gquan.module.gquan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumMute;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.event.RefreshEvent;
import cn.peltevan.gacha.gquan.module.gquan.holder.BanUserListHolder;
import cn.peltevan.gacha.gquan.popup.BanPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BanUserListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ForumMute> mData;
    private BanPopupWindow mBanPopupWindow;
    private Forum mForum;

    /**
     * The user whose popup was last shown. liftBanedUser reads it, so a positive click lifts the
     * mute of whoever was shown most recently.
     */
    private User mUser;

    /**
     * A single event instance, created on the first success and posted again on later ones.
     */
    private RefreshEvent mRefreshEvent;

    /**
     * The anchor view the popup is shown over, with placement relative to it set in
     * showAtLocation.
     */
    private View mPopupShowView;

    public BanUserListAdapter(Context context, View popupShowView, Forum forum){
        mContext = context;
        mPopupShowView = popupShowView;
        mForum = forum;
    }

    private void initBanPopupWindow() {
        if (mBanPopupWindow == null) {
            // The popup width is the screen width less 200, so a width of 1080 gives 880.
            int width = DisplayUtil.getScreenWidth() -200;
            mBanPopupWindow = new BanPopupWindow(mContext, width, new BaseOnClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    liftBanedUser();
                }

                @Override
                public void onNegativeClick(View view) {
                    mBanPopupWindow.dismiss();
                }
            });
        }
    }

    private void liftBanedUser() {
        ApiService.getApi(QuanziApi.class)
                .liftBanedUser(String.valueOf(mForum.getForumId()),mUser.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnBindSubscriber());
    }

    public void showBanUserPopupWindow(String firstTime, String firstDetailTime, String lastTime, String lastDetailTime,
                                       String restTime, String title, User user) {
        // A null user leaves mUser and the popup untouched, so nothing appears.
        if(user != null) {
            mUser = user;
            initBanPopupWindow();
            Resources resources = mContext.getResources();
            // Each label from resources is prefixed to the passed value, while the detail strings
            // are set as they are.
            mBanPopupWindow.setBindTimeStr(resources.getString(R.string.ban_user_bind_time) + firstTime, firstDetailTime);
            mBanPopupWindow.setUnbindTimeStr(resources.getString(R.string.ban_user_unbind_time) + lastTime, lastDetailTime);
            mBanPopupWindow.setBindTimeCountStr(resources.getString(R.string.ban_user_bind_time_desc) + restTime);
            mBanPopupWindow.setContentStr(title);
            // The popup is centred and shifted up by the negative y offset of 100.
            mBanPopupWindow.showAtLocation(mPopupShowView, Gravity.CENTER, 0, -100);

        }



    }

    public void setData(List<ForumMute> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BanUserListHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ban_user, parent, false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BanUserListHolder banUserListHolder = (BanUserListHolder) holder;
        // mData is non-null whenever rows exist, because getItemCount returns 0 for a null list.
        ForumMute forumMute = mData.get(position);
        banUserListHolder.bind(forumMute);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0:mData.size();
    }

    private class UnBindSubscriber extends Subscriber<ApiResultModel<String>> {
        @Override
        public void onCompleted() {
            // The popup closes when the request ends either way; on success, the toast from onNext
            // has already been shown.
            mBanPopupWindow.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            mBanPopupWindow.dismiss();
            ErrorToastHelper.handlerErrorToast(mContext,e);
        }

        @Override
        public void onNext(ApiResultModel<String> booleanApiResultModel) {
            if(booleanApiResultModel != null){
                String data = booleanApiResultModel.getData();
                String errorMessage = booleanApiResultModel.getErrorMessage();
                // Only the exact string "yes" counts as lifted; any other data, including null,
                // shows the failure toast. In both cases a non-empty server message replaces the
                // default text.
                if("yes".equals(data)){
                    Toast.makeText(mContext,TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.relieve_ok) : errorMessage, Toast.LENGTH_SHORT).show();
                    refreshData();
                } else {
                    Toast.makeText(mContext,TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.relieve_no)  : errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

        }

        private void refreshData() {
            if (mRefreshEvent == null) {
                mRefreshEvent = new RefreshEvent();
            }
            EventBus.getDefault()
                    .post(mRefreshEvent);
        }
    }
}
