/*
 * Shows one picture from a link passed in the arguments, with a progress bar until Glide finishes.
 * Links ending in .gif load as animated GIFs straight into the PhotoView; anything else loads as a
 * bitmap that is scaled to fill the screen width. ButterKnife binds the views when the view is
 * created and unbinds them when it is destroyed, which is why every callback checks the progress
 * bar for null.
 */
package cn.peltevan.gacha.common.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import uk.co.senab.photoview.PhotoView;

public class PictureShowFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.photo)
    PhotoView mPhoto;
    @BindView(R.id.load_progress)
    ProgressBar mPbLoad;

    /**
     * The link is stored under the key that onViewCreated reads back.
     */
    public static PictureShowFragment newInstance(String link) {
        Bundle bundle = new Bundle();
        bundle.putString("link", link);
        PictureShowFragment fragment = new PictureShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_show, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shown from inflation until a load callback hides it.
        mPbLoad.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        String link = (String) getArguments().get("link");
        loadImage(link);
    }

    private void loadImage(String link) {
        // The match is case-sensitive, so a link ending in .GIF takes the bitmap path.
        if (link.endsWith(".gif")) {
            // Requests use the application context, so they are not stopped with the fragment and
            // their callbacks may run after the views are unbound.
            Glide.with(getContext().getApplicationContext())
                    .asGif().load(link)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .listener(getGifListener())
                    .into(mPhoto);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .asBitmap().load(link)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            toFillScreenWidth(resource);
                            if (mPbLoad != null) {
                                mPbLoad.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (mPbLoad != null) {
                                mPbLoad.setVisibility(View.GONE);
                            }
                            NewToast.show(R.string.image_tips_load_failure, false);
                        }
                    });
        }
    }

    private RequestListener<GifDrawable> getGifListener() {
        return new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mPbLoad != null) {
                    mPbLoad.setVisibility(View.GONE);
                }
                // Returning false lets Glide still deliver the GIF to the PhotoView target.
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                NewToast.show("图片加载出错", false);
                if (mPbLoad != null) {
                    mPbLoad.setVisibility(View.GONE);
                }
                // Returning false lets Glide run the target's own failure handling after the
                // toast.
                return false;
            }
        };
    }

    /**
     * Scales from the top-left corner so the bitmap width matches the screen width, e.g. a
     * 540-pixel-wide bitmap on a 1080-pixel screen gets scale 2.0.
     */
    private void toFillScreenWidth(Bitmap resource) {
        try {
            int width = DisplayUtil.getScreenWidth();
            float scale = width * 1.0f / resource.getWidth() * 1.0f;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale, 0, 0);
            mPhoto.setImageBitmap(resource);
            mPhoto.setDisplayMatrix(matrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when the view was never created; unbinding clears the view fields that the
        // callbacks check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
