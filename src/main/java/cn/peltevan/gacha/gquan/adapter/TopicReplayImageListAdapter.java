/*
 * Shows the images attached to a reply. The context, screen width and maxWidth are filled lazily
 * on the first bind and cached in fields. Each bind loads either a GIF, showing the GIF badge, or
 * a still image through Glide. It then stores the list and the position string in the holder. The
 * holder's click listener, set once in its constructor, reads those fields when tapped, so a
 * recycled holder reports its latest bind. setData reads the list's size, so it needs a non-null
 * list.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import rx.functions.Func2;

public class TopicReplayImageListAdapter extends RecyclerView.Adapter {
    public List<Media> data;
    int maxWidth;
    int screenWidth;
    Context context;
    private Func2<List<Media>, String, Void> onCallback;
    /**
     * Stays -1 unless the float constructor runs, which stores half its argument, e.g. 20 gives
     * 10.
     */
    private float totalMargin = -1;
    int mediaSize;

    public TopicReplayImageListAdapter() {
    }

    public TopicReplayImageListAdapter(float totalMargin) {
        this.totalMargin = totalMargin / 2;
    }

    private static TopicReplayImageListAdapter topicReplayImageListAdapter;

    /**
     * Returns the static instance if one is set, otherwise a new adapter.
     */
    public static TopicReplayImageListAdapter getInstance() {
        return topicReplayImageListAdapter == null ? new TopicReplayImageListAdapter() : topicReplayImageListAdapter;
    }

    public void setOnCallback(Func2<List<Media>, String, Void> onCallback) {
        this.onCallback = onCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_reply_image_item, parent, false);
        return new DebounceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DebounceViewHolder debounceViewHolder = ((DebounceViewHolder) holder);
        Media media = data.get(position);
        // All three values are computed once and reused by later binds.
        if (context == null) {
            context = debounceViewHolder.imageRelativeLayout.getContext();
        }
        if (screenWidth == 0) {
            screenWidth = DisplayUtil.getScreenWidth();
        }
        if (maxWidth == 0) {
            // Screen width less 10 dp, e.g. 1080 - 30 = 1050 at density 3.
            maxWidth = screenWidth - DisplayUtil.dp2px(10);
        }
        ViewGroup.LayoutParams layout = debounceViewHolder.imageRelativeLayout.getLayoutParams();
        RelativeLayout.LayoutParams senderImageLayoutParams = (RelativeLayout.LayoutParams) debounceViewHolder.multiImageIv.getLayoutParams();
        String link = media.getUrl();
        LogUtil.d("-----topicReplayImageList link is " + link);
        // With an empty or null link, nothing is loaded and the holder's stored list and position
        // are not updated.
        if (!TextUtils.isEmpty(link)) {

            // The MIME type is compared in lower case, so "IMAGE/GIF" also counts as a GIF.
            if (media.getMimeType().toLowerCase().equals("image/gif")) {
                // 加载动图
                debounceViewHolder.multiGif.setVisibility(View.VISIBLE);

                // GIFs load as animations, and Glide picks the disk cache strategy automatically.
                Glide.with(context).asGif().load(link).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into(debounceViewHolder.multiImageIv);
            } else {
                // The badge has to be hidden again, because the holder may have shown a GIF
                // before.
                debounceViewHolder.multiGif.setVisibility(View.GONE);
                Glide.with(context).load(link).into(debounceViewHolder.multiImageIv);
            }

            // Stores the bind position for the click callback. getAdapterPosition would return
            // NO_POSITION (-1) while a layout update is pending.
            debounceViewHolder.setPosition(String.valueOf(position));
            debounceViewHolder.setData(data);

        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<Media> data) {
        this.data = data;
        // Keeps the item count at the time of the call; a null list throws here.
        this.mediaSize = data.size();
        notifyDataSetChanged();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28
        // px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * An inner class, so the click listener can reach the adapter's onCallback. The callback is
     * read at tap time, so one set after the holders were created is still used.
     */
    class DebounceViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout imageRelativeLayout;
        ImageView multiImageIv;
        ImageView multiGif;
        List<Media> data;
        String position;

        public List<Media> getData() {
            return data;
        }

        public void setData(List<Media> data) {
            this.data = data;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public DebounceViewHolder(View view) {
            super(view);

            this.imageRelativeLayout = view.findViewById(R.id.imageRelativeLayout);
            this.multiImageIv = view.findViewById(R.id.multiImageIv);
            this.multiGif = view.findViewById(R.id.multiGif);

            // Set once per holder; it uses whatever list and position the last bind stored.
            imageRelativeLayout.setOnClickListener(v -> {
                if (onCallback != null) {
                    onCallback.call(data, position);
                }
            });

        }

    }
}
