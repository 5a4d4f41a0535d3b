/*
 * Shows a chat list, a title line and a toggle button in a LinearLayout. Touches on linearOuter
 * report the finger's offset from the press point to the MsgFloatWindowHelper given by
 * setServiceHandler, and report when the drag stops. The toggle shows or hides the list, and the
 * first time the list opens it also loads the message list stored by addMsgList. insertMsg appends
 * each incoming message, follows it to the bottom or nudges the list, and writes the latest
 * message into the title.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.adapter.ChatMsgAdapter;
import cn.peltevan.gacha.gululive.utils.MsgFillHelper;
import cn.peltevan.gacha.gululive.view.interfaces.ActivityHandler;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.List;

/**
 * 可拖动的直播聊天消息浮窗
 */

public class ChatFloatWindow extends LinearLayout {
    @BindView(R.id.imbMsgToggle)
    ImageButton imbMsgToggle;
    @BindView(R.id.chatRecycleView)
    RecyclerView chatRecycleView;
    @BindView(R.id.linearContainer)
    LinearLayout linearContainer;
    @BindView(R.id.tvChatTitle)
    TextView tvChatTitle;
    @BindView(R.id.linearOuter)
    LinearLayout linearOuter;

    Context context;

    private ChatMsgAdapter chatMsgAdapter;
    /**
     * Makes only the first opening of the list add tempMsgList to the adapter; later openings just
     * change visibility.
     */
    private boolean firstClick = true;
    /**
     * Stored by addMsgList and read only on the first opening, so messages must be handed over
     * before then to appear.
     */
    private List<ChatMsg> tempMsgList;
    MsgFillHelper msgFillHelper;
    private ActivityHandler activityHandler;
    private LinearLayoutManager linearLayoutManager;
    private MsgFloatWindowHelper serviceHandler;
    private int downX;
    private int downY;
    private boolean msgOpen;

    public ChatFloatWindow(Context context) {
        super(context);
        init(context);
    }

    public ChatFloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ChatFloatWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        msgFillHelper = new MsgFillHelper(context);
        View view = LayoutInflater.from(context).inflate(R.layout.live_chat_floatwindow, this, true);
        ButterKnife.bind(this, view);


        linearOuter.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("=====linearContainer onTouch");
                // Offsets are measured from the press point, not from the previous move: pressing
                // at (100, 200) and moving to (130, 180) reports (30, -20).
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        // Returning true for the press is what makes the later move and up events
                        // reach this listener.
                        return true;
                    case MotionEvent.ACTION_MOVE:

                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();
                        LogUtil.d("===linearContainer onTouch move is " + serviceHandler);
                        if (serviceHandler != null) {

                            serviceHandler.onFloatWindowUpdate(moveX - downX, moveY - downY);
                        }


                        break;
                    case MotionEvent.ACTION_UP:
                        if (serviceHandler != null) {
                            serviceHandler.onDragStop();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        fillChatList();
    }


    @OnClick({R.id.imbMsgToggle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imbMsgToggle:

                // Hiding uses GONE, so the list takes no space while it is closed.
                if (chatRecycleView.getVisibility() == VISIBLE) {
                    chatRecycleView.setVisibility(GONE);
                } else {
                    chatRecycleView.setVisibility(VISIBLE);
                    if (firstClick) {
                        LogUtil.d("----firstClick tempMsgList is " + tempMsgList);
                        chatMsgAdapter.addData(tempMsgList);
                        firstClick = false;
                    }


                }
                break;
            default:
                break;
        }
    }


    private void fillChatList() {
        linearLayoutManager = new LinearLayoutManager(context);
        chatRecycleView.setLayoutManager(linearLayoutManager);
        chatMsgAdapter = new ChatMsgAdapter(context);
        chatRecycleView.setAdapter(chatMsgAdapter);
    }

    public void insertMsg(ChatMsg chatMsg) {

        LogUtil.d("-------insertMsg chatMsg is " + chatMsg);
        LogUtil.d("---chatMsgAdapter is " + chatMsgAdapter);
        if (chatMsgAdapter != null) {

            // Position and count are read before the insert, so itemCount is the new message's
            // index. With 10 items and item 9 visible, 9 >= 9 holds and the list jumps to item 10.
            // On an empty list the position is -1, -1 >= -1 holds, and item 0 is shown.
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            int itemCount = chatMsgAdapter.getItemCount();
            chatMsgAdapter.insertDate(chatMsg);
            // follow new messages only when the list was already scrolled to the bottom
            if (lastVisibleItemPosition >= itemCount - 1) {


                linearLayoutManager.scrollToPositionWithOffset(itemCount, 0);
            } else {
                // When the reader has scrolled up, the list moves only 25 dp instead of jumping to
                // the newest message.
                chatRecycleView.scrollBy(0, DisplayUtil.dp2px(25));
            }

            changeTitle(chatMsg);
        }

    }

    /**
     * Skipped while tvChatTitle is null, as it is after unbind has cleared the field.
     */
    public void changeTitle(ChatMsg chatMsg) {
        if (tvChatTitle != null) {
            msgFillHelper.fillChat(chatMsg, tvChatTitle);

        }
    }

    public void setServiceHandler(MsgFloatWindowHelper serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    public void setActivityHandler(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    public void addMsgList(List<ChatMsg> msgList) {
        this.tempMsgList = msgList;
    }
}
