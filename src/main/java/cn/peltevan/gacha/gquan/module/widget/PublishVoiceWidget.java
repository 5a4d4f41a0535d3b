/*
 * Records a short voice clip while the microphone button is held and plays it back on later taps,
 * with a description text that shows progress and duration. builder inflates the layout and
 * setView wires the touch and cancel listeners; init must then supply the recorder, because the
 * touch handler skips recording while it is null and the cancel and finish paths call it directly.
 * A press starts the recorder plus a background timer thread that posts ticks to recordHandler; a
 * release stops both through recordFinish. Three shared values drive every path: audioStatus picks
 * the button icon, recordState ends the timer loop, and recodeTime decides whether a recorded path
 * is returned.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.util.Audio.AudioRecorder;
import cn.peltevan.gacha.gquan.util.Audio.CheckAudioPermission;
import cn.peltevan.gacha.gquan.util.Audio.RecordStrategy;
import cn.peltevan.gacha.gquan.util.ResUtil;

import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 用于录制和播放语音
 */
public class PublishVoiceWidget {
    ImageButton btnImgVoice;
    TextView textVoiceExplain;
    TextView btnVoiceCancel;
    private final String TAG = "PublishVoice";

    /**
     * 最小录音时长
     */
    private final int MIN_RECORD_TIME = 1;
    /**
     * 最大录音时长
     */
    private final int MAX_RECORD_TIME = 60;
    /**
     * 录音状态：结束
     */
    private final int RECORD_OFF = 0;
    /**
     * 录音状态：开始
     */
    private final int RECORD_ON = 1;
    /**
     * Icons by index: 0 idle, 1 recording, 2 recorded, 3 playing; resetStatus and playMedia pick
     * from this order.
     */
    private final int[] voiceImages = new int[]{ResUtil.getDrawable("yuyin"), ResUtil.getDrawable("yuyin2"),
            ResUtil.getDrawable("yuyin3"), ResUtil.getDrawable("yuyin4")};
    /**
     * Assigned through init or setAudioRecord; audioCancel, recordFinish and getVoicePath use it
     * without a null check.
     */
    private RecordStrategy mAudioRecorder;

    /**
     * 录制状态
     */
    private int recordState = 0;
    /**
     * Timer thread of the current recording, interrupted by recordFinish to wake it from its
     * sleep.
     */
    private Thread mRecordThread;
    /**
     * Seconds recorded, grown by 0.1 per 100 ms tick; it is reset only when a new timer starts, so
     * after stopping it keeps the last length for getVoicePath and the finish text.
     */
    private float recodeTime = 0.0f;

    /**
     * 语音录制状态
     */
    enum PlayStatus {
        wait, start, finish
    }

    /**
     * wait, start and finish also stand for idle, recording and recorded-ready-to-play in the
     * touch handler.
     */
    private PlayStatus audioStatus = PlayStatus.wait;

    DecimalFormat fnum = new DecimalFormat("##0.00 ");
    private MediaPlayer mediaPlayer;
    private View view;
    private String voiceLength;
    /**
     * When true, getVoicePath(Context) returns the path stored by saveVoice instead of the fresh
     * recording.
     */
    private boolean savedContent;
    /**
     * Set after a release ends a recording that lasted at least MIN_RECORD_TIME; cleared by
     * audioCancel.
     */
    private boolean hasVoice;

    public PublishVoiceWidget() {
    }

    public boolean isHasVoice() {
        return hasVoice;
    }

    /**
     * Inflates the layout without a parent; toParentView attaches it later, and init is still
     * needed before recording.
     */
    public static PublishVoiceWidget builder(Context context) {
        PublishVoiceWidget builder = new PublishVoiceWidget();
        builder.setView(LayoutInflater.from(context).inflate(R.layout.widget_publish_voice, null));
        return builder;
    }

