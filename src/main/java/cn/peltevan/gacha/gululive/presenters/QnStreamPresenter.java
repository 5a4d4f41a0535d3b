package cn.peltevan.gacha.gululive.presenters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gululive.callbacks.PreviewProvider;
import cn.peltevan.gacha.gululive.interfaces.IStreamingFun;

/**
 * Plain stand-in for the camera streamer of the go-live screen. The real one pushes the camera
 * and microphone through the Qiniu streaming SDK; the camera, the microphone and that SDK are
 * devices this host lacks. This one keeps the stream's state as the screen drives it: the
 * publish address (given as "URL:" and the address, as the start screen passes it), streaming
 * from resume to pause while that address is a valid one, the microphone, flash, camera and
 * beauty settings; nothing is captured or sent.
 */
public class QnStreamPresenter implements IStreamingFun {

    private static final String URL_PREFIX = "URL:";

    private final Context context;
    private PreviewProvider previewProvider;
    private String publishUrl;
    private boolean streaming;
    private boolean released;
    private boolean micMuted;
    private boolean flashOn;
    private boolean frontCamera;
    private int beautyLevel;

    public QnStreamPresenter(Context context) {
        this.context = context;
    }

    public void setPreviewProvider(PreviewProvider previewProvider) {
        this.previewProvider = previewProvider;
    }

    /**
     * The address a publish url names ("URL:" before it is dropped), or null unless it has a
     * scheme and a host.
     */
    static String publishAddress(String url) {
        if (url != null && url.startsWith(URL_PREFIX)) {
            url = url.substring(URL_PREFIX.length());
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return TextUtils.isEmpty(uri.getScheme()) || TextUtils.isEmpty(uri.getHost()) ? null : url;
    }

    @Override
    public void initStream(String url) {
        publishUrl = publishAddress(url);
        if (publishUrl == null) {
            LogUtil.e("----publish url is not valid " + url);
        }
        released = false;
    }

    /**
     * Streams only to a valid publish address.
     */
    @Override
    public void startStream() {
        if (!released && publishUrl != null) {
            streaming = true;
        }
    }

    @Override
    public void stopStream() {
        streaming = false;
        released = true;
    }

    /**
     * Returns true when the microphone is now off.
     */
    @Override
    public boolean mute() {
        micMuted = !micMuted;
        return micMuted;
    }

    /**
     * Returns true when the flash is now on.
     */
    @Override
    public boolean switchLight() {
        flashOn = !flashOn;
        return flashOn;
    }

    @Override
    public void switchCamera() {
        frontCamera = !frontCamera;
        flashOn = false;
    }

    @Override
    public void onResume() {
        startStream();
    }

    @Override
    public void onPause() {
        streaming = false;
    }

    @Override
    public void onDestroy() {
        stopStream();
        previewProvider = null;
    }

    @Override
    public void updateBeatyLevel(int progress) {
        beautyLevel = progress;
    }
}
