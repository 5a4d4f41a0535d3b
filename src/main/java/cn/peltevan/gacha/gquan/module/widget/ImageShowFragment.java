/*
 * Shows one image of a gallery in a zoomable PhotoView, with an "n / total" counter, a save button
 * and a button that loads the full image. newInstance packs the position, total and URL into
 * arguments, and onCreate reads them back. onCreateView picks a URL through getImageUrl, loads it
 * with Glide as a GIF or a bitmap, and scales the result to the screen width. The original-image
 * button reloads imgUrl the same way. The save button either downloads a GIF file or writes a
 * bitmap as JPEG through savePicture, and both paths end in pushImage, which adds the file to the
 * media store. Tapping the image or the view finishes the host activity.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.NetworkUtils;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.gquan.util.ResUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Func1;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Each instance shows a single page; its state comes only from the arguments set in newInstance,
 * so a recreated fragment gets the same index, count and URL back.
 */
public class ImageShowFragment extends BaseFragment {
  private PhotoView photoView;
  private PhotoViewAttacher attacher;

  /**
   * Zero-based position in the gallery; the counter shows it plus one, and the defaults of index 0
   * and totalSize 1 apply when no arguments are set.
   */
  private int index = 0;
  private int totalSize = 1;
  private String imgUrl;
  private TextView tvCount;
  private Button btnSave;
  private Button btnOrigin;
  private ProgressBar spinner;
  /**
   * Filled with index + 1 and totalSize, so index 0 of 5 reads "1 / 5".
   */
  private final String countFormat = "%s / %s";
  /**
   * Bound to the looper of the thread that creates the fragment; used only to hide buttons 1000 ms
   * after a load or save completes.
   */
  private Handler handler = new Handler();

  public ImageShowFragment() {
  }

