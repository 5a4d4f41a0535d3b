package cn.peltevan.gacha.module.self.conversation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Message;
import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.model.Remind;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.PushManager;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.ConversationMenuAdaper;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.self.notification.NotificationActivity;
import cn.peltevan.gacha.module.self.notification.PassiveCommentActivity;
import cn.peltevan.gacha.module.widget.BadgeView;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationActivity extends ContentActivity implements PushManager.IReceiverMessage {
    private static final String TAG = "ConversationActivity";

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;
    @BindView(R.id.tv_at_me_tip_num)
    BadgeView tvAtMeTipNum;
    @BindView(R.id.rl_at_me)
    RelativeLayout rlAtMe;
    @BindView(R.id.tv_comments_tip_num)
    BadgeView tvCommentsTipNum;
    @BindView(R.id.rl_comments)
    RelativeLayout rlComments;
    @BindView(R.id.tv_like_tip_num)
    BadgeView tvLikeTipNum;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.tv_system_notice_tip_num)
    BadgeView tvSystemNoticeTipNum;
    @BindView(R.id.rl_system_notice)
    RelativeLayout rlSystemNotice;


    ConversationMenuAdaper conversationMenuAdaper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initData, since every step from there on touches the
        // bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);
        setTopTitle( R.string.text_notification);
        // Keeps the list out of nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
        initData();
    }

    /**
     * The adapter must be attached before loadData, because loadData's success callback writes
     * straight into conversationMenuAdaper.
     */
    private void initData() {
        showTips();
        conversationMenuAdaper = new ConversationMenuAdaper(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        recyclerView.setAdapter(conversationMenuAdaper);
        loadData();
    }


    /**
     * A count of zero or less hides its badge. A null Remind hides all four badges.
     */
    private void showTips(){
        Remind remind = UserUtils.getmRemind();
        if (remind!=null){
            if (remind.getMentions()>0){
                tvAtMeTipNum.setVisibility(View.VISIBLE);
                tvAtMeTipNum.setBadgeCount(remind.getMentions());
            }
            else {
                tvAtMeTipNum.setVisibility(View.GONE);
            }
            if (remind.getComments()>0){
                tvCommentsTipNum.setVisibility(View.VISIBLE);
                tvCommentsTipNum.setBadgeCount(remind.getComments());
            }
            else {
                tvCommentsTipNum.setVisibility(View.GONE);
            }
            if (remind.getThumbups()>0){
                tvLikeTipNum.setVisibility(View.VISIBLE);
                tvLikeTipNum.setBadgeCount(remind.getThumbups());
            }
            else{
                tvLikeTipNum.setVisibility(View.GONE);
            }
            if (remind.getNotifications()>0){
                tvSystemNoticeTipNum.setVisibility(View.VISIBLE);
                tvSystemNoticeTipNum.setBadgeCount(remind.getNotifications());
            }
            else {
                tvSystemNoticeTipNum.setVisibility(View.GONE);
            }
        }else {
            tvAtMeTipNum.setVisibility(View.GONE);
            tvCommentsTipNum.setVisibility(View.GONE);
            tvLikeTipNum.setVisibility(View.GONE);
            tvSystemNoticeTipNum.setVisibility(View.GONE);
        }
    }



    /**
     * Only the four rl_ rows are bound to this method by the annotation.
     */
    @Override
    @OnClick({R.id.rl_at_me,R.id.rl_comments,R.id.rl_like,R.id.rl_system_notice})
    public void onClick(View view) {
        Intent intent = new Intent(this, NotificationActivity.class);
        switch (view.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.rl_at_me:// 被@
                Statistics.enterPage(PageType.notice_at,"自宅/我的包裹/消息/@我",null);
                // The comments row opens PassiveCommentActivity with no extras. The other three
                // rows share NotificationActivity and are told apart only by noticeType and
                // titleId.
                intent.putExtra("noticeType", 1002);
                intent.putExtra("titleId",getString(R.string.text_passive_me));
                startActivity(intent);
                break;
            case R.id.rl_comments:// 被评论
                Statistics.enterPage(PageType.notice_comment,"自宅/我的包裹/消息/被评论",null);
                startActivity(new Intent(this, PassiveCommentActivity.class));
                break;
            case R.id.rl_like:// 被点赞
                Statistics.enterPage(PageType.notice_like,"自宅/我的包裹/消息/被赞",null);
                intent.putExtra("noticeType", 1004);
                intent.putExtra("titleId",getString(R.string.text_passive_thumped));
                startActivity(intent);
                break;
            case R.id.rl_system_notice://系统通知
                Statistics.enterPage(PageType.notice_system,"自宅/我的包裹/消息/系统通知",null);
                intent.putExtra("noticeType", 1001);
                intent.putExtra("titleId",getString(R.string.text_system_notify));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so each visit is counted once.
        Statistics.enterPage(PageType.conversations,"自宅/我的包裹/消息",null);
        // Badges are read again on every resume, so counts changed while a detail screen was open
        // show up on return.
        showTips();
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.conversations,"自宅/我的包裹/消息",null);
    }

    // 创建侧滑菜单
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.layout_unit_60);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(ConversationActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.gulu_deleteRed))
                    .setText(getResources().getString(R.string.btn_delete))
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 右侧按钮。
        }
    };

    // 菜单点击监听
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final Closeable closeable, final int adapterPosition, final int menuPosition, final int direction) {
            // These branches only log. The confirm dialog below is shown for a swipe to either
            // side.
            if (direction == -1){
                Log.i(adapterPosition+"","右侧菜单第"+menuPosition);
            } else if (direction == 1){
                Log.i(adapterPosition+"","左侧菜单第"+menuPosition);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(ConversationActivity.this);
            builder.setTitle(getResources().getString(R.string.text_delete_message));
            builder.setPositiveButton(getResources().getString(R.string.btn_delete), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Both dialog buttons close the swipe menu first, so the row does not stay
                    // open behind the dialog.
                    closeable.smoothCloseMenu();
                    // Index 0 is the delete item, the only item the creator adds.
                    if (menuPosition == 0){
                        // The server deletes by the other side's id, not by the row position. The
                        // position is used only to update the list locally.
                        String userId= conversationMenuAdaper.getData().get(adapterPosition).getOthersideId();
                        deleteMessage( userId,adapterPosition);
                    }
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    closeable.smoothCloseMenu();
                }
            });
            builder.create().show();
        }
    };




    private void loadData() {
        // Only one request is kept in subscription. Starting a load cancels any request still
        // pending.
        unsubscribe();
        // Skips the dialog once the activity is closing, when its window can no longer show one.
        if (!isFinishing())showLoadingDialog();
        subscription = ApiService
                .getApi(UserApi.class)
                .getConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Message>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(ApiResultList<Message> model) {
                        // Only code 200 counts as success. Any other code shows the server's error
                        // message and leaves the list as it was.
                        if(model.getCode() == 200){
                            List<Message> result = model.getData().getItems();
                            // The result is handed over even when null. A null or empty result
                            // swaps in the empty-state drawable as the list background.
                            conversationMenuAdaper.setData(result);
                            if (result == null || result.size() == 0)
                                recyclerView.setBackgroundResource(R.drawable.empty);
                            else
                                recyclerView.setBackgroundResource(R.color.bg_color);
                        }else {
                            NewToast.show(model.getErrorMessage(),false);
                        }
                    }
                });
    }


    private void deleteMessage( String userId, final int position) {
        // The dialog is shown before unsubscribe cancels a pending load. That load's hide call
        // never arrives, so this request's callbacks hide the dialog instead.
        if (!isFinishing())showLoadingDialog();
        unsubscribe();
        subscription = ApiService.getApi(UserApi.class)
                .deleteConversations( userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<String>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                        Log.d("onSendError", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(ApiResultModel<String> stringApiResultModel) {
                        // Success is signalled by the data string "yes". On success the row is
                        // removed locally with an animation and no reload.
                        if (stringApiResultModel.getData().equals("yes")) {
                            conversationMenuAdaper.getData().remove(position);
                            conversationMenuAdaper.notifyItemRemoved(position);
                            ToastUtil.show(R.string.text_delete_success);
                        } else {
                            ToastUtil.show(R.string.text_delete_fail);
                        }
                    }
                });
    }



    @Override
    public void receiverPushMessage(PushNotification pushNotification) {
        super.receiverPushMessage(pushNotification);
        // Only letter-type pushes trigger a redraw, and the redraw reuses the adapter's current
        // data without fetching again.
        if (pushNotification.getNotificationActionType() == PushNotification.ActionType.letter)
        conversationMenuAdaper.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after any returning activity, whatever the request and result codes.
        loadData();
    }

}
