/*
 * Shows one streaming control overlay, a StreamingFloatingWindow added straight to the
 * WindowManager, and passes stream state (bit rate, mute, chat messages, activity handler) on to
 * it. createFloatWindow has to run first, because it builds the layout params, creates the view,
 * registers this object as the view's handler and attaches it. After that, the view reports drags
 * through onFloatWindowUpdate and onDragStop, which move the window from a recorded origin. Every
 * forwarding method checks the view for null, so each one does nothing before creation or after
 * release.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gululive.view.interfaces.ActivityHandler;
import cn.peltevan.gacha.gululive.view.interfaces.FloatWindowHandler;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.List;

/**
 * 主要处理悬浮窗业务及其他停止逻辑
 */
public class FloatWindowHelper implements FloatWindowHandler {

  /**
   * Built in createFloatWindow, then changed in place by the drag callbacks and passed back to
   * updateViewLayout each time.
   */
  private WindowManager.LayoutParams layoutParams;
  private WindowManager windowManager;
  private StreamingFloatingWindow streamingFloatingWindow;
  private boolean floatWindowCreated;

  /**
   * Origin of the current drag: x starts 10 px from the left and y is set at creation; drag
   * offsets are added to these.
   */
  int initRecordX = 10, initRecordY;

  Context context;

  public FloatWindowHelper(Context context) {
    this.context = context;
  }

  public void createFloatWindow() {
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    layoutParams = new WindowManager.LayoutParams();
    layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

    // With TOP|LEFT gravity, x and y are offsets from the top-left corner; on a 1920 px tall
    // screen the window starts at (10, 960).
    initRecordY = DisplayUtil.getScreenHeight() / 2;

    layoutParams.x = initRecordX;
    layoutParams.y = initRecordY;
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

    streamingFloatingWindow = new StreamingFloatingWindow(context);
    // Without this registration the view's drag callbacks would never reach onFloatWindowUpdate or
    // onDragStop.
    streamingFloatingWindow.setServiceHandler(this);
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

    addRecordFloatWindow();
    // Set only after addView returns, so it stays false if attaching throws.
    this.floatWindowCreated = true;
  }

  public void addRecordFloatWindow() {
    if (streamingFloatingWindow != null && windowManager != null && layoutParams != null) {
      windowManager.addView(streamingFloatingWindow, layoutParams);
    }

  }

  public boolean isFloatWindowCreated() {
    return this.floatWindowCreated;
  }

  boolean isMsfFloatCreated;

  public boolean isMsfFloatCreated() {
    return streamingFloatingWindow != null ? streamingFloatingWindow.isCreatedMsgFloatWindow() : false;
  }

  public void setActivityHandler(ActivityHandler activityHandler) {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.setActivityHandler(activityHandler);
    }
  }

  public void removeFloatWindow() {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.removeMsgFloatWindow();
      // The view is only set inside createFloatWindow after windowManager, so windowManager is
      // non-null here.
      windowManager.removeView(streamingFloatingWindow);
    }
  }

  public void hideFloatWindow() {
    if (streamingFloatingWindow != null) {
      // The chat panel is hidden first; showFloatWindow reopens it only if isMsgOpen, so its open
      // state survives a hide/show cycle.
      streamingFloatingWindow.hideMsgFloatWindow();
      streamingFloatingWindow.setVisibility(View.GONE);
    }
  }

  public void showFloatWindow() {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.setVisibility(View.VISIBLE);
      if (streamingFloatingWindow.isMsgOpen()) {
        streamingFloatingWindow.showMsgFloatWindow();
      }
    }
  }

  @Override
  public void onFloatWindowUpdate(int disX, int disY) {
    // disX/disY are the whole displacement since the drag began, because the origin changes only
    // in onDragStop: origin (10, 960) dragged by (30, -40) gives (40, 920).
    layoutParams.x = initRecordX + disX;
    layoutParams.y = initRecordY + disY;
    windowManager.updateViewLayout(streamingFloatingWindow, layoutParams);
  }

  @Override
  public void onDragStop() {
    // Commits the final position as the origin of the next drag.
    initRecordX = layoutParams.x;
    initRecordY = layoutParams.y;
  }

  @Override
  public void onMsgToggleClick(boolean toOpen) {

  }

  public void setBiteRate(int biteRate) {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.setBiteRate(biteRate);
    }
  }

  public void onReceiveChatMsg(ChatMsg chatMsg) {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.onReceiveChatMsg(chatMsg);
    }
  }

  public void setMicroMute(boolean isMute) {
    if (streamingFloatingWindow != null) {
      LogUtil.d("-----floatWindowHelper not null setMicroMute is " + isMute);
      streamingFloatingWindow.setMicroMute(isMute);
    }
  }

  public void setMsgChatList(List<ChatMsg> msgChatList) {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.setChatMsgList(msgChatList);
    }
  }

  /**
   * Clears both handlers and drops the reference but does not detach the view, so
   * removeFloatWindow has to come first while the view is still attached.
   */
  public void release() {
    if (streamingFloatingWindow != null) {
      streamingFloatingWindow.release();
      streamingFloatingWindow.setActivityHandler(null);
      streamingFloatingWindow.setServiceHandler(null);
      streamingFloatingWindow.removeAllViews();
      streamingFloatingWindow = null;
    }
  }

}
