/*
 * Backs a publish screen's photo grid: up to nine photo paths or URLs, each with a close button
 * and an upload badge, then one trailing add cell. Tapping the add cell registers a result
 * callback on the hosting activity, which must implement IActivityResult, and opens a multi-picker
 * whose paths come back into addData. Glide loads each photo as a bitmap, scaled to 100 dp and
 * shown only if the holder still shows that path; a failed load removes the path. Badges follow
 * uploadFinishedMap, filled by setUploadStatus.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.IActivityResult;
import cn.peltevan.gacha.gquan.util.BitmapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.crosswall.photo.pick.PickConfig;
import me.crosswall.photo.pick.util.UriUtil;

import rx.functions.Func1;
import rx.functions.Func3;

public class PhotosAdaper extends RecyclerView.Adapter {
    protected static final int TYPE_ITEM = 0;
    protected static final int TYPE_FOOTER = 1;
    Func1<String, Void> onImageClickListener;
    Func1<String, Void> onImageDeleteClickListener;
    /**
     * Upload state keyed by path string, written by setUploadStatus; a true value shows the badge
     * when that path is bound.
     */
    Map<String, Boolean> uploadFinishedMap = new HashMap<>();
    Func1<List<String>, Void> imageListSelectListener;
    /**
     * Paths in display order; addData skips duplicates and stops at nine, and getData hands out
     * this live list.
     */
    private ArrayList<String> data = new ArrayList<>();
    private Activity activity;
    /**
     * Becomes true once the add cell registers its activity callback, or when setPickPic sets it;
     * read through isToPickPic.
     */
    private boolean toPickPic;

    public PhotosAdaper(Activity activity) {
        this.activity = activity;
    }

    public void setOnImageClickListener(Func1<String, Void> onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public void setOnImageDeleteClickListener(Func1<String, Void> onImageDeleteClickListener) {
        this.onImageDeleteClickListener = onImageDeleteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        RecyclerView.ViewHolder holder;
        // Both types inflate the same item layout; AddViewHolder then swaps in the add icon and
        // hides the close button.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .widget_publish_photo_item, parent, false);
            holder = new AddViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .widget_publish_photo_item, parent, false);
            holder = new PhotosAdaper.ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) holder;
            // Nine photos fill positions 0 to 8, so the add cell sits at 9 and is hidden; with
            // three photos it sits at 3 and stays visible.
            if (position >= 9) {
                addViewHolder.imgPhoto.setVisibility(View.GONE);
            } else
                addViewHolder.imgPhoto.setVisibility(View.VISIBLE);

        } else if (holder instanceof PhotosAdaper.ViewHolder) {
            try {
                final ViewHolder viewHolder = (ViewHolder) holder;
                final String photo = data.get(position);
                // Recording the path on the holder lets the asynchronous load below check that a
                // recycled holder has not been rebound to another photo.
                viewHolder.setPhoto(photo);
                final Uri uri;
                // Web URLs are parsed as is; any other string is taken as a local file path and
                // turned into a file-scheme Uri.
                if (photo.startsWith("http://") || photo.startsWith("https://")) {
                    uri = Uri.parse(photo);
                } else {
                    uri = UriUtil.generatorUri(photo, "file");
                }

                // Posting queues the Glide request on the view's message queue, so it starts after
                // this bind returns.
                viewHolder.imgPhoto.post(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(viewHolder.itemView.getContext())
                                .asBitmap()
                                .load(uri)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.icon_photo_nor)
                                        .error(R.drawable.icon_photo_nor))
                                .thumbnail(0.3f)
                                .into(new SimpleTarget<Bitmap>() {

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The bitmap is scaled to a 100 dp by 100 dp box; it is
                                        // dropped if scaling gives null or the holder now shows a
                                        // different path.
                                        int imageViewWidth = DisplayUtil.dp2px(100);
                                        int imageViewHeight = DisplayUtil.dp2px(100);
                                        Bitmap bitmap = BitmapHelper.scaledBitmapByWidth(resource, imageViewWidth, imageViewHeight);
                                        if (bitmap != null && photo.equals(viewHolder.getPhoto())) {
                                            viewHolder.imgPhoto.setImageBitmap(bitmap);
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        // Removes the failed path only if the holder is still
                                        // bound, its position is in range and still holds that
                                        // path, so a stale failure cannot delete another photo.
                                        int pos = viewHolder.getAdapterPosition();
                                        if (pos == RecyclerView.NO_POSITION || pos >= data.size()
                                                || !photo.equals(data.get(pos))) {
                                            return;
                                        }
                                        data.remove(pos);
                                        notifyItemRemoved(pos);
                                        // Example: with five photos a failure at position 2 leaves
                                        // four, so getItemCount() is 5 and positions 2 to 4, add
                                        // cell included, are rebound.
                                        notifyItemRangeChanged(pos, getItemCount() - pos);

                                    }
                                });
                    }
                });
                // Items with no recorded status hide the badge.
                if (uploadFinishedMap.containsKey(photo)) {
                    viewHolder.textUploadFinished.setVisibility(uploadFinishedMap.get(photo) ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.textUploadFinished.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                Log.e("PhotosAdaper", "onBindViewHolder: " + ex.getMessage(), ex);
            }

        }

    }

    /**
     * Adds only while fewer than nine paths are held, skipping any already present. Example: with
     * seven held and four new ones offered, two are added and the loop stops at nine. With nine
     * held nothing changes and no refresh is sent.
     */
    public void addData(List<String> list) {
        if (data.size() < 9) {
            for (String str : list) {
                if (data.contains(str)) {
                    continue;
                }
                data.add(str);
                if (data.size() >= 9) {
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first equal path and refreshes the whole list, even if the path was absent.
     */
    public void removeData(String item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void setUploadStatus(String item, boolean finish) {
        // The status is kept even for a path not in the list, so it applies if that path is added
        // later.
        uploadFinishedMap.put(item, finish);
        notifyDataSetChanged();
    }

    public ArrayList<String> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell, so an empty list still shows one item.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int itemCount = getItemCount();
        return position + 1 == itemCount ? TYPE_FOOTER : TYPE_ITEM;
    }

    public void setPickPic(boolean pickPic) {
        toPickPic = pickPic;
    }

    public void setImageListSelectListener(Func1<List<String>, Void> imageListSelectListener) {
        this.imageListSelectListener = imageListSelectListener;
    }

    public boolean isToPickPic() {
        return toPickPic;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        ImageView imgClose;
        TextView textUploadFinished;
        /**
         * Path this holder was last bound to, compared by the Glide callbacks before touching the
         * view.
         */
        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            imgClose = (ImageView) itemView.findViewById(R.id.imgClose);
            textUploadFinished = (TextView) itemView.findViewById(R.id.textUploadFinished);

            imgClose.setVisibility(View.VISIBLE);
            textUploadFinished.setVisibility(View.GONE);

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the path at the holder's current adapter position to the click
                    // listener.
                    int pos = getAdapterPosition();
                    if (onImageClickListener != null) onImageClickListener.call(data.get(pos));
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item. After removal the
                    // full refresh also brings back the add cell when the count drops below nine.
                    if (pos == RecyclerView.NO_POSITION) return;
                    data.remove(pos);
                    notifyDataSetChanged();
                }
            });

        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPhoto;
        ImageView imgClose;

        /**
         * Per holder, so a newly created add cell registers the activity callback again on its
         * first tap.
         */
        private boolean isActivityCallbackSeted = false;

        public AddViewHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.imgPhoto);
            imgClose = (ImageView) itemView.findViewById(R.id.imgClose);
            imgPhoto.setImageResource(R.drawable.addphoto);
            imgClose.setVisibility(View.GONE);
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is set before the picker starts so the picker's result has a
                    // receiver; the picker is told the current photo count alongside the cap of
                    // nine.
                    if (!isActivityCallbackSeted) setActivityResultCallBack(activity);
                    new PickConfig.Builder(activity)
                            .pickMode(PickConfig.MODE_MULTIP_PICK)
                            .maxPickSize(9)
                            .showGif(true)
                            .spanCount(3)
                            .checkImage(true)
                            .setExistPicCount(getData().size())
                            .useCursorLoader(false)
                            .toolbarColor(R.color.gulu_colorNavBg)
                            .build()
                            .startPick();
                }
            });
        }

        /**
         * Casting to IActivityResult throws ClassCastException for an activity that does not
         * implement it; toPickPic becomes true before the callback is registered.
         */
        public void setActivityResultCallBack(Activity activity) {
            toPickPic = true;
            isActivityCallbackSeted = true;
            ((IActivityResult) activity).setCallActivityResult(new Func3<Integer, Integer, Intent, Void>() {
                @Override
                public Void call(Integer requestCode, Integer resultCode, Intent intent) {
                    // result of the multi-pick started above
                    if (requestCode == 10607 && intent != null) {
                        // Picked paths go through addData, which drops duplicates and anything
                        // past nine, but imageListSelectListener receives the full picked list.
                        List<String> list = intent.getStringArrayListExtra("extra_string_array_list");
                        ArrayList<String> pick = (ArrayList<String>) list;
                        addData(pick);

                        if (imageListSelectListener != null) {
                            imageListSelectListener.call(pick);
                        }
                    }
                    return null;
                }
            });
        }
    }
}
