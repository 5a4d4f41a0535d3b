/*
 * Shows at most one audio attachment: one row while a Media is set, otherwise none. Each bind
 * tears down the previous AudioPlayerWidget, builds a new one from the media URL, its length and
 * the activity's visible display width, then adds its view to the row. Only one widget is held at
 * a time, and release destroys it. The width comes from the activity given to setActivity.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.widget.AudioPlayerWidget;

import java.util.List;

public class TopicFeedAudioAdapter extends RecyclerView.Adapter {
    private Media data;

    public Media getData() {
        return data;
    }

    /**
     * Replacing the media rebinds the row, which rebuilds the player widget.
     */
    public void setData(Media data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;
    private AudioPlayerWidget audioPlayerWidget;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.widget_topic_audio_item, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            AudioViewHolder videoViewHolder = (AudioViewHolder) holder;
            // The second entry of the media's size list is taken as the audio length. A missing
            // entry or unset data throws, and the catch below logs it.
            double audioLength = data.getSize().get(1);
            // The old widget's view is removed and the widget destroyed before a new one is built,
            // so a rebind does not leave two players.
            if (audioPlayerWidget != null) {
                videoViewHolder.feedAudioLinearLayout.removeView(audioPlayerWidget.getView());
                audioPlayerWidget.onDestroy();
            }
            audioPlayerWidget = AudioPlayerWidget.builder(holder.itemView.getContext())
                    .bind(data.getUrl(), audioLength, UserUtils.getVisibleDisplayFrameWidth(activity));
            videoViewHolder.feedAudioLinearLayout.addView(audioPlayerWidget.getView());
            LogUtil.d("---audioPlayer Widget is " + audioPlayerWidget);
        } catch (Exception e) {
            Log.e("gquan", e.toString(), e);
        }
    }

    @Override
    public int getItemCount() {
        // One row while media is set, none otherwise.
        return data == null ? 0 : 1;
    }

    public void release() {
        if (audioPlayerWidget != null)
            audioPlayerWidget.onDestroy();
    }

    static class AudioViewHolder extends RecyclerView.ViewHolder {
        LinearLayout feedAudioLinearLayout;
        List<Media> data;

        public List<Media> getData() {
            return data;
        }

        public void setData(List<Media> data) {
            this.data = data;
        }

        public AudioViewHolder(View itemView) {
            super(itemView);
            feedAudioLinearLayout = (LinearLayout) itemView.findViewById(R.id.feed_audio_card_view);
        }
    }
}