    public void setView(View view) {
        this.view = view;
        textVoiceExplain = (TextView) view.findViewById(R.id.textVoiceExplain);
        btnImgVoice = (ImageButton) view.findViewById(R.id.btnImgVoice);
        btnVoiceCancel = (TextView) view.findViewById(R.id.btnVoiceCancel);

        // Warns once at setup when the permission check does not report 1; each press below checks
        // again and refuses to record.
        if (CheckAudioPermission.getRecordState() != 1) {
            ToastUtil.show(ResUtil.getString("text_voice_error_limit"));
        }
        btnVoiceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                audioCancel();
            }
        });

        btnImgVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // A press starts recording only from the wait state, so pressing an already
                    // recorded clip does nothing here and the release below plays it instead.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (CheckAudioPermission.getRecordState() != 1) {
                            ToastUtil.show(ResUtil.getString("text_voice_error_limit"));
                            return true;
                        }
                        if (audioStatus == PlayStatus.wait) {
                            audioStatus = PlayStatus.start;
                            resetStatus();
                            if (mAudioRecorder != null) {
                                mAudioRecorder.deleteOldFile();
                                mAudioRecorder.ready();
                                recordState = RECORD_ON;
                                mAudioRecorder.start();
                                callRecordTimeThread();
                            }
                        }
                    }
                    // Release either toggles playback of a finished clip or ends the recording in
                    // progress.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (audioStatus == PlayStatus.finish) {
                            onPlay(v);

                        } else {
                            audioStatus = PlayStatus.finish;
                            resetStatus();
                            // Captured before recordFinish flips recordState to RECORD_OFF;
                            // together with audioStatus, which audioCancel turns back to wait for
                            // clips under one second, it decides hasVoice.
                            boolean recorded = recordState == RECORD_ON;
                            recordFinish();
                            hasVoice = recorded && audioStatus == PlayStatus.finish;
                        }
                    }


                } catch (Exception e) {
                    // Any failure while recording or playing drops the clip and returns the widget
                    // to idle.
                    audioCancel();
                    ToastUtil.show(ResUtil.getString("text_voice_error_limit"));
                }
                return false;
            }
        });
    }

    /**
     * Creates the player lazily from the current voice path and toggles between playing and
     * stopped on each call; the completion listener releases it so the next tap builds a fresh
     * one.
     */
    private void onPlay(View v) {
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(v.getContext(), Uri.parse(getVoicePath(v.getContext())));
                mediaPlayer.prepare();

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playMedia(false);
                        resetStatus();
                    }
                });

            } catch (IOException e) {
                // A load failure discards the clip itself, not just the playback attempt.
                Log.e(TAG, "加载语音错误: " + e.getMessage(), e);
                ToastUtil.show(ResUtil.getString("error_unknown"));
                audioCancel();
                return;
            }

        }


        if (mediaPlayer.isPlaying()) {
            playMedia(false);
        } else {
            playMedia(true);
        }
    }

    /**
     * 保存语音
     */
    public void saveVoice(Context context) {
        // Persists the flag, path, description text and last displayed length so resaveVoice and
        // setSavedContent can bring the clip back later.
        PreferencesUtils.putBoolean(context, "key_saved_voice", true);
        PreferencesUtils.putString(context, "key_voice_path", "" + getVoicePath(context));
        PreferencesUtils.putString(context, "key_voice_des", textVoiceExplain.getText().toString());
        PreferencesUtils.putString(context, "key_voice_length_pub", voiceLength);
    }

    /**
     * Restores only the description and the recorded state; playback finds the file only if
     * setSavedContent(true) is also set, so getVoicePath reads the stored path.
     */
    public void resaveVoice(Context context) {

        String voiceDes = PreferencesUtils.getString(context, "key_voice_des");
        textVoiceExplain.setText(voiceDes);
        btnImgVoice.setImageResource(voiceImages[2]);
        btnVoiceCancel.setVisibility(View.VISIBLE);
        audioStatus = PlayStatus.finish;
    }

    public PublishVoiceWidget init() {
        setAudioRecord(new AudioRecorder());
        return this;
    }

    /**
     * Hides cancel first so that only the finish state shows it.
     */
    private void resetStatus() {
        btnVoiceCancel.setVisibility(View.INVISIBLE);
        switch (audioStatus) {
            case wait:
                btnImgVoice.setImageResource(voiceImages[0]);
                break;
            case start:
                btnImgVoice.setImageResource(voiceImages[1]);
                break;
            case finish:
                btnImgVoice.setImageResource(voiceImages[2]);
                btnVoiceCancel.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler recordHandler;

    /**
     * Returns the stored path when savedContent is set; otherwise the recorder's path once
     * recording has stopped after at least MIN_RECORD_TIME, else null, e.g. null while still
     * recording or after a 0.5-second press.
     */
    public String getVoicePath(Context context) {
        return savedContent ? PreferencesUtils.getString(context, "key_voice_path") : (recodeTime >= MIN_RECORD_TIME && recordState == RECORD_OFF) ? mAudioRecorder.getFilePath() : null;
    }

    /**
     * Same check as above without the saved-content branch.
     */
    public String getVoicePath() {
        return (recodeTime >= MIN_RECORD_TIME && recordState == RECORD_OFF) ? mAudioRecorder.getFilePath() : null;
    }

    public void setAudioRecord(RecordStrategy recordStrategy) {
        mAudioRecorder = recordStrategy;
    }

    private void showWarnToast() {
        Toast.makeText(GquanLibrary.getInstance(), ResUtil.getString("text_voice_talk_time_short"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Counts in 100 ms steps while recordState stays RECORD_ON, posting message 1 per step and
     * message 2 once the loop ends; an interrupt from recordFinish only skips to the loop check,
     * which then exits.
     */
    private Runnable recordThread = new Runnable() {

        @Override
        public void run() {
            recodeTime = 0.0f;
            while (recordState == RECORD_ON) {
                try {
                    Thread.sleep(100);
                    recodeTime += 0.1;
                    // Hands each tick to the handler, whose thread updates the view.
                    recordHandler.sendEmptyMessage(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            recordHandler.sendEmptyMessage(2);
        }
    };

    private void callRecordTimeThread() {
        mRecordThread = new Thread(recordThread);
        mRecordThread.start();
        Log.d("test---", "run: mRecordThread start");
    }

    public String getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(String _voiceLength) {
        this.voiceLength = _voiceLength;
    }

    public void toParentView(LinearLayout parent) {

        parent.addView(view);
    }

    /**
     * A second call only resets the icon, since recordState is already RECORD_OFF; this happens
     * when the handler stops at MAX_RECORD_TIME before the finger lifts.
     */
    private void recordFinish() {
        audioStatus = PlayStatus.finish;
        resetStatus();
        if (recordState == RECORD_ON) {
            recordState = RECORD_OFF;
            mAudioRecorder.stop();
            mRecordThread.interrupt();
            // Clips shorter than one second trigger a warning and are discarded, leaving the
            // widget idle.
            if (recodeTime < MIN_RECORD_TIME) {
                showWarnToast();
                audioCancel();
            }
        }
    }

    /**
     * Resets to idle, deletes the recorded file and releases any player.
     */
    private void audioCancel() {
        audioStatus = PlayStatus.wait;
        resetStatus();
        textVoiceExplain.setText(ResUtil.getString("text_voice_talk"));
        mAudioRecorder.deleteOldFile();
        cleanPlayMedia();
        hasVoice = false;

    }

    private void cleanPlayMedia() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * true starts playback and shows icon 3; false stops it, shows the recorded icon 2 and
     * releases the player.
     */
    private void playMedia(boolean isPlay) {
        if (isPlay) {
            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            }
            btnImgVoice.setImageResource(voiceImages[3]);

        } else {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.prepareAsync();
                }
            }
            btnImgVoice.setImageResource(voiceImages[2]);
            cleanPlayMedia();
        }

    }

    {
        // Created in an instance initializer, so the Handler binds to the Looper of the thread
        // constructing the widget, which must have one.
        recordHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 2 arrives once the timer ends: a kept clip shows its final length
                // clamped to MAX_RECORD_TIME, anything else restores the idle prompt.
                if (msg.what == 2) {
                    if (recordState == RECORD_OFF && recodeTime >= MIN_RECORD_TIME) {
                        textVoiceExplain.setText(view.getResources().getString(ResUtil.getString("text_voice_talk_finish")).replace("{0}", fnum.format(recodeTime > MAX_RECORD_TIME ? MAX_RECORD_TIME : recodeTime)));
                    } else {
                        textVoiceExplain.setText(ResUtil.getString("text_voice_talk"));
                    }
                } else {
                    // Each tick either stops at MAX_RECORD_TIME or shows the running length; after
                    // about 3.5 seconds voiceLength reads "  3.50 s" from two spaces, the "##0.00
                    // " pattern and "s".
                    if (recodeTime >= MAX_RECORD_TIME) {
                        recordFinish();
                    } else {
                        textVoiceExplain.setText(ResUtil.getString("text_voice_talk_run"));
                        voiceLength = "  " + ((fnum.format(recodeTime > MAX_RECORD_TIME ? MAX_RECORD_TIME : recodeTime))) + "s";
                        textVoiceExplain.append(voiceLength);
                    }
                }
            }


        };
    }

    /**
     * Switches getVoicePath(Context), and so playback, to the path saved by saveVoice.
     */
    public void setSavedContent(boolean savedVoice) {
        this.savedContent = savedVoice;
    }

    /**
     * Stops any playback, shows the recorded icon and releases the player.
     */
    public void stopVoice() {
        playMedia(false);

    }
}
