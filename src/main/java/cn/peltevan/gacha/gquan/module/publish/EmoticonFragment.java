/*
 * Shows one page of emoticons as a four-column grid and reports a tapped emoticon, as an
 * x-emoticon markup string, to a callback shared by all instances. newInstance puts the item list
 * into the argument Bundle and onCreate reads it back, so the list comes back when the fragment is
 * re-created. Binding an item builds its markup, sizes the icon to a quarter of the screen width
 * minus 80dp, and shows a cached PNG from external storage if one exists. Otherwise it downloads a
 * sized variant with Glide and passes the bitmap to ImageUtils.savePicture.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.EmoticonProductItem;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.ImageUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import rx.functions.Func1;

public class EmoticonFragment extends BaseFragment {
    RecyclerView recyclerView;
    private List<EmoticonProductItem> data;
    /**
     * Static, so one setCallback call applies to every EmoticonFragment, including holders bound
     * later. While it is null, taps do nothing.
     */
    static Func1<String, Void> mCallback;

    public static void setCallback(Func1<String, Void> callback) {
        mCallback = callback;
    }

    public static EmoticonFragment newInstance(List<EmoticonProductItem> data) {
        EmoticonFragment emoticonFragment = new EmoticonFragment();
        Bundle args = new Bundle();
        // The cast requires the passed list to be Serializable at runtime, for example an
        // ArrayList; any other list makes it throw ClassCastException.
        args.putSerializable("data", (Serializable) data);
        emoticonFragment.setArguments(args);
        return emoticonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, data stays null and getItemCount returns 0, so the grid is empty.
            data = (List<EmoticonProductItem>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_emoticon, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The span count of 4 matches the divide-by-4 in initItemView's icon width.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        EmoticonItemAdapter adapter = new EmoticonItemAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }


    class EmoticonItemAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoticon, parent, false);
            return new EmoticonItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EmoticonItemViewHolder itemViewHolder = (EmoticonItemViewHolder) holder;
            // A null item skips initItemView, so the recycled holder keeps the previous item's
            // image, text and sendMessage.
            EmoticonProductItem itemData = data.get(position);
            if (itemData != null) {
                itemViewHolder.initItemView(itemData);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        class EmoticonItemViewHolder extends RecyclerView.ViewHolder {
            ImageView ivEmoticonIcon;
            TextView tvEmoticonName;
            private EmoticonProductItem data;
            private String sendMessage;
            private String fileName;

            EmoticonItemViewHolder(View view) {
                super(view);
                ivEmoticonIcon = (ImageView) view.findViewById(R.id.iv_emoticon_icon);
                tvEmoticonName = (TextView) view.findViewById(R.id.tv_emoticon_name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            // This sends whatever initItemView last built for this holder. It is
                            // null until the first bind.
                            mCallback.call(sendMessage);
                        }
                    }
                });
            }

            private void initItemView(EmoticonProductItem itemData) {
                data = itemData;
                // Example: id "a:b", image URL U and text "smile" give <x-emoticon data-id="a:b"
                // data-link="U">[smile]</x-emoticon>.
                sendMessage = "<x-emoticon data-id=\"" + data.getId() + "\" " + "data-link=\"" + data.getImage().getUrl() + "\">[" + data.getText() + "]</x-emoticon>";
                Log.i("--sendMessage", sendMessage);

                int screenWidth = DisplayUtil.getScreenWidth();
                // Example: a 1080px screen where dp2px(80) is 240 gives (1080 - 240) / 4 = 210px.
                // The icon is square, and integer division drops any remainder.
                int imgWidth = (screenWidth - DisplayUtil.dp2px(80)) / 4;
                int imgHeight = imgWidth;
                ivEmoticonIcon.getLayoutParams().width = imgWidth;
                ivEmoticonIcon.getLayoutParams().height = imgHeight;
                tvEmoticonName.setText(data.getText());
                StringBuffer sb = new StringBuffer(data.getImage().getUrl());
                // With the 210px example, the load URL is the image URL followed by
                // "@210w_210h.png".
                String loadUrl = sb.append("@").append(imgWidth).append("w").append("_").append(imgHeight).append("h").append(".png").toString();
                // 把id中的冒号换成下划线作为缓存文件名
                String dataId = itemData.getId();
                // The id must contain a colon. Only the first colon becomes an underscore, so
                // "a:b" gives "a_b.png". With no colon, indexOf returns -1 and substring throws.
                fileName = dataId.substring(0, dataId.indexOf(":")) + "_" + dataId.substring(dataId.indexOf(":") + 1) + ".png";
                // The cache lookup is the "Gulu" directory under external storage. The file is
                // decoded synchronously during the bind.
                File saveDir = new File(Environment.getExternalStorageDirectory(), "Gulu");
                File file = new File(saveDir,fileName);
                if (file.exists()) {
                    Bitmap bitmap = ImageUtils.filePathToBitmap(file.getAbsolutePath());
                    ivEmoticonIcon.setImageBitmap(bitmap);
                } else {
                    // The finals are captured for the asynchronous callback because the holder's
                    // own fields change when it is rebound.
                    final String saveName = fileName;
                    final EmoticonProductItem boundItem = itemData;
                    Glide.with(itemView.getContext()).asBitmap()
                            .load(loadUrl)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                                        transition) {
                                    // Holders are recycled. If this holder was rebound before the
                                    // download finished, data no longer equals boundItem and the
                                    // bitmap is not shown. It is still saved under the original
                                    // item's file name.
                                    if (data == boundItem) {
                                        ivEmoticonIcon.setImageBitmap(resource);
                                    }
                                    ImageUtils.savePicture(resource, saveName);
                                }
                            });
                }
            }
        }
    }
}
