/*
 * Places a chat-message view in its own floating window through WindowManager and forwards
 * message, title, visibility and handler calls to it. createMsgFloatWindow must run first: it sets
 * windowManager, layoutParams and chatFloatingWindow, which the drag callbacks use without checks
 * and the other methods test for null. As the view's FloatWindowHandler, it moves the window
 * during a drag and keeps the committed position in initRecordX and initRecordY until the next
 * drag.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.gululive.view.interfaces.ActivityHandler;
import cn.peltevan.gacha.gululive.view.interfaces.FloatWindowHandler;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.List;

public class MsgFloatWindowHelper implements FloatWindowHandler {

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private ChatFloatWindow chatFloatingWindow;
    Context context;

    /**
     * Window position committed at the last drag stop; each drag offset is added to these, not to
     * the current layoutParams position.
     */
    int initRecordX;
    int initRecordY;


    public MsgFloatWindowHelper(Context context) {
        this.context = context;
    }

    public void createMsgFloatWindow() {

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Example: if getScreenWidth() returns 1080 and dp2px(100) returns 300, the window starts
        // at x 240; with LEFT|TOP gravity, x and y count from the top-left corner.
        initRecordX = DisplayUtil.getScreenWidth() / 2 - DisplayUtil.dp2px(100);
        initRecordY = DisplayUtil.dp2px(30);
        layoutParams.x = initRecordX;
        layoutParams.y = initRecordY;
        chatFloatingWindow = new ChatFloatWindow(context);
        // Registers this helper so the view's drag and toggle events reach onFloatWindowUpdate,
        // onDragStop and onMsgToggleClick.
        chatFloatingWindow.setServiceHandler(this);
        // Not focusable, so key input keeps going to the windows behind this one.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(chatFloatingWindow, layoutParams);
    }

    /**
     * Clears the view's handlers and children and drops the reference; afterwards the null-guarded
     * methods here do nothing.
     */
    public void release() {
        if (chatFloatingWindow != null) {
            chatFloatingWindow.setServiceHandler(null);
            chatFloatingWindow.setActivityHandler(null);
            chatFloatingWindow.removeAllViews();
            chatFloatingWindow = null;
        }
    }

    public void setChatMsgList(List<ChatMsg> msgList) {
        if (chatFloatingWindow != null) {
            chatFloatingWindow.addMsgList(msgList);
        }
    }

    public void setActivityHandler(ActivityHandler activityHandler) {
        if (chatFloatingWindow != null) {
            chatFloatingWindow.setActivityHandler(activityHandler);
        }
    }

    public void removeFloatWindow() {
        //从WindowManager中移除float_view
        windowManager.removeView(chatFloatingWindow);
    }

    public void addFloatWindow() {
        //往WindowManager中添加float_view
        if (windowManager != null && chatFloatingWindow != null && layoutParams != null) {
            windowManager.addView(chatFloatingWindow, layoutParams);
        }
    }

    @Override
    public void onFloatWindowUpdate(int disX, int disY) {
        // Offsets are measured from the touch-down point, so adding them to the committed position
        // follows the finger; e.g. committed x 240 and disX 50 give x 290.
        layoutParams.x = initRecordX + disX;
        layoutParams.y = initRecordY + disY;
        //更新界面位置
        windowManager.updateViewLayout(chatFloatingWindow, layoutParams);
    }

    @Override
    public void onDragStop() {
        // Commits the dragged position so the next drag starts from where this one ended.
        initRecordX = layoutParams.x;
        initRecordY = layoutParams.y;
    }

    @Override
    public void onMsgToggleClick(boolean toOpen) {
        if (toOpen) {
            //打开消息界面
            if (chatFloatingWindow != null) {
                chatFloatingWindow.setVisibility(View.VISIBLE);
            }
        } else {
            if (chatFloatingWindow != null) {
                chatFloatingWindow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 添加一个消息
     */
    public void insertChatMsg(ChatMsg chatMsg) {

        if (chatFloatingWindow != null) {
            chatFloatingWindow.insertMsg(chatMsg);
        }
    }

    public void changeTitle(ChatMsg lastMsg) {
        if (chatFloatingWindow != null) {
            chatFloatingWindow.changeTitle(lastMsg);
        }
    }

    public void hideMsgFloatWindow() {
        if (chatFloatingWindow != null) {
            chatFloatingWindow.setVisibility(View.GONE);
        }
    }

    public void showMsgFloatWindow() {
        if (chatFloatingWindow != null) {
            chatFloatingWindow.setVisibility(View.VISIBLE);
        }
    }
}
