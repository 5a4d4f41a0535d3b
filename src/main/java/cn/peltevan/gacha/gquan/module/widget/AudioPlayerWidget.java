/*
 * Plays one audio URL in a tappable voice bubble with MediaPlayer and animates an icon while the
 * sound plays. builder inflates the layout and keeps the context. bind creates the player, sizes
 * the bubble and installs its listeners. Taps, completion and the EventBus stop event all go
 * through setAudioStatus, which moves a status enum between loading, playing, stopped and error.
 * Construction registers the widget with EventBus, so onDestroy must be called to unregister it
 * and release the player.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPlayerWidget {
    private Context context;

    private MediaPlayer mediaPlayer;

    private double mediaLength;

    private final String TAG = "AudioPlayerWidget";

    private final String playAudio = "play_audio";

    private View view;
    private AnimationDrawable animAudio;

    private Uri audioUri;

    /**
     * Status flow: init until the first play, load while preparing, finish while playing and wait
     * after a stop. Error blocks every later play or stop.
     */
    private MediaStatus mediaStatus = MediaStatus.init;

    TextView textAudioTime;

    ImageView imagePlayAudio;

    public AudioPlayerWidget(){
        LogUtil.d("---audioPlayerWidget constructuion");
        EventBus.getDefault().register(this);
    }




    /**
     * 收到停止事件时，停止当前语音播放。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopMediaPlayerEvent(StopMediaPlayerEvent stopMediaPlayerEvent) {
        LogUtil.d("---receiveTestEvent " + " " + " mediaPlayer is "+mediaPlayer+"  isPlaying is " + (mediaPlayer != null && mediaPlayer.isPlaying()));
        // Only a sound that is actually playing is stopped, so a stop event sent to every widget
        // leaves idle or loading ones untouched.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            setAudioStatus(false);
        }
    }

    public View getView() {
        return view;
    }

    public static AudioPlayerWidget builder(Context context) {
        AudioPlayerWidget audioPlayerWidget = new AudioPlayerWidget();
        audioPlayerWidget.SetView(LayoutInflater.from(context).inflate(R.layout.widget_audio_player, null));
        audioPlayerWidget.context = context;
        return audioPlayerWidget;
    }

    public void SetView(View inflate) {
        view = inflate;
        textAudioTime = (TextView) view.findViewById(R.id.textAudioTime);
        imagePlayAudio = (ImageView) view.findViewById(R.id.imagePlayAudio);

        // Each tap flips the state: a playing sound stops, and a stopped or unprepared one starts
        // loading. bind must have run first so that the player exists.
        textAudioTime.setOnClickListener(view -> {
            //播放暂停
            setAudioStatus(!mediaPlayer.isPlaying());

        });
    }

    public AudioPlayerWidget bind(String soundUrl, double sound_length, int screenWidth) {
        if(mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
        mediaLength = sound_length;
        final int minWidth = screenWidth / 3;
        // Width grows with duration from a third of the screen. With screenWidth 1080, minWidth is
        // 360 and minWidth / 60 is the integer 6, so a 10-second clip gets 360 + 6 * 10 = 420
        // pixels.
        textAudioTime.getLayoutParams().width = (int) (minWidth + (minWidth / 60) * sound_length);
        textAudioTime.setText(mediaLength + "''");
        audioUri =  Uri.parse(soundUrl);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                textAudioTime.setText(mediaLength + "''");
                mediaStatus = MediaStatus.finish;
                player.start();
                animAudio.start();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                showError();
                // Returning false makes MediaPlayer also call the completion listener, whose stop
                // request then returns early because the status is already error.
                return false;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                setAudioStatus(false);
            }
        });

        return this;
    }

    private void showError(){
        mediaStatus = MediaStatus.error;
        textAudioTime.setText(R.string.gulu_audio_play_error);
    }
    private enum MediaStatus {
        init, wait, load, finish,error
    }


    private void setAudioStatus( boolean play) {
        if (mediaStatus == MediaStatus.error){
            return;
        }
        if (play) {
            if (mediaPlayer != null && !mediaPlayer.isPlaying() && mediaStatus != MediaStatus.load) {
                try {
                    // The data source is set only once. After a stop the player keeps it and only
                    // needs preparing again, which is why the wait state skips this step.
                    if(mediaStatus == MediaStatus.init){
                        mediaPlayer.setDataSource(context,audioUri);
                    }
                    mediaStatus = MediaStatus.load;
                    textAudioTime.setText("loading..");
                    // Stopping replaces the image with a static icon, so the animation kept from
                    // the first load is put back before it is read again.
                    if (animAudio != null) {
                        imagePlayAudio.setImageDrawable(animAudio);
                    }
                    // The layout's image drawable is cast to AnimationDrawable so that onPrepared
                    // and the stop branch start and stop this same animation.
                    animAudio = (AnimationDrawable) imagePlayAudio.getDrawable();
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    showError();
                    Log.e(TAG, "加载语音错误: " + e.getMessage(), e);
                }
            }
        } else {
            // Only a playing sound is stopped: in wait the stop has already happened, and in load
            // nothing has started yet.
            if(mediaStatus == MediaStatus.finish){
                mediaStatus = MediaStatus.wait;
                if (animAudio != null) {
                    animAudio.stop();
                }
                imagePlayAudio.setImageResource(R.drawable.icon_voice);
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            }
        }
    }

    /**
     * Unregistering keeps EventBus from holding this widget, and nulling the player lets a later
     * bind create a new one.
     */
    public void onDestroy() {
        LogUtil.d("----AudioPlayerWidget onDestroy");
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
