/*
 * Displays a cover image taken from the in-memory bitmap cache. onCreateView inflates the layout
 * and finds the ImageView. loadImgUrl then looks up the url in the BitmapHelper cache, falling
 * back to a default bitmap that is decoded from a drawable and cached under KEY_DEF. loadImgBitmap
 * sets a bitmap only when it is non-null, not recycled, and the ImageView exists.
 */
package cn.peltevan.gacha.gululive.view.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.BitmapHelper;

/**
 * <p>封面fragment</p>
 *
 */

public class LiveCoverFragment extends Fragment{

    /**
     * Null until onCreateView runs; loadImgBitmap checks for that before using it.
     */
    private ImageView imageView;
    private String TAG = "CameraLiveLoadFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_before_cover, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.img_camera_load);
    }

    /**
     * 加载图片 根据图片地址加载本地内存中的图片
     * @param url
     */
    public void loadImgUrl(String url) {
        if (!TextUtils.isEmpty(url) || imageView != null) {
            Bitmap bitmap = BitmapHelper.getInstance().getBitmapFromMemCache(url);
            if (bitmap != null) {
                LogUtil.d("--------getBitmap from save");
                loadImgBitmap(bitmap);
            } else {
                // On a cache miss the shared default bitmap is tried next, so the drawable is
                // decoded only when no default is cached yet.
                bitmap = BitmapHelper.getInstance().getBitmapFromMemCache(BitmapHelper.KEY_DEF);
                LogUtil.d("----loadImageUrl bitmap is " + bitmap);
                if (bitmap == null) {
                    bitmap= BitmapHelper.readBitMap(getContext(),R.drawable.bg_gas);
                    // Caching the decoded default lets later misses reuse it instead of reading
                    // the drawable again.
                    BitmapHelper.getInstance().addBitmapToMemoryCache(BitmapHelper.KEY_DEF,bitmap);
                }
                loadImgBitmap(bitmap);
            }
        }

    }

    /**
     * 加载图片位图
     * @param bitmap
     */
    private void loadImgBitmap(Bitmap bitmap) {
        // Drawing a recycled bitmap throws, so recycled bitmaps are skipped along with null ones.
        if (bitmap != null && imageView != null && !bitmap.isRecycled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
