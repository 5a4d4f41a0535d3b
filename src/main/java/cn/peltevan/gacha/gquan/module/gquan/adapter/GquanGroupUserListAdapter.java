/*
 * Shows a list of users as group-management rows and sends the resign or remove request picked by
 * a reason popup. Each row is a GroupUserViewHolder built with this adapter, its type and its
 * role. showPopWindow records the target user in mUser and opens a single, lazily built
 * ResignPopupWindow. The positive button checks that the reason is 50 to 500 words, then sends a
 * resign or a remove request depending on type and role. On a "yes" reply the subscriber toasts,
 * drops mUser from the list and posts a RefreshEvent on EventBus; on any terminal event it closes
 * the popup.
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

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.event.RefreshEvent;
import cn.peltevan.gacha.gquan.module.gquan.holder.GroupUserViewHolder;
import cn.peltevan.gacha.gquan.popup.ResignPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GquanGroupUserListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private Forum mForum;
    /**
     * Built on the first showPopWindow call and then reused for every later user, so its listener
     * must read current state rather than captured arguments.
     */
    private ResignPopupWindow mResignPopupWindow;
    /**
     * The user the popup was last opened for; the subscribers also remove this user from the list
     * after a "yes" reply.
     */
    private User mUser;
    /**
     * The list is stored by reference, so removeItem changes the caller's list as well.
     */
    private List<User> data;
    private RefreshEvent mRefreshEvent;
    /**
     * Picks which request the popup's positive button sends: a big-group resign or a small-group
     * action.
     */
    private int type = Constants.GQUAN_GROUP_NORMAL;

    /**
     * Compared with equals in the small-group case, so it must be non-null when type is
     * GQUAN_GROUP_MASTER_SMALL.
     */
    private String role;
    /**
     * Anchor for the popup; only the second constructor sets it, so callers of the first must
     * assign it before showPopWindow.
     */
    public View mShowView;

    public GquanGroupUserListAdapter(Context context, int type, String role, Forum forum) {
        this.mContext = context;
        this.type = type;
        this.role = role;
        this.mForum = forum;
    }

    public GquanGroupUserListAdapter(Context context, int type, String role, View view, Forum forum) {
        this.mContext = context;
        this.type = type;
        this.role = role;
        mShowView = view;
        mForum = forum;
    }

    /**
     * Replaces the list rather than appending to it, and sends no change notification; a null list
     * leaves the current data in place.
     */
    public void addData(List<User> list) {
        if (list != null) {
            data = list;
        }
    }

    /**
     * Like addData, but redraws the list afterwards; a null list is ignored.
     */
    public void setData(List<User> list) {
        if (list != null) {
            data = list;
            notifyDataSetChanged();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gquan_group_user, parent, false);
        return new GroupUserViewHolder(view, this, type, role);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupUserViewHolder viewHolder = (GroupUserViewHolder) holder;
        // data is non-null here, because getItemCount returns 0 while it is null.
        User user = data.get(position);
        viewHolder.initItemView(user);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    private void initResignPopupWindow(final String userId) {
        if (mResignPopupWindow == null) {

            // Popup width is the screen width minus 200, e.g. 1080 gives 880.
            int width = DisplayUtil.getScreenWidth() - 200;

            mResignPopupWindow = new ResignPopupWindow(mContext, width, "", new BaseOnClickListener() {
                @Override
                public void onPositiveClick(View v) {
                    String strContent = mResignPopupWindow.getContentStr();
                    // Empty text is rejected before the word count, so an empty reason gets its
                    // own message.
                    if (TextUtils.isEmpty(strContent)) {
                        ToastUtil.show(R.string.dismissal_no_empty);
                    } else {
                        // Accepted range is 50 to 500 inclusive: 49 and 501 are rejected, 50 and
                        // 500 are sent.
                        int wordCount = UserUtils.getWordCount(mResignPopupWindow.getContentStr());
                        if (wordCount < 50) {
                            ToastUtil.show(R.string.dismissal_content_desc_50);
                        } else if (wordCount > 500) {
                            ToastUtil.show(R.string.dismissal_content_desc_500);
                        } else {

                            // Big group: resign from the forum. Small group: a master removes the
                            // shown user, a moderator resigns. Any other role sends nothing and
                            // leaves the popup open.
                            if (type == Constants.GQUAN_GROUP_MASTER_BIG) {
                                String forumId = String.valueOf(mForum.getForumId());
                                postGroupMasterResign(forumId, strContent);
                            } else if (type == Constants.GQUAN_GROUP_MASTER_SMALL) {

                                if (role.equals(Constants.GQUAN_MASTER)) {
                                    String forumId = String.valueOf(mForum.getForumId());
                                    // the popup is reused, so take the id of the user it is currently shown for
                                    removeSmallGroupMaster(forumId, mUser.getUserId(), strContent);
                                } else if (role.equals(Constants.GQUAN_MODERATOR)) {
                                    String forumId = String.valueOf(mForum.getForumId());
                                    postGroupMasterResign(forumId, strContent);
                                }

                            }
                        }
                    }
                }

                @Override
                public void onNegativeClick(View v) {
                    // Only closes the popup; no request is sent.
                    mResignPopupWindow.dismiss();
                }
            });
        }
    }


    public void showPopWindow(User user, String str) {

        // Stored before the popup opens, so the click handler and the subscribers act on this
        // user.
        mUser = user;

        // Builds the popup only on the first call; later calls reuse it.
        initResignPopupWindow(user.getUserId());
        // The hint names the action, e.g. str "X" gives "请输入X理由~~".
        mResignPopupWindow.setEditTextHint("请输入" + str + "理由~~");
        // Centred over mShowView's window and raised by 100.
        mResignPopupWindow.showAtLocation(mShowView, Gravity.CENTER, 0, -100);
    }

    /**
     * 群主离职
     *
     * @param ForumId
     * @param strContent
     */
    private void postGroupMasterResign(String ForumId, String strContent) {
        // The request runs on the IO scheduler, and results come back on the main thread, where
        // the toasts, list edits and popup dismissal must happen.
        ApiService.getApi(QuanziApi.class)
                .postGroupMasterResign(ForumId, strContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MasterResignSubscriber());
    }

    /**
     * 删除小圈管理员
     *
     * @param forumId    圈子id
     * @param uid        用户id
     * @param strContent 处理说明
     */
    private void removeSmallGroupMaster(String forumId, String uid, String strContent) {
        ApiService.getApi(QuanziApi.class)
                .removeSmallGroupMaster(forumId, uid, strContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoveSmallGroupSubscriber());
    }

    /**
     * onCompleted and onError both close the popup, so it closes whether the request succeeds, is
     * refused or fails.
     */
    private class MasterResignSubscriber extends Subscriber<ApiResultModel<String>> {
        @Override
        public void onCompleted() {
            mResignPopupWindow.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            ErrorToastHelper.handlerErrorToast(mContext, e);
            mResignPopupWindow.dismiss();
        }

        @Override
        public void onNext(ApiResultModel<String> data) {
            if (data != null) {
                String msg = data.getData();
                String errorMsg = data.getErrorMessage();
                // Only a data value of "yes" counts as success; a non-empty server message is
                // shown instead of the default text in both branches.
                if ("yes".equals(msg)) {
                    Toast.makeText(mContext, TextUtils.isEmpty(errorMsg) ? mContext.getResources().getString(R.string.resign_ok) : errorMsg, Toast.LENGTH_SHORT).show();
                    // Remove before refreshing so the row disappears at once; the RefreshEvent
                    // lets listeners reload from the server.
                    removeItem(mUser);
                    refreshData();
                } else {
                    Toast.makeText(mContext, TextUtils.isEmpty(errorMsg) ? mContext.getResources().getString(R.string.resign_no) : errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * List.remove(Object) drops the first element equal to user, or does nothing if none matches,
     * and then the whole list is redrawn.
     */
    public void removeItem(User user) {
        data.remove(user);
        notifyDataSetChanged();
    }

    private void refreshData() {
        // One RefreshEvent instance is created lazily and posted again on every refresh.
        if (mRefreshEvent == null) {
            mRefreshEvent = new RefreshEvent();
        }
        EventBus.getDefault().post(mRefreshEvent);
    }

    /**
     * Same flow as MasterResignSubscriber, but for small-group removal, with the dismissal strings
     * shown through ToastUtil.
     */
    private class RemoveSmallGroupSubscriber extends Subscriber<ApiResultModel<String>> {
        @Override
        public void onCompleted() {
            mResignPopupWindow.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            ErrorToastHelper.handlerErrorToast(mContext, e);
            mResignPopupWindow.dismiss();
        }

        @Override
        public void onNext(ApiResultModel<String> data) {
            if (data != null) {
                String msg = data.getData();
                String errorMsg = data.getErrorMessage();

                // Success is again a data value of exactly "yes"; a null reply body is ignored,
                // and the popup still closes in onCompleted.
                if ("yes".equals(data.getData())) {
                    String textOk = mContext.getResources().getString(R.string.dismissal_ok);
                    ToastUtil.show(TextUtils.isEmpty(errorMsg) ? textOk : errorMsg);
                    removeItem(mUser);
                    refreshData();
                } else {
                    String textNo = mContext.getResources().getString(R.string.dismissal_no);
                    ToastUtil.show(TextUtils.isEmpty(errorMsg) ? textNo : errorMsg);
                }
            }
        }
    }

}
