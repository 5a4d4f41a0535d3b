/*
 * Shows up to two thumbnails from a topic's media list in a RecyclerView grid, with each cell
 * sized from the screen width and the total media count. When more media exist, the last visible
 * cell gets a "+N" overlay. setData stores the list and its full size, then refreshes the view.
 * getItemCount caps the count at two and writes the hidden remainder into leftCount, which
 * onBindViewHolder then reads for the last cell. Tapping a cell passes the whole list, and that
 * cell's position as a string, to the callback set through setOnCallback.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;

import java.util.List;

import rx.functions.Func2;

public class TopicFeedImagesAdapter extends RecyclerView.Adapter {
    public List<Media> data;
    private static TopicFeedImagesAdapter topicFeedImagesAdapter;
    /**
     * Called with the full media list and the tapped position as a decimal string; its return
     * value is ignored.
     */
    private Func2<List<Media>, String, Void> onCallback;
    private float totalMargin = -1;
    /**
     * Full list size recorded by setData rather than the capped item count, so a list of five
     * still picks the two-column cell size.
     */
    int mediaSize;
    Context context;
    int screenWidth;
    /**
     * Number of media beyond the two shown, written as a side effect of getItemCount.
     */
    int leftCount;

    public TopicFeedImagesAdapter(float margin) {
        totalMargin = margin / 2;
    }

    public TopicFeedImagesAdapter() {

    }


    /**
     * Returns the stored static adapter when one exists, otherwise a new adapter built with the
     * no-margin constructor.
     */
    public static TopicFeedImagesAdapter getInstance() {
        if (topicFeedImagesAdapter == null) {
            return new TopicFeedImagesAdapter();
        }
        return topicFeedImagesAdapter;
    }

    public void setOnCallback(Func2<List<Media>, String, Void> onCallback) {
        this.onCallback = onCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_topic_image_item, parent, false);
        return new DebounceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DebounceViewHolder holderDb = (DebounceViewHolder) holder;
        Media media = data.get(position);
        // Context and screen width are taken lazily from the first holder bound, with a width of 0
        // meaning it has not been measured yet.
        if (context == null) {
            context = holderDb.imageRelativeLayout.getContext();
        }
        if (screenWidth == 0) {
            screenWidth = UserUtils.getScreenWidth(holderDb.imageRelativeLayout.getContext());
        }
        String imageUrl = media.getUrl();
        // The MIME type is lowercased before comparing, so "IMAGE/GIF" also shows the GIF badge.
        if (media.getMimeType().toLowerCase().equals("image/gif")) {
            holderDb.multiGif.setVisibility(View.VISIBLE);
        } else {
            holderDb.multiGif.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams layoutParams = holderDb.imageRelativeLayout.getLayoutParams();
        // One media item gets a full-width cell minus 30dp, 180dp tall; any other count gets a
        // half-width cell. For example, at a 1080px width with dp2px(35)=105, each cell is
        // (1080-105)/2 = 487px wide and 140dp tall.
        switch (mediaSize) {
            case 1:
                layoutParams.width = screenWidth - DisplayUtil.dp2px(30);
                layoutParams.height = DisplayUtil.dp2px(180);
                break;
            case 2:
                layoutParams.width = (screenWidth - DisplayUtil.dp2px(35)) / 2;
                layoutParams.height = DisplayUtil.dp2px(140);
            default:
                layoutParams.width = (screenWidth - DisplayUtil.dp2px(35)) / 2;
                layoutParams.height = DisplayUtil.dp2px(140);
                break;
        }

        // The holder keeps the whole list, not just the two visible items, so a tap can hand every
        // URL to the callback.
        holderDb.setData(data);
        holderDb.imageRelativeLayout.setLayoutParams(layoutParams);
        // With five media, getItemCount returns 2 and sets leftCount to 3, so position 1 shows
        // "+3".
        if (position == getItemCount() - 1 && leftCount != 0) {
            holderDb.tvLeftImageCount.setVisibility(View.VISIBLE);
            holderDb.tvLeftImageCount.setText("+" + leftCount);
        } else {
            holderDb.tvLeftImageCount.setVisibility(View.GONE);
        }

        // A failed load is logged instead of aborting the bind; the position string is stored for
        // the click handler.
        try {
            LogUtil.d(" imagetUrl =" + imageUrl);
            AliImage.load(imageUrl).into(holderDb.multiImageIv);
            holderDb.setPosition(String.valueOf(position));
        } catch (Exception e) {
            Log.e("gquan", e.toString(), e);
        }
    }


    @Override
    public int getItemCount() {
        // Example: three items give a count of 2 and a leftCount of 1; two or fewer items leave
        // leftCount as it was.
        int count = data == null ? 0 : data.size();
        if (2 < count) {
            leftCount = count - 2;
            count = 2;
        }
        return count;
    }

    /**
     * The list must be non-null here because its size is read immediately.
     */
    public void setData(List<Media> data) {
        this.data = data;
        mediaSize = data.size();
        notifyDataSetChanged();
    }

    class DebounceViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout imageRelativeLayout;
        ImageView multiImageIv;
        ImageView multiGif;
        TextView tvLeftImageCount;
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

        public DebounceViewHolder(View itemView) {
            super(itemView);
            imageRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.imageRelativeLayout);
            multiImageIv = (ImageView) itemView.findViewById(R.id.multiImageIv);
            multiGif = (ImageView) itemView.findViewById(R.id.multiGif);
            tvLeftImageCount = (TextView) itemView.findViewById(R.id.tvLeftPicNum);
            // The listener is attached once per holder and reads data and position when tapped, so
            // it reports whatever was bound last.
            imageRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCallback != null) {
                        onCallback.call(data, position);
                    }
                }
            });
        }

    }
}