  /**
   * The keys written here must match those read in onCreate.
   */
  public static ImageShowFragment newInstance(int index, int size, String imgUrl) {
    ImageShowFragment gameListFragment = new ImageShowFragment();
    Bundle args = new Bundle();
    args.putInt("index", index);
    args.putInt("totalSize", size);
    args.putString("imgUrl", imgUrl);
    gameListFragment.setArguments(args);
    return gameListFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no arguments bundle the field defaults stay, so the counter reads "1 / 1" and imgUrl
    // stays null, which skips the initial load and the save.
    if (getArguments() != null) {
      index = getArguments().getInt("index");
      totalSize = getArguments().getInt("totalSize");
      imgUrl = getArguments().getString("imgUrl");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_image_show, container, false);

    tvCount = (TextView) view.findViewById(R.id.tv_images_count);
    photoView = (PhotoView) view.findViewById(R.id.pv_show);
    btnSave = (Button) view.findViewById(R.id.btn_save_image);
    btnOrigin = (Button) view.findViewById(R.id.btn_show_original);

    spinner = (ProgressBar) view.findViewById(R.id.pb_loading);

    // The attacher adds pinch zoom, pan and tap callbacks to photoView; the tap listeners below
    // and the display-matrix calls in both fill methods go through it.
    attacher = new PhotoViewAttacher(photoView);
    attacher.update();
    tvCount.setText(String.format(countFormat, index + 1, totalSize));

    // Must run after btnOrigin is looked up, because getImageUrl may hide that button.
    final String thumbnailImgUrl = getImageUrl();
    LogUtil.d("-----thumbUrl is " + thumbnailImgUrl);

    if (!TextUtils.isEmpty(thumbnailImgUrl)) {
      try {
        // Any URL with ".gif" after its first character takes the GIF path, so "a.gif?x=1" is
        // animated too, unlike the endsWith checks used elsewhere.
        if (thumbnailImgUrl.indexOf(".gif") > 0) {
          // The original button stays disabled while this first load runs; both the success and
          // the failure callback re-enable it.
          btnOrigin.setEnabled(false);
          spinner.setVisibility(View.VISIBLE);

          // DATA disk caching keeps the downloaded source bytes, so the animation can be decoded
          // again without another fetch.
          Glide.with(getActivity())
              .asGif()
              .load(Uri.parse(thumbnailImgUrl))
              .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
              .error(ResUtil.getDrawable("default_img")))
              .into(new ImageViewTarget<GifDrawable>(photoView) {
                // Kept so the lifecycle callbacks below can pause and resume this animation; it is
                // null until the first load succeeds, hence the null checks.
                private GifDrawable resource;

                @Override
                public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                  // super passes the drawable to setResource before this.resource is assigned, so
                  // the explicit onStart() at the end is what starts playback on the stored field.
                  super.onResourceReady(resource, transition);
                  spinner.setVisibility(View.GONE);
                  this.resource = resource;
                  btnOrigin.setEnabled(true);
                  onStart();
                }

                @Override
                protected void setResource(GifDrawable resource) {
                  // Overridden so the GIF goes through the same width-filling scale as bitmaps
                  // instead of being set on the view unscaled.
                  tofillScreenWidthGif(resource);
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
                  spinner.setVisibility(View.GONE);
                  // Made visible again even if getImageUrl hid it on a type-1 connection, so the
                  // user can retry with the full image.
                  btnOrigin.setVisibility(View.VISIBLE);
                  btnOrigin.setEnabled(true);
                  ToastUtil.show(R.string.image_tips_load_failure);
                }
              });

        } else {
          spinner.setVisibility(View.VISIBLE);
          btnOrigin.setEnabled(false);
          // A SimpleTarget has no view, so the decoded bitmap is applied by hand through
          // toFillScreenWidth.
          Glide.with(getActivity())
              .asBitmap()
              .load(Uri.parse(thumbnailImgUrl))
              .apply(new RequestOptions().error(ResUtil.getDrawable("icon_button5")))
              .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                  toFillScreenWidth(resource);
                  spinner.setVisibility(View.GONE);
                  btnOrigin.setEnabled(true);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                  super.onLoadFailed(errorDrawable);
                  spinner.setVisibility(View.GONE);
                  btnOrigin.setVisibility(View.VISIBLE);
                  btnOrigin.setEnabled(true);
                  ToastUtil.show(R.string.image_tips_load_failure);
                }
              });

        }

      } catch (Exception ex) {
        // An exception thrown while building either request is only logged; the listeners below
        // are still attached and the view is returned.
        Log.e("images show", "onClick: ", ex);
      }
    }


    btnSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Saving always uses imgUrl itself, never the URL with the width suffix.
        if (TextUtils.isEmpty(imgUrl)) return;

        ToastUtil.show(R.string.gulu_gquan_image_tips_saving);

        final String saveUri = imgUrl;
        Log.i("TopicImagesShowFragment", "saveUri: " + saveUri);

        // GIFs are saved as the downloaded file so every frame is kept, since JPEG holds a single
        // frame; a null path from the download leads to no further action.
        if (saveUri.endsWith(".gif")) {
          Images.DownloadImage(getActivity(), saveUri, new Func1<String, Void>() {
            @Override
            public Void call(String path) {
              if (path != null) {
                btnSave.setEnabled(true);
                pushImage(new File(path));
              }
              return null;
            }
          });
        } else {
          // Other images are decoded to a bitmap and re-encoded by savePicture, so the saved file
          // is a JPEG whatever the source format.
          Glide.with(getActivity())
              .asBitmap()
              .load(Uri.parse(saveUri))
              .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                  btnSave.setEnabled(true);
                  savePicture(resource);
                }
              });

        }

      }
    });

    btnOrigin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The label and disabled state change first, so repeated taps are ignored while the full
        // image loads.
        btnOrigin.setText(R.string.image_tips_load_original_loading);
        btnOrigin.setEnabled(false);

        if (TextUtils.isEmpty(imgUrl)) return;

        try {
          final String originUri = imgUrl;
          Log.i("TopicImagesShowFragment", "original url: " + originUri);
          LogUtil.d("---originUrl is " + originUri);

          // Same branching and scaling as the first load, but success marks the button finished
          // and hides it after 1000 ms, while failure relabels it for another try and re-enables
          // it.
          if (originUri.indexOf(".gif") > 0) {
            spinner.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                .asGif()
                .load(Uri.parse(originUri))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(ResUtil.getDrawable("default_img")))
                .into(new ImageViewTarget<GifDrawable>(photoView) {
                  private GifDrawable resource;

                  @Override
                  public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                    super.onResourceReady(resource, transition);
                    spinner.setVisibility(View.GONE);
                    // Stays disabled after success, since the full image is already shown.
                    btnOrigin.setEnabled(false);
                    btnOrigin.setText(R.string.viewimage_finished);
                    this.resource = resource;

                    handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        btnOrigin.setVisibility(View.GONE);
                      }
                    }, 1000);
                    onStart();
                  }

                  @Override
                  protected void setResource(GifDrawable resource) {
                    tofillScreenWidthGif(resource);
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
                    spinner.setVisibility(View.GONE);
                    btnOrigin.setVisibility(View.VISIBLE);
                    btnOrigin.setEnabled(true);
                    btnOrigin.setText(R.string.viewimage_relook);
                    ToastUtil.show(R.string.image_tips_load_failure);
                  }
                });
          } else {
            spinner.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                .asBitmap()
                .load(Uri.parse(originUri))
                .apply(new RequestOptions().error(ResUtil.getDrawable("icon_button5")))
                .into(new SimpleTarget<Bitmap>() {
                  @Override
                  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    toFillScreenWidth(resource);
                    spinner.setVisibility(View.GONE);
                    btnOrigin.setEnabled(false);
                    btnOrigin.setText(R.string.viewimage_finished);
                    handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                        btnOrigin.setVisibility(View.GONE);
                      }
                    }, 1000);
                  }

                  @Override
                  public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    spinner.setVisibility(View.GONE);
                    btnOrigin.setVisibility(View.VISIBLE);
                    btnOrigin.setEnabled(true);
                    btnOrigin.setText(R.string.viewimage_relook);
                    ToastUtil.show(R.string.image_tips_load_failure);
                  }
                });
          }

        } catch (Exception ex) {
          Log.e("images show", "onClick: ", ex);
        }
      }
    });

    // Taps on the view outside the image and on the image itself both finish the host activity, so
    // a single tap closes the viewer.
    attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
      @Override
      public void onViewTap(View view, float x, float y) {
        LogUtil.d("---- onViewTap ");
        Activity activity = getActivity();
        if (activity != null) {
          getActivity().finish();
        }
      }
    });

    attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        LogUtil.d("------onPhotoTap ");
        Activity activity = getActivity();
        if (activity != null) {
          activity.finish();
        }
      }

      public void onOutsidePhotoTap() {
        LogUtil.d("----onOutsidePhotoTap ");
        Activity activity = getActivity();
        if (activity != null) {
          getActivity().finish();
        }
      }
    });

    return view;
  }

  private void tofillScreenWidthGif(GifDrawable resource) {
    // Maps the image width onto the screen width; for a 1080-pixel screen and a 540-pixel-wide
    // GIF, radio is 2.0.
    int screenWidth = Utils.getScreenWidth(getContext());
    float radio = screenWidth * 1.0f / resource.getIntrinsicWidth() * 1.0f;

    Matrix matrix = new Matrix();
    // Scaling about (0, 0) keeps the top-left corner fixed, so the image spans the width from the
    // left edge and grows downward by the same factor.
    matrix.postScale(radio, radio, 0, 0);

    LogUtil.d("-121-2222-radio is " + radio);

    photoView.setImageDrawable(resource);

    // Refreshes PhotoView's zoom and pan state after the drawable change; the matrix is set after
    // it, as both reset it.
    attacher.update();
    photoView.setDisplayMatrix(matrix);
  }

  private void toFillScreenWidth(Bitmap resource) {
    int screenWidth = Utils.getScreenWidth(getContext());
    // Same ratio as the GIF case, taken from the bitmap's pixel width; a 2160-wide bitmap on a
    // 1080 screen gives 0.5.
    float radio = screenWidth * 1.0f / resource.getWidth() * 1.0f;

    Matrix matrix = new Matrix();
    matrix.postScale(radio, radio, 0, 0);

    LogUtil.d("-121-2222-radio is " + radio);

    photoView.setImageBitmap(resource);
    // Same order as the GIF method: update resets the attacher, then the custom matrix is applied.
    attacher.update();
    photoView.setDisplayMatrix(matrix);
  }


  /**
   * Returns "" when imgUrl is empty, which makes onCreateView skip loading altogether.
   */
  private String getImageUrl() {
    String imageUrl = "";
    if (TextUtils.isEmpty(imgUrl)) {
      return imageUrl;
    }

    // The check ignores case, so "A.GIF" is loaded unchanged and never gets the width suffix.
    if (imgUrl.toLowerCase().endsWith(".gif")) {
      imageUrl = imgUrl;
    } else {
      // Connection type 1: load the full image directly
      if (NetworkUtils.getConnectedType(getActivity()) == 1) {
        btnOrigin.setVisibility(View.GONE);
        imageUrl = imgUrl;
      } else {
        // Other connection types load imgUrl with "@250w" appended, so "p.jpg" becomes
        // "p.jpg@250w"; the original button later fetches the URL without it.
        int screenWidth = 250;
        imageUrl = imgUrl + "@" + screenWidth + "w";
      }
    }

    return imageUrl;
  }

  private void savePicture(Bitmap bmp) {
    // mkdir creates only the last directory level, and if it fails the save ends with just a log
    // entry and no toast.
    File saveDir = new File(Environment.getExternalStorageDirectory(), "Gulu");
    if (!saveDir.exists()) {
      if (!saveDir.mkdir()) {
        Log.i("TopicImagesShowFragment", "create dir failure. path: " + saveDir.getPath());
        return;
      }
    }

    // The name has one-second resolution; a second save within the same second gets "_1", "_2"
    // and so on.
    File file = Utils.freeJpgFile(saveDir, "gulu_topic_" + (System.currentTimeMillis() / 1000));

    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(file);
      // Writes a quality-80 JPEG; if compression reports failure, the partial file is deleted and
      // the media store is not told.
      if (!bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
        file.delete();
        return;
      }
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      Log.e("TopicImagesShowFragment", e.getMessage());
      return;
    } catch (IOException e) {
      Log.e("TopicImagesShowFragment", e.getMessage());
      return;
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          Log.e("TopicImagesShowFragment", e.getMessage());
        }
      }
    }

    // This is reached only when the write above did not throw.
    pushImage(file);
  }

  /**
   * Adds the file to the gallery, then hides the save button after 1000 ms and shows the saved
   * path in a toast.
   */
  private void pushImage(File file) {
    Activity activity = getActivity();
    // Without an attached activity there is no content resolver, so the whole step is skipped,
    // toast included.
    if (activity == null) return;

    String inserted = null;
    try {
      // insertImage adds a gallery entry for the file and returns its URI string, or null when it
      // fails.
      inserted = MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
    } catch (FileNotFoundException e) {
      Log.e("TopicImagesShowFragment", e.getMessage());
    } catch (Exception e) {
      LogUtil.e("-----insertImage exception is " + e);
    }

    // A null result, whether from failure or from an exception above, falls back to asking the
    // media scanner to index the file at its current path.
    if (inserted == null) {
      Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri uri = Uri.fromFile(file);
      intent.setData(uri);
      getActivity().sendBroadcast(intent);
    }

    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        btnSave.setVisibility(View.GONE);
      }
    }, 1000);

    // The toast appears even when insertion fell back to the scan broadcast, since the file itself
    // was written.
    ToastUtil.show(getString(R.string.gulu_gquan_image_tips_saved) + "\n" + file.getAbsolutePath());
  }
}
