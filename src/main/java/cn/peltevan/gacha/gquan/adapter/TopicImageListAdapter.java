/*
 * Shows a list of Media images, each with a placeholder colour parsed from the media's colour
 * string. GIFs load as animations and are not clickable. Other images load with "@.webp" appended
 * to the URL, and a tap sends the whole list and the tapped position, as a string, to the callback
 * from setOnCallback. setData does not notify the view, so the caller has to refresh the adapter
 * after changing data.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import rx.functions.Func2;

public class TopicImageListAdapter extends RecyclerView.Adapter<TopicImageListAdapter.ImageViewHolder> {
    public List<Media> data;
    LayoutInflater inflater;
    int maxWidth;
    /**
     * Receives the full media list and the tapped index as a decimal string; its return value is
     * ignored.
     */
    private Func2<List<Media>, String, Void> onCallback;
    private Context mContext;

    public void setOnCallback(Func2<List<Media>, String, Void> onCallback) {
        this.onCallback = onCallback;
    }

    public TopicImageListAdapter(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // Screen width less 28 dp.
        maxWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(28);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, final int position) {
        final Media media = data.get(position);
        int color;
        // A malformed or missing colour string falls back to the light grey #EFEFEF.
        try {
            color = Color.parseColor(media.getColor());
        } catch (Exception e) {
            color = Color.parseColor("#EFEFEF");
        }

        // The same drawable serves as both the placeholder and the error image.
        final ColorDrawable colorDrawable = new ColorDrawable(color);
        if (media.getMimeType().toLowerCase().equals("image/gif")) {
            // 加载动图
            Glide.with(holder.imageView.getContext()).asGif().load(media.getUrl()).apply(new RequestOptions().error(colorDrawable).placeholder(colorDrawable)).into(holder.imageView);
            // Views are recycled, so a holder last bound to a still image would otherwise keep
            // that image's click callback.
            holder.imageView.setOnClickListener(null);
        } else {
            Glide.with(mContext).load(media.getUrl() + "@.webp").apply(new RequestOptions().error(colorDrawable).placeholder(colorDrawable)).into(holder.imageView);
            holder.imageView.setOnClickListener(v -> {
                if (onCallback != null) {
                    // Uses the position captured at bind time, e.g. the third item reports "2".
                    onCallback.call(data, "" + position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Only stores the list; no change notification is sent.
     */
    public void setData(List<Media> data) {
        this.data = data;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageview);
        }
    }
}
