/*
 * Provides an overlay view for video gestures that inflates its own layout and shows one of two
 * panels. The seek panel has a forward or back icon, a progress bar and current/total time labels;
 * the other panel has an icon and a level bar for volume or brightness. Every show call makes the
 * overlay visible and reschedules one shared HideRunnable after duration milliseconds, so repeated
 * gestures keep it on screen, while hide runs that runnable as soon as the queue reaches it. Call
 * initVideoAllTime before a seek panel is shown, or the total reads 00:00.
 */
package com.peltevan.gulutool.gulugulu.video.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltevan.gulutool.R;

public class ShowChangeLayout extends RelativeLayout{
    private RelativeLayout rl_play_time;
    private ImageView iv_play;
    private ProgressBar pb;

    private LinearLayout ll_play_time;
    private TextView tv_all_progress;
    private TextView tv_current_progress;
    private LinearLayout ll_volune_brightness;
    private ImageView iv_volune_brightness;
    private ProgressBar pb_volune_brightness;
    /**
     * A single instance is shared by show and hide so that removeCallbacks can find and cancel the
     * pending hide by identity.
     */
    private HideRunnable mHideRunnable;
    private static final String TAG = "gesturetest";
    /**
     * Delay in milliseconds before the overlay hides itself; show() reads it each time it posts.
     */
    private  int duration =3000;
    /**
     * Treated as seconds by formatDateTime; stays 0 until initVideoAllTime is called.
     */
    private long videoAllTime=0;

    public ShowChangeLayout(Context context) {
        super(context);
        init(context);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.show_change_layout, this);
        rl_play_time= (RelativeLayout)findViewById(R.id.rl_play_time);
        iv_play= (ImageView)findViewById(R.id.iv_play);
        pb = (ProgressBar)findViewById(R.id.pb);

        ll_play_time= (LinearLayout)findViewById(R.id.ll_play_time);
        tv_all_progress= (TextView)findViewById(R.id.tv_all_progress);
        tv_current_progress= (TextView)findViewById(R.id.tv_current_progress);

        ll_volune_brightness= (LinearLayout)findViewById(R.id.ll_volune_brightness);
        iv_volune_brightness= (ImageView)findViewById(R.id.iv_volune_brightness);
        pb_volune_brightness= (ProgressBar)findViewById(R.id.pb_volune_brightness);
        mHideRunnable = new HideRunnable();
        // The overlay starts hidden and only appears through one of the show methods.
        setVisibility(GONE);
    }

    public void initVideoAllTime(long alltime){
        this.videoAllTime = alltime;
    }

    /**
     * 显示快进快退
     * @param oldProgressProgress
     * @param currentProgress
     */
    public void showSpeed(int oldProgressProgress, long currentProgress) {
        showTime(oldProgressProgress, currentProgress);
        setImageResource(R.drawable.ff);//快进
        ll_play_time.setVisibility(VISIBLE);
        rl_play_time.setVisibility(VISIBLE);
        show();
    }
    public void showStepBack(int oldProgressProgress, long currentProgress) {
        showTime(oldProgressProgress, currentProgress);
        setImageResource(R.drawable.fr);//快退
        ll_play_time.setVisibility(VISIBLE);
        rl_play_time.setVisibility(VISIBLE);
        show();
    }

    //点击显示播放进度条
    public void showNormal(int oldProgressProgress, long currentProgress,int vedio_status) {
        // Acts as a toggle: a tap while the seek panel is gone shows it, and a tap while it is
        // visible hides the whole overlay at once.
        if(ll_play_time.getVisibility()== GONE) {
            //已隐藏,则显示
            showTime(oldProgressProgress, currentProgress);
            setImageResource(R.drawable.fr);//快退
            ll_play_time.setVisibility(VISIBLE);
            rl_play_time.setVisibility(VISIBLE);
            show();
        }else {
            //点击隐藏进度条
            hide();
        }
    }
    /**
     * 显示音量变化
     * @param progress
     */
    public void showVolumeChange(int progress) {
        pb_volune_brightness.setProgress(progress);
        // Picks the icon by level: for example, 80 gives the higher icon, 20 the lower icon, and 0
        // or any negative value the off icon.
        if (progress >= 50) {
            iv_volune_brightness.setImageResource(R.drawable.volume_higher_w);
        } else if (progress > 0) {
            iv_volune_brightness.setImageResource(R.drawable.volume_lower_w);
        } else {
            iv_volune_brightness.setImageResource(R.drawable.volume_off_w);
        }
        ll_volune_brightness.setVisibility(VISIBLE);
        show();
    }
    /**
     * 显示亮度变化
     * @param progress
     */
    public void showBrightnessChange(int progress) {
        pb_volune_brightness.setProgress(progress);
        iv_volune_brightness.setImageResource(R.drawable.brightness_w);
        ll_volune_brightness.setVisibility(VISIBLE);
        show();
    }

    private void showTime(int precent, long current) {
        pb.setProgress(precent);
        tv_current_progress.setText(formatDateTime(current));
        tv_all_progress.setText(formatDateTime(videoAllTime));
    }

    private void show() {
        setVisibility(VISIBLE);
        // Cancelling before reposting keeps at most one hide pending, so each gesture restarts the
        // countdown; with 3000 ms, gestures at 0 ms and 2000 ms hide the overlay at 5000 ms.
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, duration);
    }

    private void hide() {
        // post runs the runnable on a later pass of the view's message queue, not synchronously,
        // so the overlay stays visible until then.
        setVisibility(VISIBLE);
        removeCallbacks(mHideRunnable);//先remove掉，然后立即执行
        post(mHideRunnable);
    }

    public void setProgress(int progress) {
        pb.setProgress(progress);
        Log.d(TAG,"setProgress: "+progress);
    }

    /**
     * Only later show() calls use the new value; a hide that is already pending keeps its old
     * delay.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    private void setImageResource(int ImageResource) {
        iv_play.setImageResource(ImageResource);
    }

    private class HideRunnable implements Runnable {
        @Override
        public void run() {
            // Hides the overlay and every panel, which resets showNormal's toggle so the next tap
            // shows the seek panel again.
            setVisibility(GONE);
            ll_play_time.setVisibility(GONE);
            ll_volune_brightness.setVisibility(GONE);
            rl_play_time.setVisibility(GONE);
        }
    }

    private String formatDateTime(long mss) {
        String DateTimes = null;
        // The divisors treat the input as seconds: 3725 gives 0 days, 1 hour, 2 minutes and 5
        // seconds.
        long days = mss / ( 60 * 60 * 24);
        long hours = (mss % ( 60 * 60 * 24)) / (60 * 60);
        long minutes = (mss % ( 60 * 60)) /60;
        long seconds = mss % 60;
        // Only the leading units that are nonzero are printed: 3725 becomes "01:02:05", 59 becomes
        // "00:59", and 90061 becomes "1-01:01:01", because days are not padded.
        if (days > 0) {
            DateTimes = days + "-" + timeParse(hours) + ":" + timeParse(minutes) + ":"
                    + timeParse(seconds);
        } else if (hours > 0) {
            DateTimes = timeParse(hours) + ":" + timeParse(minutes) + ":"
                    + timeParse(seconds);
        } else if (minutes > 0) {
            DateTimes = timeParse(minutes) + ":"+ timeParse(seconds);
        }else {
            DateTimes = "00"+":"+timeParse(seconds);
        }
        return DateTimes;
    }
    private String timeParse(long duration) {
        String time = "" + duration;
        // Pads one digit to two, so 7 becomes "07", while 12 stays "12".
        if(time.length() <= 1){
            time = "0" + time;
        }
        return time;
    }


}
