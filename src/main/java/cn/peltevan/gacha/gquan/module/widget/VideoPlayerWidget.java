/*
 * Shows a video thumbnail with a play button, and either opens a player screen on tap or plays the
 * video inline in a WebView. builder captures the visible frame width, then inflates the layout
 * and calls SetView, which sizes the thumbnail from that width. bindTopic or bindImage fill the
 * thumbnail, while bindVideo switches to the WebView path. The tap handler reads topic, videoId
 * and activity at click time, and onDestroy tears the WebView down.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiConfig;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.VideoPlayerFullActivity;

public class VideoPlayerWidget {

    /**
     * Visible display frame width captured by builder; SetView reads it.
     */
    int frameWidth;

    WebView vedioWebView;

    LinearLayout vedioLoading;

    RelativeLayout LayoutZhanwei;

    ImageView imageVideo;

    ImageView imageVideoPlay;

    private View view;

    private Activity activity;

    private Context context;

    private String imageUrl;

    private String videoId;

    private GameReview gameReview;

    private Topic topic;

    public View getView() {
        return view;
    }

    public static VideoPlayerWidget builder(Activity activity, Context mContext) {

        VideoPlayerWidget videoPlayerWidget = new VideoPlayerWidget();
        // Must precede SetView, which derives the thumbnail height from frameWidth; activity and
        // context are needed only later, at tap time.
        videoPlayerWidget.frameWidth = UserUtils.getVisibleDisplayFrameWidth(activity);
        videoPlayerWidget.SetView(LayoutInflater.from(mContext).inflate(R.layout.widget_video_player, null));
        videoPlayerWidget.activity = activity;
        videoPlayerWidget.context = mContext;
        return videoPlayerWidget;
    }

    public void SetView(View view) {
        this.view = view;
        vedioWebView = (WebView) view.findViewById(R.id.vedioWebView);
        vedioLoading = (LinearLayout) view.findViewById(R.id.vedioLoading);
        imageVideo = (ImageView) view.findViewById(R.id.imageVideo);
        imageVideoPlay = (ImageView) view.findViewById(R.id.imageVideoPlay);
        LayoutZhanwei = (RelativeLayout) view.findViewById(R.id.LayoutZhanwei);
        // Keeps a 16:9 thumbnail using integer division: a width of 1080 gives 1080 * 9 / 16 =
        // 607.
        int height = frameWidth * 9 / 16;
        imageVideo.getLayoutParams().height = height;
        imageVideoPlay.setOnClickListener(onClickListener);
    }

    private final String TAG = "VideoPlayerWidget";

    /**
     * Hides the placeholder layout when the page finishes or fails; a failure also shows a generic
     * error toast.
     */
    public class VideoWebViewClient extends WebViewClient {

        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LayoutZhanwei.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LayoutZhanwei.setVisibility(View.GONE);
            ToastUtil.show(R.string.error_message);
        }
    }

    /**
     * Acts only once bindTopic has set topic, so with bindImage alone a tap does nothing. A
     * provider URL comes first and opens the web page screen with the title and auth flag. Failing
     * that, a videoId opens the full-screen player, and with neither a no-resource toast appears.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                if (topic != null) {
                    if (!TextUtils.isEmpty(topic.getVideo().getProviderVideoUrl())) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", topic.getVideo().getTitle());
                        intent.putExtra("stringUrl", topic.getVideo().getProviderVideoUrl());
                        intent.putExtra("is_video", true);
                        intent.putExtra("authRequired", YesNo.yes);
                        activity.startActivity(intent);
                    } else if (!TextUtils.isEmpty(videoId)) {
                        Intent intent = new Intent(activity, VideoPlayerFullActivity.class);
                        intent.putExtra("videoId", videoId);
                        activity.startActivity(intent);
                    } else {
                        ToastUtil.show(R.string.text_video_no_resource);
                    }
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                ToastUtil.show(R.string.text_video_fail);
            }
        }
    };

    /**
     * Shows the play button and loads the thumbnail when imageUrl is non-null; the stored videoId
     * reaches the tap handler only once a topic is bound.
     */
    public VideoPlayerWidget bindImage(String imageUrl, String videoId) {
        this.imageUrl = imageUrl;
        this.videoId = videoId;
        imageVideoPlay.setVisibility(View.VISIBLE);
        vedioLoading.setVisibility(View.GONE);
        if (imageUrl != null) {
            AliImage.load(imageUrl).into(imageVideo);
        }
        return this;
    }

    public VideoPlayerWidget bindTopic(Topic topic) {
        this.topic = topic;
        // A missing thumbnail image leaves imageUrl null, so no load starts and imageVideo keeps
        // whatever it showed.
        this.imageUrl = topic.getVideo().getThumbnailImage() == null ? null : topic.getVideo().getThumbnailImage().getUrl();
        this.videoId = topic.getVideo().getVideoId();
        imageVideoPlay.setVisibility(View.VISIBLE);
        vedioLoading.setVisibility(View.GONE);
        if (imageUrl != null) {
            AliImage.load(imageUrl).into(imageVideo);
        }
        return this;
    }

    /**
     * Switches to inline playback: shows the loading view, hides the play button, and enables
     * JavaScript, DOM storage and multiple windows. It then loads the base URL plus "videoPlayer/"
     * plus the id, so id abc loads <base>videoPlayer/abc.
     */
    public VideoPlayerWidget bindVideo(String videoId) {
        try {
            vedioLoading.setVisibility(View.VISIBLE);
            imageVideoPlay.setVisibility(View.GONE);
            WebSettings ws = vedioWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setLoadWithOverviewMode(true);
            ws.setDomStorageEnabled(true);
            ws.setSupportMultipleWindows(true);
            VideoWebViewClient videoWebViewClient = new VideoWebViewClient();
            vedioWebView.setWebViewClient(videoWebViewClient);
            this.videoId = videoId;
            vedioWebView.loadUrl(ApiConfig.apiBaseUrl + "videoPlayer/" + videoId);
        } catch (Exception e) {
            // Any failure during setup hides the whole widget instead of propagating.
            view.setVisibility(View.GONE);
        }
        return this;

    }

    /**
     * Call once when the host is destroyed. The client is cleared before destroy so the
     * placeholder handlers here no longer run, and the WebView cannot be used afterwards.
     */
    public void onDestroy() {
        vedioWebView.removeAllViews();
        vedioWebView.setWebViewClient(null);
        vedioWebView.destroy();
    }
}
