/*
 * Builds a floating stream control bar: a drag handle, home, message and microphone buttons, and a
 * bit-rate label. Touches on the handle send drag offsets to serviceHandler, while a click on it
 * slides the controller row out of or back into view. The message button creates a
 * MsgFloatWindowHelper on first use and toggles its window afterwards; later chat calls reach it
 * only while it exists. Home and microphone clicks go to activityHandler, whose null checks let
 * the bar run without one.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.view.interfaces.ActivityHandler;
import cn.peltevan.gacha.gululive.view.interfaces.FloatWindowHandler;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.ArrayList;
import java.util.List;

public class StreamingFloatingWindow extends LinearLayout {

    private boolean microMute;

    Context context;
    @BindView(R.id.linearStreamController)
    LinearLayout linearStreamController;
    @BindView(R.id.imStreamHandle)
    ImageView imStreamHandle;
    @BindView(R.id.imageHome)
    ImageView imageHome;
    @BindView(R.id.imageMsg)
    ImageView imageMsg;
    @BindView(R.id.imageMicro)
    ImageView imageMicro;
    @BindView(R.id.tvBiteRate)
    TextView tvBiteRate;


    /**
     * Current state of the controller row; flipped after each slide animation is started.
     */
    private boolean close;

    int floatWindowWidth;

    /**
     * Read after layout by the posted runnable in initView; it stays 0 until that runs.
     */
    public float controllerStartX;

    private boolean msgOpen;

    /**
     * Time of the last ACTION_MOVE, used to ignore a handle click that ends a drag.
     */
    long moveTime;

    /**
     * Set on the first message click; release does not reset it.
     */
    private boolean createdMsgFloatWindow;

    FloatWindowHandler serviceHandler;
    ActivityHandler activityHandler;

    /**
     * Handed to the helper only when it is first created; later messages go through
     * onReceiveChatMsg instead.
     */
    List<ChatMsg> chatMsgList = new ArrayList<>();

    private MsgFloatWindowHelper msgFloatWindowHelper;

    public boolean isCreatedMsgFloatWindow() {
        return createdMsgFloatWindow;
    }

    public boolean isMsgOpen() {
        return msgOpen;
    }

    public StreamingFloatingWindow(Context context) {
        super(context);
        initView(context);
    }

    public StreamingFloatingWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public StreamingFloatingWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        // Passing this as root attaches the inflated layout to this view, which
        // ButterKnife.bind(this) then searches.
        View floatView = LayoutInflater.from(context).inflate(R.layout.live_float_window,this);
        ButterKnife.bind(this);
        floatWindowWidth = UiUtil.getMeasureWidth(floatView);
        LogUtil.d("----floatWindowWidth is " + floatWindowWidth);
        // Posting defers the read until after layout, so getX gives the row's laid-out position.
        linearStreamController.post(new Runnable() {
            @Override
            public void run() {
                controllerStartX = linearStreamController.getX();
                LogUtil.d("----controllerStartX is " + controllerStartX);
            }
        });



        imStreamHandle.setOnTouchListener(new OnTouchListener() {

            int downX = 0;
            int downY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the window itself moves under
                        // the finger during the drag.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveTime = System.currentTimeMillis();
                        int currentX = (int) event.getRawX();
                        int currentY = (int) event.getRawY();
                        if (serviceHandler != null) {
                            // Sends the total offset from the down point, not the step since the
                            // last move; e.g. down at x 400 and a move to 450 reports 50.
                            serviceHandler.onFloatWindowUpdate(currentX - downX, currentY - downY);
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
                // Returning false leaves the event to the view's own handling, so the click
                // listener still fires.
                return false;
            }
        });

    }

    public void setChatMsgList(List<ChatMsg> chatMsgList) {
        this.chatMsgList = chatMsgList;
    }

    public void setActivityHandler(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    public void setServiceHandler(FloatWindowHandler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    @OnClick({R.id.imageHome, R.id.imageMsg, R.id.imageMicro, R.id.imStreamHandle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageHome:
                if (activityHandler != null) {
                    activityHandler.onHomeClcik();
                }
                break;
            case R.id.imageMsg:
                // First click: builds the message window, hands over the current list and sets its
                // title from the last message; the helper is assigned before changeTitle so that
                // call's null check passes.
                if (msgFloatWindowHelper == null) {
                    msgFloatWindowHelper = new MsgFloatWindowHelper(context);
                    msgFloatWindowHelper.createMsgFloatWindow();
                    LogUtil.d("----imageMsgClick msgClick is " + chatMsgList);
                    msgFloatWindowHelper.setChatMsgList(chatMsgList);

                    if (chatMsgList != null && chatMsgList.size() > 0) {
                        ChatMsg lastMsg = chatMsgList.get(chatMsgList.size() - 1);
                        changeTitle(lastMsg);
                    }
                    createdMsgFloatWindow = true;

                    msgOpen = true;
                } else {
                    // Later clicks flip msgOpen and show or hide the existing window.
                    msgOpen = !msgOpen;
                    msgFloatWindowHelper.onMsgToggleClick(msgOpen);
                }
                // The icon follows msgOpen in both branches.
                if (msgOpen) {
                    imageMsg.setImageResource(R.drawable.live_icon_chat_2);
                } else {
                    imageMsg.setImageResource(R.drawable.live_icon_chat_1);
                }

                break;
            case R.id.imageMicro:
                // Flips the state first so the handler receives the new value; if imageMicro is
                // unbound, setMicroMute leaves microMute unchanged and the old value is sent.
                setMicroMute(!microMute);
                if (activityHandler != null)
                    activityHandler.onMiscroClick(microMute);
                break;
            case R.id.imStreamHandle:
                // a click right after a drag is ignored
                if (System.currentTimeMillis() - moveTime < 300) {
                    return;
                }
                // Animates toward the new state, then records it; e.g. close false slides the row
                // out and leaves close true.
                animControllerView(!close);
                close = !close;
                break;
        }
    }

    /**
     * Detaches and reattaches the existing message view without discarding it; both do nothing
     * before the first message click.
     */
    public void removeMsgFloatWindow() {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.removeFloatWindow();
        }
    }

    public void addMsgFloatWindow() {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.addFloatWindow();
        }
    }

    /**
     * Drops the helper, so the next message click creates a fresh window.
     */
    public void release() {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.release();
            msgFloatWindowHelper = null;
        }
    }

    /**
     * The close parameter hides the field. Closing slides the row from controllerStartX to
     * -floatWindowWidth over 800 ms and then sets it GONE; opening makes it visible first and
     * slides it back. E.g. start x 60 and width 300 animate from 60 to -300.
     */
    private void animControllerView(boolean close) {
        int startPos;
        int endPos;
        if (close) {
            startPos = (int) controllerStartX;
            endPos = -floatWindowWidth;
        } else {
            startPos = -floatWindowWidth;
            endPos = (int) controllerStartX;
        }
        LogUtil.d("----startPos is " + startPos + " endPos is  " + endPos);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startPos, endPos);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                linearStreamController.setX((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!close)
                    linearStreamController.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (close) {
                    LogUtil.d("----onAnimEnd to gone controller");
                    linearStreamController.setVisibility(GONE);
                }
            }
        });

        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    public void setBiteRate(int biteRate) {
        if (tvBiteRate != null) {
            // E.g. 512 is shown as 512k/s.
            tvBiteRate.setText(biteRate + "k/s");
        }
    }

    /**
     * Messages arriving before the first message click, or after release, are not stored anywhere.
     */
    public void onReceiveChatMsg(ChatMsg chatMsg) {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.insertChatMsg(chatMsg);

        }

    }

    public void changeTitle(ChatMsg lastMsg) {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.changeTitle(lastMsg);
        }
    }

    public void hideMsgFloatWindow() {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.hideMsgFloatWindow();
        }
    }

    public void showMsgFloatWindow() {
        if (msgFloatWindowHelper != null) {
            msgFloatWindowHelper.showMsgFloatWindow();
        }
    }

    /**
     * State changes only when imageMicro is bound; true shows live_icon_voice_1, false shows
     * live_icon_voice_2.
     */
    public void setMicroMute(boolean microMute) {
        if (imageMicro != null) {
            if (microMute) {
                imageMicro.setImageResource(R.drawable.live_icon_voice_1);
            } else {
                imageMicro.setImageResource(R.drawable.live_icon_voice_2);
            }
            this.microMute = microMute;
        }
    }
}
