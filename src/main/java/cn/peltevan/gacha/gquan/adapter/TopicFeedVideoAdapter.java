/*
 * Shows one video thumbnail as a single-row list: the row count is 1 while a Video is set and 0
 * otherwise, so setData both fills and empties the list. Binding loads the thumbnail at screen
 * width and sets the image height to 16:9 of the visible frame width of the activity passed to
 * setActivity, so setActivity has to be called before rows are bound. The listener from setOnClick
 * is attached to the row, and any exception during binding is logged instead of thrown.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Video;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;

import java.util.List;

public class TopicFeedVideoAdapter extends RecyclerView.Adapter {
    private Video data;
    private Activity activity;
    private View.OnClickListener onClick = null;

    public void setData(Video data) {
        this.data = data;
        // The row count switches between 0 and 1 with the data, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public Video getData() {
        return data;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_video_item, parent, false);
        //创建一个ViewHolder，把view传递进去，并且返回
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            VideoViewHolder videoViewHolder = ((VideoViewHolder) holder);
            // With no thumbnail, loading is skipped, but the height below is still applied.
            if (getData().getThumbnailImage() != null) {
                String link = getData().getThumbnailImage().getUrl();
                LogUtil.d("--- video link is " + link);
                AliImage.load(link).widthPx(DisplayUtil.getScreenWidth()).into(videoViewHolder.feedVideoImage);
            }
            int maxWidth = UserUtils.getVisibleDisplayFrameWidth(activity);
            // Integer 16:9 height, e.g. a 1080 px wide frame gives 1080 * 9 / 16 = 607 px.
            int maxHeight = maxWidth * 9 / 16;
            // Changes the existing params object in place; binding runs before the row is laid
            // out, so the new height is used.
            videoViewHolder.feedVideoImage.getLayoutParams().height = maxHeight;

            if (onClick != null) {
                videoViewHolder.itemView.setOnClickListener(onClick);
            }
        } catch (Exception e) {
            Log.e("gquan", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        // Zero or one row, depending only on whether a video is set.
        return data == null ? 0 : 1;
    }

    /**
     * Holds the thumbnail and button views found in widget_topic_video_item.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView feedVideoImage;
        ImageView feedVideoBtn;
        List<Media> data;

        public List<Media> getData() {
            return data;
        }

        public void setData(List<Media> data) {
            this.data = data;
        }

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.feedVideoImage = itemView.findViewById(R.id.feed_video_image);
            this.feedVideoBtn = itemView.findViewById(R.id.feed_video_btn);
        }
    }
}
