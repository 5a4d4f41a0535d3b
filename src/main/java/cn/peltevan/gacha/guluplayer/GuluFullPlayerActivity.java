/*
 * Plays one video full-screen in landscape. start packs title, id, URL and cover into the Intent;
 * onCreate reads them back and asks VideoPresenter for a play URL at definition 2. The presenter
 * answers through onSuccess or onError. Before any definition switch, both answers go to
 * playVideo, which sets up the controller, listeners and player. After onSwitch sets ready, later
 * answers go to restorePlayback, which loads the new path and seeks back to the saved position.
 * playingDefinition and playingDefinitions hold the last definitions shown by the controller, so a
 * failed switch can be undone.
 */
package cn.peltevan.gacha.guluplayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.detail.presenter.VideoPresenter;
import cn.peltevan.gacha.gquan.module.detail.presenter.VideoCallback;
import cn.peltevan.gacha.gquan.util.Images;

import com.gaca.guluplayer.media.AndroidMediaController;
import com.gaca.guluplayer.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import cn.peltevan.common.util.DisplayUtil;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放
 */
public class GuluFullPlayerActivity extends BaseActivity implements VideoCallback<String,Integer,List<Integer>>,
        AndroidMediaController.BackClickListener, AndroidMediaController.ScreenChangeListener,AndroidMediaController.SwitchListener{
    private AndroidMediaController mediaController;
    private FrameLayout videoContainer;
    private IjkVideoView videoView;
    private String title;
    private String playUrl;
    private String playId;
    private String coverUrl;

    private VideoPresenter presenter;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    private TextView loadingText;

    /**
     * Playback position saved by the last onSwitch; restorePlayback seeks to it after loading the
     * new path.
     */
    private int seekPosition = 0;
    /**
     * Becomes true on the first onSwitch and is never reset. It sends onSuccess to restorePlayback
     * instead of playVideo, and makes onError revert the definition instead of starting playback.
     */
    private boolean ready = false;
    /**
     * Definition last requested from the presenter. It starts at 2 to match the fetch in
     * loadVideo, and onError may set it back to playingDefinition.
     */
    private int definition = 2;
    /**
     * Definition and list last handed to setDefinitions together with a player path.
     */
    private int playingDefinition = 2;
    private List<Integer> playingDefinitions;
    /**
     * The extra keys written here must match the ones onCreate reads; any missing extra comes back
     * as null.
     */
    public static void start(Context context, String title, String playId, String playUrl, String coverUrl) {
        Intent intent = new Intent(context, GuluFullPlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("playId", playId);
        intent.putExtra("playUrl", playUrl);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guluplayer);
        title = getIntent().getStringExtra("title");
        playUrl = getIntent().getStringExtra("playUrl");
        playId = getIntent().getStringExtra("playId");
        coverUrl = getIntent().getStringExtra("coverUrl");

        // Views are bound before the first fetch because the presenter's callbacks use them.
        initViews();

        loadVideo(playId);
    }

    private void initViews() {
        videoContainer = (FrameLayout) findViewById(R.id.video_container);
        videoView = (IjkVideoView) findViewById(R.id.video_view);
        mediaController = (AndroidMediaController) findViewById(R.id.android_media_controller);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
        loadingImage = (ImageView) findViewById(R.id.iv_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading);

        mediaController.setVideoTitle("");
        //设置视频为16:9的长宽
        int height = DisplayUtil.getScreenWidth(this) * 9 / 16;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        videoContainer.setLayoutParams(params);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null)
            videoView.release();
        if (presenter != null)
            presenter.destroy();
        // loadingAnimation is only assigned in playVideo, so it can still be null here.
        if (loadingAnimation != null && loadingAnimation.isRunning())
            loadingAnimation.stop();
    }

    /**
     * Registers this activity as the callback before fetching, so the result arrives in onSuccess
     * or onError. The requested definition 2 matches the initial value of the definition field.
     */
    private void loadVideo(String videoId) {
        presenter = new VideoPresenter();
        presenter.setCallback(this);
        presenter.fetchPlayUrl(videoId, 2);
    }

    private void playVideo(String playUrl, int endTime, List<Integer> definitions) {
        // Starts the loading animation only when none is running, so a repeat call does not
        // restart it. The AnimationDrawable is read back from the ImageView background that was
        // just set.
        if (loadingAnimation == null || !loadingAnimation.isRunning()) {
            loadingImage.setBackgroundResource(R.drawable.anim_gulu_loading);
            loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
            loadingLayout.setVisibility(View.VISIBLE);
            loadingAnimation.start();
        }

        // "error" is the marker that onError passes in. The controller then gets the URL from the
        // Intent and the player gets an empty path; otherwise the controller gets the video id.
        if ("error".equals(playUrl)) {
            mediaController.setProviderVideoUrl(this.playUrl);
            playUrl = "";
        } else {
            mediaController.setvideoId(playId);
        }

        // Forces landscape full-screen and makes the container fill its parent, replacing the 16:9
        // height set in initViews. Orientation 0 is the value onConfigurationChanged also pairs
        // with landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mediaController.setScreenOrientation(0);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoContainer.setLayoutParams(params);

        mediaController.setVideoTitle(title);
        mediaController.setmEndTime(endTime);
        if (!TextUtils.isEmpty(coverUrl))
            Images.loadImage(this, coverUrl, mediaController.getVideoCover());
        // This activity handles the controller's screen-change, back and definition-switch events
        // through onScreenChange, onBack and onSwitch.
        mediaController.setScreenChangeListener(this);
        mediaController.setBackBtnListener(this);
        mediaController.setOnSwitchListener(this);
        videoView.setMediaController(mediaController);//设置媒体进度条
        mediaController.initController();
        mediaController.setShowFullBtnBtn(false);
        mediaController.setBackBtn(true);
        videoView.setHudView(new TableLayout(this));
        videoView.setVideoPath(playUrl);
        // Records what the controller now shows, so onError can restore it after a failed switch.
        mediaController.setDefinitions(definition, definitions);
        playingDefinition = definition;
        playingDefinitions = definitions;
        // Hides the loading view once the player is prepared, then lets the controller update for
        // the prepared video.
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                loadingLayout.setVisibility(View.GONE);
                if (loadingAnimation != null && loadingAnimation.isRunning())
                    loadingAnimation.stop();
                mediaController.onVideoPrepared();
                Log.i("mVideoView", "setOnPreparedListener");
            }
        });
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                Log.i("mVideoView", "setOnCompletionListener");

            }
        });
        // Every error hides the loading view and stops the animation. A toast appears only for
        // codes not named below and not -10000. The listener returns false in every case.
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.i("mVideoView", "error_code:" + what);
                loadingLayout.setVisibility(View.GONE);
                if (loadingAnimation != null && loadingAnimation.isRunning())
                    loadingAnimation.stop();
                switch (what) {
                    case IMediaPlayer.MEDIA_ERROR_SERVER_DIED:
                        Log.i("mVideoView", "MEDIA_ERROR_SERVER_DIED");
                        break;
                    case IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        Log.i("mVideoView", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:");
                        break;
                    case IMediaPlayer.MEDIA_ERROR_UNKNOWN:
                        Log.i("mVideoView", "MEDIA_ERROR_UNKNOWN");
                        break;
                    case IMediaPlayer.MEDIA_ERROR_IO:
                        Log.i("mVideoView", "MEDIA_ERROR_IO");
                        break;
                    case IMediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        Log.i("mVideoView", "MEDIA_ERROR_TIMED_OUT");
                        break;
                    case IMediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        Log.i("mVideoView", "MEDIA_ERROR_UNSUPPORTED");
                        break;
                    case -10000:
                        // no toast for this code
                        break;
                    default:
                        ToastUtils.show(GuluFullPlayerActivity.this,"播放失败",Toast.LENGTH_SHORT);
                        break;
                }
                return false;
            }
        });
        // Buffering start shows the loading view and restarts the animation if playVideo has
        // created one. Buffering end and the first rendered video frame hide it again. All other
        // codes are only logged, and every code returns false.
        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                Log.i("mVideoView", "setOnInfoListener");
                Log.i("mVideoView", "onInfo_code:" + what);
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                        Log.i("mVideoView", "MEDIA_INFO_BAD_INTERLEAVING:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Log.i("mVideoView", "MEDIA_INFO_BUFFERING_START:");
                        loadingLayout.setVisibility(View.VISIBLE);
                        if (loadingAnimation != null && !loadingAnimation.isRunning())
                            loadingAnimation.start();
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        Log.i("mVideoView", "MEDIA_INFO_BUFFERING_END:");
                        loadingLayout.setVisibility(View.GONE);
                        if (loadingAnimation != null && loadingAnimation.isRunning())
                            loadingAnimation.stop();
                        break;
                    case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                        Log.i("mVideoView", "MEDIA_INFO_METADATA_UPDATE:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                        Log.i("mVideoView", "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        Log.i("mVideoView", "MEDIA_INFO_VIDEO_RENDERING_START:");
                        loadingLayout.setVisibility(View.GONE);
                        if (loadingAnimation != null && loadingAnimation.isRunning())
                            loadingAnimation.stop();
                        break;
                    case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                        Log.i("mVideoView", "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                        break;
                    case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                        Log.i("mVideoView", "MEDIA_INFO_AUDIO_RENDERING_START:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                        Log.i("mVideoView", "MEDIA_INFO_NOT_SEEKABLE:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                        Log.i("mVideoView", "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
                        break;
                    case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                        Log.i("mVideoView", "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                        break;
                    case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                        Log.i("mVideoView", "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Used after a definition switch. It keeps the player setup and listeners from playVideo,
     * loads the new path, records the new definitions and seeks to the position onSwitch saved.
     * The animation restarts only if playVideo already created it.
     */
    private void restorePlayback(String playUrl, List<Integer> definitions) {
        loadingLayout.setVisibility(View.VISIBLE);
        if (loadingAnimation != null && !loadingAnimation.isRunning())
            loadingAnimation.start();
        videoView.setVideoPath(playUrl);
        mediaController.setDefinitions(definition, definitions);
        playingDefinition = definition;
        playingDefinitions = definitions;
        videoView.seekTo(seekPosition);
    }




    /**
     * 横竖屏切换时再次适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape repeats the full-screen setup from playVideo. Portrait clears full-screen,
        // passes 1 to the controller and restores the 16:9 height from initViews. Any other
        // orientation value changes nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mediaController.setScreenOrientation(0);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            videoContainer.setLayoutParams(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mediaController.setScreenOrientation(1);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Same 16:9 height as initViews, taken from the screen width after rotation.
            int height = DisplayUtil.getScreenWidth(this) * 9 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            videoContainer.setLayoutParams(params);
        }
    }

    @Override
    public void onScreenChange(View v, int oritantion) {
        // The controller's value goes straight to setRequestedOrientation, so it must be an
        // ActivityInfo screen-orientation constant.
        setRequestedOrientation(oritantion);
    }

    @Override
    public void onSuccess(String url, Integer endTime, List<Integer> definitionList) {
        // The first URL builds the whole player, and later ones only swap the path. endTime is
        // therefore used only for the first URL and is ignored after a switch.
        if (ready)
            restorePlayback(url, definitionList);
        else
            playVideo(url, endTime, definitionList);
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onError(String error) {
        // A failed fetch after a definition switch keeps the current path and definitions.
        if (ready) {
            // Resetting definition as well keeps the next switch and the controller display in
            // step with the path that is still playing.
            definition = playingDefinition;
            mediaController.setDefinitions(definition, playingDefinitions);
            return;
        }
        // A failed first URL fetch still goes through playVideo with the "error" marker. The single
        // definition 2 matches the default definition field.
        List<Integer> definitionList = new ArrayList<>();
        definitionList.add(2);
        playVideo("error", 0, definitionList);

    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onSwitch(int definition, int seekTime) {
        // Position and definition are stored before the fetch because restorePlayback reads
        // seekPosition and definition when the answer arrives, and onError may revert definition.
        // With a null presenter only these fields change.
        seekPosition = seekTime;
        this.definition = definition;
        ready = true;
        if (presenter != null)
            presenter.fetchPlayUrl(playId, definition);
    }
}
