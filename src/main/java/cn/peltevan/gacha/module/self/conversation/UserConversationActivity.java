/*
 * Shows the private-message thread with one user, who is passed in the launching Intent, and lets
 * the current user reply. onCreate binds the views, installs the adapter and loads the first page.
 * Pull-to-refresh loads further pages in descending order before the oldest shown message and
 * prepends them. A letter push from this same user fetches newer messages in ascending order after
 * the newest shown one and appends them. Sending posts the text and appends the message the server
 * returns. An emoji panel in the bottom bar toggles against the keyboard and inserts at the
 * cursor.
 */
package cn.peltevan.gacha.module.self.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Message;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.PushNotification;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.module.widget.PublishFaceWidget;
import cn.peltevan.gacha.gquan.util.CopyTextView;
import cn.peltevan.gacha.gquan.util.TextViewWebLinkManage;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;
import cn.peltevan.gacha.module.self.setting.SettingActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserConversationActivity extends ContentActivity {

    @BindView(R.id.containerList)
    RecyclerView containerList;
    @BindView(R.id.srConversation)
    SwipeRefreshLayout srConversation;
    @BindView(R.id.viewBottom)
    LinearLayout viewBottom;
    @BindView(R.id.inputContent)
    EditText inputContent;
    @BindView(R.id.btnFace)
    ImageView btnFace;
    @BindView(R.id.btnSend)
    TextView btnSend;

    /**
     * Holds the message list that all three loading paths append or prepend to, and supplies the
     * since-ids for the next request.
     */
    UserConversationAdaper conversationAdaper;

    /**
     * Conversation partner read from the Intent in onCreate; every request, statistics call and
     * sender check uses its id.
     */
    User user;

    /**
     * Messages from the paged loads, used so that a page whose items are all already present
     * changes nothing in the list.
     */
    Set<Message> talkSet;

    /**
     * Tracks whether the emoji panel is attached, so the face button knows which way to toggle.
     */
    private boolean isShowFace = false;

    PublishFaceWidget publishFaceWidget;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by the refresh gesture before loadData so that the shared observer prepends instead of
     * appending; the observer resets it after every page.
     */
    private boolean pullToRefresh;
    private Subscription pushSubscription;
    private Subscription sendSubscription;


    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause under the same page type, title and partner id.
        Statistics.enterPage(PageType.conversationDetail, "私信对话", user.getUserId());
    }


    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.conversationDetail, "私信对话", user.getUserId());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversations);
        ButterKnife.bind(this);
        // The launching Intent must carry a serialized User under "user"; the title and every
        // later step read from it.
        user = (User) getIntent().getSerializableExtra("user");

        setTopTitle(user.getNickname());
        conversationAdaper = new UserConversationAdaper();
        conversationAdaper.setHasFoot(false);
        linearLayoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(linearLayoutManager);
        // Closes the emoji panel on any touch of the list, and returns false so the RecyclerView
        // still gets the event and can scroll.
        containerList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hintKb(false);
                setFaceViewShow(false);
                return false;
            }
        });
        talkSet = new HashSet<>();
        containerList.setAdapter(conversationAdaper);

        inputContent.requestFocus();
        // The loading dialog is shown only if the activity is not already finishing.
        if (!isFinishing()) {
            showLoadingDialog();
        }
        loadData();
        srConversation.setColorSchemeColors(getResources().getColor(R.color.gulu_accent));
        srConversation.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag must be set before loadData, because the observer reads it to decide
                // where the page goes.
                srConversation.setRefreshing(true);
                pullToRefresh = true;
                loadData();
            }
        });

        // Runs once on entry to clear this conversation's unread count.
        resetRemind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the push and send requests so that their callbacks cannot touch views after
        // destruction.
        if (pushSubscription != null) pushSubscription.unsubscribe();
        if (sendSubscription != null) sendSubscription.unsubscribe();
        talkSet.clear();
    }

    /**
     * 进来即清除私信的红点
     */
    private void resetRemind() {
        // Only acts when a positive unread count is stored for this partner. The count is zeroed
        // locally and a PatchRemind for this one user id is sent. A failed cast of the stored map,
        // or of a value, is caught and logged, and nothing is sent.
        if (UserUtils.getmRemind() != null && UserUtils.getmRemind().getConversations() != null) {
            try {
                Map<String, Double> map = (Map<String, Double>) (UserUtils.getmRemind().getConversations());
                if (map.containsKey(user.getUserId()) && map.get(user.getUserId()) > 0) {
                    map.put(user.getUserId(), 0.0);
                    PatchRemind patchRemind = new PatchRemind();
                    patchRemind.setType(PatchRemind.RemindType.conversations);
                    patchRemind.setUserIds(new String[]{user.getUserId()});
                    new PlatformImpl().resetRemind(patchRemind, null);
                }
            } catch (Exception e) {
                Log.e("conversation", "onCreate: 重置私信红点数据转换异常", e);
            }
        }
    }

    /**
     * Shared observer for loadData, serving both the first load and each pull-to-refresh.
     * Completion and error both release the subscription, hide the loading dialog and stop the
     * refresh spinner, and an error also shows a toast.
     */
    Observer observers = new Observer<ApiResultList<Message>>() {

        @Override
        public void onCompleted() {
            unsubscribe();
            hideLoadingDialog();
            srConversation.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            unsubscribe();
            hideLoadingDialog();
            srConversation.setRefreshing(false);
            ToastUtil.show(ErrorHandler.getErrorMessage(e));
        }

        @Override
        public void onNext(ApiResultList<Message> apiResult) {
            List<Message> result = apiResult.getData().getItems();
            // The page arrives in descending order, so it is reversed before insertion so that the
            // top of the list keeps the earliest message.
            Collections.reverse(result);
            // addAll is true if at least one item was new to talkSet, with equality defined by
            // Message. A fully duplicate page changes nothing but still clears pullToRefresh.
            if (talkSet.addAll(result)) {
                if (pullToRefresh) {
                    conversationAdaper.insertHeadData(result);
                    // Keeps the reader near where the old top was. For example, 20 prepended
                    // messages scroll to position 18, with its top at the list's top edge.
                    linearLayoutManager.scrollToPositionWithOffset(result.size() - 2, 0);
                } else {
                    conversationAdaper.addData(result);
                    // First load: append the page and jump to the newest message.
                    containerList.scrollToPosition(conversationAdaper.getLastIndex());
                }
            }
            pullToRefresh = false;
        }
    };

    /**
     * 加载用户私信内容
     */
    private void loadData() {
        unsubscribe();
        // Asks for 20 messages in descending order, passing the first shown message's id as since
        // id, or 0 when the list is empty.
        subscription = ApiService.getApi(UserApi.class).getConversations(user.getUserId(), 20,
                Order.desc,
                conversationAdaper.getSinceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(observers);

    }


    /**
     * 添加最新该用户的消息
     */
    private void addNewDatas() {
        // Loading, push refresh and sending each keep their own subscription, and each cancels
        // only its own earlier one before replacing it.
        if (pushSubscription != null) pushSubscription.unsubscribe();
        // Fetches up to 20 messages in ascending order after the last shown message's id. They are
        // appended directly without passing through talkSet.
        pushSubscription = ApiService.getApi(UserApi.class).getConversations(user.getUserId(), 20, Order.asc,
                conversationAdaper
                        .getLastSinceId()).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResultList<Message>>() {

            @Override
            public void onCompleted() {
                pushSubscription.unsubscribe();
            }

            @Override
            public void onError(Throwable e) {
                pushSubscription.unsubscribe();
                Log.e("user conversation", "onSendError: ", e);
            }

            @Override
            public void onNext(ApiResultList<Message> messageResult) {
                conversationAdaper.addData(messageResult.getData().getItems());
                containerList.scrollToPosition(conversationAdaper.getLastIndex());
            }
        });
    }


    @Override
    public void receiverPushMessage(PushNotification pushNotification) {
        super.receiverPushMessage(pushNotification);
        // Only letter-type pushes from this conversation's partner trigger a fetch; other pushes
        // are left to the base class.
        if (pushNotification.getNotificationActionType() == PushNotification.ActionType.letter) {
            if (user.getUserId().equals(pushNotification.getUserId())) {
                addNewDatas();
            }
        }
    }

    /**
     * 设置是否隐藏表态面板
     */
    private void setFaceViewShow(boolean show) {
        if (show) {
            isShowFace = true;
            btnFace.setImageResource(R.drawable.icon_emotion_sel);
            // The widget is built once and reused. Picked emoji are inserted at the cursor through
            // setInputTopicContentText.
            if (publishFaceWidget == null) {
                publishFaceWidget = PublishFaceWidget.builder(getApplicationContext()).bind().callback(new Func1<String, Void>() {

                    @Override
                    public Void call(String s) {
                        setInputTopicContentText(s);
                        return null;
                    }
                });
                publishFaceWidget.setDeleteCallBack(new Func1<Void, Void>() {
                    @Override
                    public Void call(Void aVoid) {
                        //fake event.
                        int keyCode = KeyEvent.KEYCODE_DEL;
                        // Delete is emulated by a down/up DEL key pair sent to the EditText, so
                        // the field removes the character before the cursor exactly as the
                        // keyboard would.
                        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                        inputContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEventDown);
                        inputContent.onKeyUp(KeyEvent.KEYCODE_DEL, keyEventUp);
                        return null;
                    }
                });
            }
            // The bottom bar is cleared first so that the panel is never attached twice.
            viewBottom.removeAllViews();
            publishFaceWidget.toParentView(viewBottom);

        } else {
            isShowFace = false;
            btnFace.setImageResource(R.drawable.icon_emotion_nor);
            viewBottom.removeAllViews();
        }

    }

    @Override
    @OnClick({R.id.inputContent, R.id.btnFace, R.id.btnSend})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnSend:
                String content = inputContent.getText().toString();
                // Empty text sends nothing. Otherwise the button stays disabled until the request
                // completes or fails, which blocks a duplicate send.
                if (!TextUtils.isEmpty(content)) {
                    btnSend.setEnabled(false);
                    Message message = new Message();
                    message.setTextContent(content);
                    // Only one send request is live at a time; any earlier one is cancelled before
                    // the new subscription replaces it.
                    if (sendSubscription != null) sendSubscription.unsubscribe();
                    sendSubscription = ApiService.getApi(UserApi.class).postConversations(user.getUserId(), message)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                            (new Observer<ApiResultModel<Message>>() {

                                @Override
                                public void onCompleted() {
                                    btnSend.setEnabled(true);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    btnSend.setEnabled(true);
                                    ToastUtil.show(ErrorHandler.getErrorMessage(e));
                                }

                                @Override
                                public void onNext(ApiResultModel<Message> modelResult) {
                                    // On success the input is cleared, the panel is closed, and
                                    // the server's copy of the message is appended and scrolled
                                    // to.
                                    inputContent.setText("");
                                    setFaceViewShow(false);
                                    conversationAdaper.addData(modelResult.getData());
                                    containerList.scrollToPosition(conversationAdaper.getLastIndex());
                                }
                            });
                }
                break;
            case R.id.inputContent:
                setFaceViewShow(false);
                break;
            // Toggles the panel, calling hintKb with the opposite flag each way so that the panel
            // and the soft input are switched together.
            case R.id.btnFace:
                if (isShowFace) {
                    setFaceViewShow(false);
                    hintKb(true);
                } else {
                    setFaceViewShow(true);
                    hintKb(false);
                }

        }
    }

    /***
     * 光标处添加帖子的内容
     *
     * @param content
     */
    private void setInputTopicContentText(String content) {
        // Inserts at the selection start, so an emoji goes in at the cursor rather than at the
        // end.
        int index = inputContent.getSelectionStart();
        Editable ed = inputContent.getText();
        ed.insert(index, content);
        inputContent.requestFocus();

    }

    // 适配器
    public class UserConversationAdaper extends BaseRecyclerViewAdapter<Message> {

        /**
         * Set on every bind to the list's last item and used only for the debug logs in
         * setMessage.
         */
        Message lastMessage;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is a message row; every other type is left to the base adapter.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.widget_talk_item, parent, false);
                return new ViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public long getSinceId() {
            // Oldest edge of the list, used by loadData. For example, with ids 101 to 120 shown,
            // this returns 101, getLastSinceId returns 120 and getLastIndex returns 19. All three
            // return 0 when the list is empty.
            return data == null || data.size() == 0 ? 0 : data.get(0).getMessageId();
        }

        public long getLastSinceId() {
            return data == null || data.size() == 0 ? 0 : data.get(data.size() - 1).getMessageId();
        }

        public int getLastIndex() {
            return data == null || data.size() == 0 ? 0 : data.size() - 1;
        }

        /**
         * Appends a single sent message. notifyDataSetChanged rebinds every row, which also
         * refreshes time labels that depend on the previous row.
         */
        public void addData(Message message) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(message);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Only message rows are given a Message; rows of other types keep the base binding.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                Message message = data.get(position);
                viewHolder.setMessage(message, position);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.textTaskContent)
            CopyTextView textTaskContent;
            @BindView(R.id.textTaskContentMe)
            CopyTextView textTaskContentMe;
            @BindView(R.id.layoutTask)
            RelativeLayout layoutTask;
            @BindView(R.id.layoutTaskMe)
            RelativeLayout layoutTaskMe;
            @BindView(R.id.textLastTime)
            TextView textLastTime;
            @BindView(R.id.imgTaskHeader)
            ImageView imgTaskHeader;
            @BindView(R.id.imgTaskHeaderMe)
            ImageView imgTaskHeaderMe;
            /**
             * Message and position from the last bind; onClick reads the sender from this message.
             */
            private Message message;
            private int position;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @OnClick({R.id.imgTaskHeaderMe, R.id.imgTaskHeader})
            public void onClick(View v) {
                switch (v.getId()) {
                    // Own avatar opens the settings screen on its info fragment; the partner's
                    // avatar opens that sender's home page by user id.
                    case R.id.imgTaskHeaderMe:
                        //去个人中心
                        Intent intent = new Intent(UserConversationActivity.this, SettingActivity.class);
                        intent.putExtra("FragmentType", SettingActivity.FragmentType.info);
                        startActivity(intent);
                        break;
                    case R.id.imgTaskHeader:
                        //他人主页
                        Intent hisHomeIntent = new Intent(UserConversationActivity.this, HisHomeActivity.class);
                        hisHomeIntent.putExtra("userId", message.getSender().getUserId());
                        startActivity(hisHomeIntent);
                }
            }

            public void setMessage(Message message, int position) {
                this.message = message;
                this.position = position;

                // Reads the list's last element, so it assumes data is non-empty whenever a row is
                // bound.
                lastMessage = data.get(data.size() - 1);
                LogUtil.d("---position is " + position + "  lastMessage is " + lastMessage);
                if (null != lastMessage) {
                    LogUtil.d("---lastMessage is " + lastMessage.getTextContent());
                }
                LogUtil.d("conversation Create Time" + dateToString(message.getCreatedAt(),
                        "yyyy年MM月dd日 HH时mm分ss秒"));
                // 与上一条间隔不足一分钟时不显示时间
                if (position > 0) {
                    long currentTime = message.getCreatedAt().getTime() / 1000;
                    long lastTime = data.get(position - 1).getCreatedAt().getTime() / 1000;
                    if (currentTime - lastTime < 60) {
                        textLastTime.setVisibility(View.GONE);
                    } else {

                        textLastTime.setVisibility(View.VISIBLE);
                        textLastTime.setText(TimeUtil.getSmartDate(message.getCreatedAt()));
                        LogUtil.d("Time=" + TimeUtil.getSmartDate(message.getCreatedAt()));
                    }
                } else {
                    textLastTime.setVisibility(View.VISIBLE);
                    textLastTime.setText(TimeUtil.getSmartDate(message.getCreatedAt()));
                }
                User sender = this.message.getSender();
                // Messages whose sender is the partner use the left layout with the sender's
                // avatar. All others use the right layout with the signed-in user's avatar from
                // UserUtils.
                if (sender.getUserId().equals(user.getUserId())) //是对方(我收到的私信)
                {
                    if (null != sender.getProfileAvatarImage() &&
                            !TextUtils.isEmpty(sender.getProfileAvatarImage().getUrl())) {
                        String url = sender.getProfileAvatarImage().getUrl();
                        AliImage.load(url).into(imgTaskHeader);
                    }
                    layoutTaskMe.setVisibility(View.GONE);
                    layoutTask.setVisibility(View.VISIBLE);
                    textTaskContent.setText(message.getTextContent());
                    new TextViewWebLinkManage().setTextViewLinkListener(textTaskContent);
                    // Listeners are replaced on every bind, so a recycled holder never keeps a
                    // previous message's handler. The text turns orange while the copy popup is
                    // open and returns to its normal colour on dismiss. Returning true consumes
                    // the long click.
                    textTaskContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            textTaskContent.setTextColor(getResources().getColor(R.color.gulu_orange));
                            textTaskContent.makePopupWindow(itemView.getContext()).setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    textTaskContent.setTextColor(getResources().getColor(R.color.text_level_2));
                                }
                            });
                            return true;
                        }
                    });
                } else {
                    layoutTaskMe.setVisibility(View.VISIBLE);
                    layoutTask.setVisibility(View.GONE);
                    // The avatar is loaded only when a non-empty URL exists.
                    User me = UserUtils.getUserFull(UserConversationActivity.this).getUser();
                    if (null != me.getProfileAvatarImage() &&
                            !TextUtils.isEmpty(me.getProfileAvatarImage().getUrl())) {
                        String url = me.getProfileAvatarImage().getUrl();
                        AliImage.load(url).into(imgTaskHeaderMe);
                    }
                    textTaskContentMe.setText(message.getTextContent());
                    new TextViewWebLinkManage().setTextViewLinkListener(textTaskContentMe);
                    textTaskContentMe.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            textTaskContentMe.setTextColor(getResources().getColor(R.color.gulu_orange));
                            textTaskContentMe.makePopupWindow(itemView.getContext()).setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    // Restores white, the normal colour for the user's own
                                    // messages, whereas incoming text restores text_level_2.
                                    textTaskContentMe.setTextColor(getResources().getColor(R.color.white));
                                }
                            });
                            return true;
                        }
                    });
                }
            }

            public String dateToString(Date data, String formatType) {
                // Uses a new formatter on each call with the default locale; here it only feeds
                // the debug log.
                return new SimpleDateFormat(formatType).format(data);
            }

        }

    }
}
