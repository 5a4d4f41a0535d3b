/*
 * Shows one image full screen from the "imgUrl" intent extra, lets the user load its full version
 * and save it to the gallery, and closes on a tap. onCreate first picks a display address with
 * getImageUrl. It then loads that address with Glide, either as an animated GIF into the PhotoView
 * or as a bitmap scaled to the screen width. The show-original button reloads the unmodified
 * imgUrl through the same two paths. The save button fetches imgUrl again and hands the result to
 * savePicture or straight to pushImage, which registers the file with the gallery. The callbacks
 * share imgUrl, attacher and handler, and the views must be bound before getImageUrl runs, since
 * it may hide a button.
 */
package cn.peltevan.gacha;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.gquan.util.Images;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowImageActivity extends BaseActivity {
    /**
     * The views below are filled by ButterKnife.bind in onCreate through
     * ShowImageActivity_ViewBinding; they are package-private so that class can assign them.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.pv_show)
    PhotoView pvShow;
    @BindView(R.id.tv_images_count)
    TextView tvImagesCount;
    @BindView(R.id.btn_show_original)
    Button btnShowOriginal;
    @BindView(R.id.btn_save_image)
    Button btnSaveImage;

    /**
     * Wraps pvShow for zoom and tap handling; it is created in onCreate before any load starts,
     * because the bitmap callbacks call update on it.
     */
    private PhotoViewAttacher attacher;
    /**
     * The full image address from the intent; every load and save in this class starts from it,
     * and nothing changes it after onCreate.
     */
    private String imgUrl;
    /**
     * Created along with the activity, so it posts to the main thread; it is used only for the
     * one-second delayed hiding of buttons.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_web_imageview);
        // Binding has to come before getImageUrl, which may hide btnShowOriginal.
        ButterKnife.bind(this);
        imgUrl = getIntent().getStringExtra("imgUrl");
        // Either imgUrl itself or a width-suffixed form of it; it is empty when imgUrl is missing,
        // and then nothing is loaded below.
        String thumbnailImgUrl = getImageUrl();
        attacher = new PhotoViewAttacher(pvShow);
        if (!TextUtils.isEmpty(thumbnailImgUrl)) {
            try {
                // Matches ".gif" anywhere after the first character, not just at the end, so an
                // address like "a.gif?x=1", which getImageUrl treats as non-GIF, still loads here
                // as a GIF.
                if (thumbnailImgUrl.indexOf(".gif") > 0) {
                    pbLoading.setVisibility(View.VISIBLE);
                    // The button stays disabled until the load succeeds or fails, so the user
                    // cannot start the full load while this one runs.
                    btnShowOriginal.setEnabled(false);
                    Glide.with(this).asGif().load(Uri.parse(thumbnailImgUrl))
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error).into(new ImageViewTarget<GifDrawable>(pvShow) {
                        // Kept so the lifecycle callbacks below can pause and resume the
                        // animation; it is null until the GIF arrives.
                        private GifDrawable resource;

                        @Override
                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                            super.onResourceReady(resource, transition);
                            //隐藏进度条
                            pbLoading.setVisibility(View.GONE);
                            this.resource = resource;
                            btnShowOriginal.setEnabled(true);
                            // Calls this target's own onStart to begin the animation at once
                            // instead of waiting for the next lifecycle start.
                            onStart();
                        }

                        @Override
                        protected void setResource(GifDrawable resource) {
                            pvShow.setImageDrawable(resource);
                        }

                        @Override
                        public void onStart() {
                            if (resource != null) {
                                resource.start();
                            }
                        }

                        @Override
                        public void onStop() {
                            if (resource != null) {
                                resource.stop();
                            }

                        }
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            pbLoading.setVisibility(View.GONE);
                            btnShowOriginal.setVisibility(View.VISIBLE);
                            btnShowOriginal.setEnabled(true);
                            ToastUtil.show(R.string.image_tips_load_failure);
                        }

                    });
                } else {
                    pbLoading.setVisibility(View.VISIBLE);
                    btnShowOriginal.setEnabled(false);
                    // SimpleTarget is not tied to a view, so onResourceReady places the bitmap on
                    // pvShow by hand.
                    Glide.with(this).asBitmap().load(Uri.parse(thumbnailImgUrl))
                            .placeholder(R.drawable.default_error)
                            .error(R.drawable.default_error).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int screenWidth = Utils.getScreenWidth(ShowImageActivity.this);
                            // This is the scale that makes the bitmap exactly screen-wide; for
                            // example, a 1080-pixel screen and a 540-pixel bitmap give 2.0. The
                            // same value goes on both axes, so the aspect ratio holds.
                            float radio = (screenWidth * 1.0f / resource.getWidth()) * 1.0f;
                            Matrix matrix = new Matrix();
                            // The scale is anchored at the top-left corner, so the image grows
                            // right and down from the view's origin.
                            matrix.postScale(radio, radio, 0, 0);
                            LogUtil.d("-121-2222-radio is " + radio);
                            pvShow.setImageBitmap(resource);
                            // Lets the attacher recompute its state for the newly set bitmap; the
                            // matrix is set after it, as both reset it.
                            attacher.update();
                            pvShow.setDisplayMatrix(matrix);
                            pbLoading.setVisibility(View.GONE);
                            btnShowOriginal.setEnabled(true);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            pbLoading.setVisibility(View.GONE);
                            btnShowOriginal.setVisibility(View.VISIBLE);
                            btnShowOriginal.setEnabled(true);
                            ToastUtil.show(R.string.image_tips_load_failure);
                        }
                    });
                }
            } catch (Exception ex) {
                Log.e("images show", "onLogoAnimFinish: ", ex);
            }
        }
        // Saves from imgUrl, not from the possibly width-suffixed display address, so the full
        // image is fetched even when a reduced one is shown.
        btnSaveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    ToastUtil.show(R.string.gulu_gquan_image_tips_saving);
                    String saveUri = imgUrl;
                    Log.i("TopicImagesShowFragment", "saveUri: " + saveUri);
                    // Only an address ending exactly in ".gif" is downloaded as a file by
                    // Images.DownloadImage; any other address is decoded to a bitmap and
                    // re-encoded as JPEG by savePicture.
                    if (saveUri.endsWith(".gif")) {
                        Images.DownloadImage(ShowImageActivity.this, saveUri, new Func1<String, Void>() {
                            @Override
                            public Void call(String path) {
                                // A null path means nothing was saved: no file is registered and
                                // the save button stays visible.
                                if (path != null) {
                                    btnSaveImage.setEnabled(true);
                                    pushImage(new File(path));
                                }
                                return null;
                            }
                        });
                    } else {
                        Glide.with(ShowImageActivity.this).asBitmap().load(Uri.parse(saveUri)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                btnSaveImage.setEnabled(true);
                                savePicture(resource);
                            }
                        });
                    }
                }
            }
        });

        // Loads the unmodified imgUrl in place of the shown version; the button is disabled first,
        // so repeated taps cannot start parallel loads.
        btnShowOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnShowOriginal.setText(getResources().getString(R.string.image_tips_load_original_loading));
                btnShowOriginal.setEnabled(false);
                if (!TextUtils.isEmpty(imgUrl)) {
                    try {
                        String originUri = imgUrl;
                        Log.i("TopicImagesShowFragment", "original mLoadUrl: " + originUri);
                        if (originUri.indexOf(".gif") > 0) {
                            pbLoading.setVisibility(View.VISIBLE);
                            Glide.with(ShowImageActivity.this).asGif().load(Uri.parse(originUri))
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .placeholder(R.drawable.default_error)
                                    .error(R.drawable.default_error).into(new ImageViewTarget<GifDrawable>(pvShow) {
                                private GifDrawable resource;

                                @Override
                                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                    super.onResourceReady(resource, transition);
                                    //隐藏进度条
                                    pbLoading.setVisibility(View.GONE);
                                    // After success the button stays disabled with the finished
                                    // text, and it is hidden one second later.
                                    btnShowOriginal.setEnabled(false);
                                    btnShowOriginal.setText(getResources().getString(R.string.viewimage_finished));
                                    this.resource = resource;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnShowOriginal.setVisibility(View.GONE);
                                        }
                                    },1000);
                                    onStart();
                                }

                                @Override
                                protected void setResource(GifDrawable resource) {
                                    pvShow.setImageDrawable(resource);
                                }

                                @Override
                                public void onStart() {
                                    if (resource != null) {
                                        resource.start();
                                    }
                                }

                                @Override
                                public void onStop() {
                                    if (resource != null) {
                                        resource.stop();
                                    }

                                }
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    pbLoading.setVisibility(View.GONE);
                                    btnShowOriginal.setVisibility(View.VISIBLE);
                                    btnShowOriginal.setEnabled(true);
                                    // Failure re-enables the button with retry text, so the user
                                    // can tap again.
                                    btnShowOriginal.setText(getResources().getString(R.string.viewimage_relook));
                                    ToastUtil.show(R.string.image_tips_load_failure);
                                }

                            });
                        } else {
                            pbLoading.setVisibility(View.VISIBLE);
                            Glide.with(ShowImageActivity.this).asBitmap().load(Uri.parse(originUri))
                                    .placeholder(R.drawable.default_error)
                                    .error(R.drawable.default_error).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    pbLoading.setVisibility(View.GONE);
                                    btnShowOriginal.setEnabled(false);
                                    btnShowOriginal.setText(getResources().getString(R.string.viewimage_finished));
                                    int screenWidth = Utils.getScreenWidth(ShowImageActivity.this);
                                    // Uses the same screen-width scaling as the first load,
                                    // recomputed for the full image; for example, a 2160-pixel
                                    // original on a 1080-pixel screen gives 0.5.
                                    float radio = (screenWidth * 1.0f / resource.getWidth()) * 1.0f;
                                    Matrix matrix = new Matrix();
                                    matrix.postScale(radio, radio, 0, 0);
                                    LogUtil.d("-121-2222-radio is " + radio);
                                    pvShow.setImageBitmap(resource);
                                    // update must run after the bitmap is set and before the
                                    // matrix, as in the first load.
                                    attacher.update();
                                    pvShow.setDisplayMatrix(matrix);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnShowOriginal.setVisibility(View.GONE);
                                        }
                                    },1000);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    pbLoading.setVisibility(View.GONE);
                                    btnShowOriginal.setVisibility(View.VISIBLE);
                                    btnShowOriginal.setEnabled(true);
                                    btnShowOriginal.setText(getResources().getString(R.string.viewimage_relook));
                                    ToastUtil.show(R.string.image_tips_load_failure);
                                }
                            });

                        }

                    } catch (Exception ex) {
                        Log.e("images show", "onLogoAnimFinish: ", ex);
                    }
                }

            }
        });

        // Any tap on the photo closes the viewer.
        attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

            public void onOutsidePhotoTap() {
                finish();
            }
        });
        // PhotoView tells a tap outside the photo to the view-tap listener.
        attacher.setOnViewTapListener((view, x, y) -> finish());

    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into a "Gulu" folder under external storage. The
     * file goes to pushImage only when the whole write succeeded; every failure is just logged.
     */
    private void savePicture(Bitmap bmp) {
        File saveDir = new File(Environment.getExternalStorageDirectory(), "Gulu");
        // mkdir creates only this one folder, so it fails if the storage root itself is missing;
        // in that case nothing is saved.
        if (!saveDir.exists() && !saveDir.mkdir()) {
            Log.i("TopicImagesShowFragment", "create dir failure. path: " + saveDir.getPath());
        } else {
            // The name uses whole seconds, as in "gulu_topic_<seconds>.jpg"; a second save within
            // the same second gets "_1", "_2" and so on.
            File file = Utils.freeJpgFile(saveDir, "gulu_topic_" + System.currentTimeMillis() / 1000);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // compress returns false when it cannot encode; the partial file is then closed
                // and deleted, so no broken JPEG is left behind.
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                    fos.close();
                    file.delete();
                    return;
                }
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                Log.e("TopicImagesShowFragment", e.getMessage());
                // The stream never opened, so there is nothing to close here.
                return;
            } catch (IOException e) {
                Log.e("TopicImagesShowFragment", e.getMessage());
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
                return;
            }
            // Runs only after the file was written without error.
            pushImage(file);
        }
    }

    /**
     * Registers a saved file with the gallery, then hides the save button after one second and
     * shows the file's path in a toast.
     */
    private void pushImage(File file) {
        String inserted = null;
        try {
            // insertImage copies the file into the image store and returns its URI string, or null
            // when the store did not take it.
            inserted = MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            Log.e("TopicImagesShowFragment", e.getMessage());
        }
        // notify system the picture, only when the image store did not take it already.
        if (inserted == null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnSaveImage.setVisibility(View.GONE);
            }
        },1000);
        ToastUtil.show(getString(R.string.gulu_gquan_image_tips_saved) + "\n" + file.getAbsolutePath());
    }

    /**
     * Picks the address to show. GIFs, with the extension in any case, load unchanged, and an
     * empty or missing imgUrl gives "". When NetworkUtils reports connected type 1, the full image
     * loads and the show-original button is hidden, as there is nothing more to fetch. Otherwise
     * "@<half screen width>w" is appended, so "a.jpg" on a 1080-pixel screen becomes "a.jpg@540w".
     */
    private String getImageUrl() {
        String imageUrl = "";
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.toLowerCase().endsWith(".gif"))
                imageUrl = imgUrl;
            else if (NetworkUtils.getConnectedType(this) == 1) {
                btnShowOriginal.setVisibility(View.GONE);
                imageUrl = imgUrl;
            } else {
                // Integer division drops an odd pixel, so a 1081-pixel width also gives 540.
                int screenWidth = getWindowManager().getDefaultDisplay().getWidth() / 2;
                imageUrl = imgUrl + "@" + screenWidth + "w";
            }
        }
        return imageUrl;
    }


}
