/*
 * Foreground service that owns a floating window helper and forwards chat messages, bitrate
 * status, microphone state and an activity handler to it. Bound clients reach the service through
 * FloatBinder.getService and call it directly. Unbinding removes the window and calls release,
 * which sets the released flag. If onDestroy runs without that flag set, it shows a crash toast. A
 * handler and audio state set before toggleFloatView are pushed into the window when it is first
 * created.
 */
package cn.peltevan.gacha.gululive.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.qnstreaming.RecordScreenActivity;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.gululive.view.interfaces.ActivityHandler;
import cn.peltevan.gacha.gululive.view.widgets.FloatWindowHelper;

import com.peltevan.basedomain.entity.ChatMsg;

import java.util.ArrayList;
import java.util.List;

public class FloatService extends Service {

	public class FloatBinder  extends Binder {
		public FloatService getService() {
			return FloatService.this;
		}
	}

	FloatBinder binder;
	/**
	 * setMessages stores the caller's list itself; it is handed to the window only when
	 * toggleFloatView first creates it.
	 */
	List<ChatMsg> messages = new ArrayList<>();

	@Override
	public void onCreate() {
		super.onCreate();
		Log.v("SERVICE","---______________________________---onCreate");
		floatView = new FloatWindowHelper(this);
		Intent intent = new Intent(this, RecordScreenActivity.class);
		// Tapping the notification opens RecordScreenActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		Notification notification = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setTicker(" ")
				.setWhen(System.currentTimeMillis())
				.setContentTitle("咕噜直播")
				.setContentText("请保持后台运行")
				.setContentIntent(pendingIntent).build();
		// Notification id 1 keeps the service in the foreground; stopForeground(true) in onDestroy
		// removes it again.
		startForeground(1, notification);

	}

	public void setMessages(List<ChatMsg> messages) {
		this.messages = messages;
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		Log.v("SERVICE","------onRebind");
		LogUtil.d("---______________________________-onRebind");

	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.v("SERVICE","------onUnbind");
		if (floatView != null)
			floatView.removeFloatWindow();
		release();
		return super.onUnbind(intent);
	}

	public void toggleFloatView() {
		// The first call creates the window and pushes the messages, and it pushes the handler and
		// mic state only if a handler is set; later calls just show the existing window.
		if (!floatView.isFloatWindowCreated()) {
			floatView.createFloatWindow();
			floatView.setMsgChatList(messages);
			if (activityListener != null) {
				floatView.setActivityHandler(activityListener);
				floatView.setMicroMute(audioEnabled);
			}
		} else {
			floatView.showFloatWindow();
		}
	}

	public void hideFloat() {
		if (floatView != null)
			floatView.hideFloatWindow();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		stopForeground(true);
		// released is still false only when the service is destroyed without onUnbind or release,
		// so the toast tells the user the stream closed for lack of memory.
		if(!released){
			ToastUtil.show("录屏闪退：内存不足导致直播关闭，请清理内存后重新开播");
		}
		Log.v("SERVICE","------onDestroy");
		LogUtil.d("-----service");
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		LogUtil.d("-----service onTrimMemory level is " + level);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		LogUtil.d("-service---onLowMemeory =");
	}

	private boolean released;
	public void release() {
		released = true;
		if(floatView !=null){
			floatView.setActivityHandler(null);
			floatView.release();
		}
		// Runs before floatView is nulled, so the helper gets null a second time through
		// setActivityHandler.
		setActivityHandler(null);
		floatView = null;
		activityListener = null;
		binder=null;
	}

	ActivityHandler activityListener;

	public void setActivityHandler(ActivityHandler listener) {
		LogUtil.d("----service--setActivityHandler");
		if (floatView != null)
			floatView.setActivityHandler(listener);
		activityListener = listener;
	}


	private FloatWindowHelper floatView;

	public void setStatus(int status) {
		if (floatView != null)
			floatView.setBiteRate(status);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		binder = new FloatBinder();
		return binder;
	}

	public void addMessage(ChatMsg msg) {
		if (floatView != null)
			floatView.onReceiveChatMsg(msg);
	}

	private boolean audioEnabled;

	public void setAudioEnabled(boolean enabled) {
		// Remembered so that a window created later by toggleFloatView picks up the same mic
		// state.
		this.audioEnabled = enabled;
		if (floatView != null)
			floatView.setMicroMute(enabled);
	}

}
