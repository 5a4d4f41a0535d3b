/*
 * Inflates a video-link input form, fills its explanation text with the supported site names from
 * the cached config, and exposes the entered URL. builder inflates the layout and calls SetView,
 * which must run before any other method because it looks up the views. saveVideo and
 * restoreVideoInfo store and reload the URL through SpUtil preferences.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.VideoSite;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;

import java.util.ArrayList;

public class PublishVideoWidget {

    EditText textVideoUrl;

    TextView text_video_explain;

    private View view;

    public static PublishVideoWidget builder(Context context) {
        PublishVideoWidget publishFaceWidget = new PublishVideoWidget();
        publishFaceWidget.SetView(LayoutInflater.from(context).inflate(R.layout.widget_publish_video, null));
        return publishFaceWidget;
    }

    public void requestFocus() {
        if (textVideoUrl != null) {
            textVideoUrl.requestFocus();
            textVideoUrl.setSelection(textVideoUrl.getText().length());
        }
    }

    /**
     * Looks up the two views and builds the explanation text. The supported site names are joined
     * with ", " and replace the {0} placeholder in the string resource, so sites A, B and C give
     * "A, B, C". A null site list puts an empty string in place of {0}.
     */
    public void SetView(View view) {
        this.view = view;
        textVideoUrl = (EditText) view.findViewById(R.id.textVideoUrl);
        text_video_explain = (TextView) view.findViewById(R.id.text_video_explain);
        String explainText = view.getContext().getResources().getString(R.string.text_video_explain);
        ArrayList<VideoSite> videoSites = ConfigCacher.getConfig().getSupportedVideoSites();
        String strSites = "";
        if (videoSites != null) {
            int i = 0;
            for (VideoSite site : videoSites) {
                // The counter puts a separator before every name except the first.
                if (i > 0) {
                    strSites += ", ";
                }
                strSites += site.getName();
                i++;
            }
        }
        explainText = explainText.replace("{0}", strSites);
        text_video_explain.setText(explainText);
    }

    public String getVideo() {
        return textVideoUrl.getText().toString().trim();
    }

    /**
     * Same result as getVideo(); the context is not used.
     */
    public String getVideo(Context mContext) {
        return textVideoUrl.getText().toString().trim();
    }

    public void saveVideo(Context mContext) {
        SpUtil.getSp().putBoolean("key_saved_video", true);
        // The URL is trimmed before it is stored, matching what getVideo returns.
        SpUtil.getSp().putString("key_video_url", textVideoUrl.getText().toString().trim());
    }

    public void restoreVideoInfo(Context mContext) {
        // Reads only the URL and does not check the saved flag; an absent key gives an empty
        // field.
        String videoPath = SpUtil.getSp().getString("key_video_url", "");
        textVideoUrl.setText(videoPath);
    }

    public void setVideo(String url) {
        textVideoUrl.setText(url);
    }

    public void toParentView(LinearLayout layout) {
        layout.addView(view);
    }
}
