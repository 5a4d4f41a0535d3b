/*
 * Static helpers that load remote, local and GIF images into ImageViews through Glide. Most of
 * them first append a size, crop or corner suffix to the URL, and the nested Builder assembles
 * such suffixes fluently. The loaders differ in their guards: some skip empty URLs, and some catch
 * and log exceptions thrown while the request is being built. Some also set the avatar drawable
 * when that happens. A load that fails later, inside Glide, shows a fallback only where
 * placeholder/error options are applied. drawableImageToView places a resource drawable on one
 * side of a TextView.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.network.impl.MeadiaImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import me.crosswall.photo.pick.util.UriUtil;

import rx.functions.Func1;

public class Images {

    /**
     * This sentinel is used by Builder. For width it means the full screen width, and for height
     * it is rejected. In urlForRect, a width, height or corner still equal to it is treated as
     * unset and left out of the URL.
     */
    public static final int MATCH_SCREEN = -1;

    /**
     * Chooses which side drawableImageToView puts the drawable on. Null clears all four sides.
     */
    public enum DrawableDirection {
        Top,
        Right,
        Bottom,
        Left,
        Null,
    }

    /**
     * A null or empty url does nothing, and the view keeps whatever it showed before. An exception
     * thrown while the request is built is logged and not rethrown.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(context)
                        .load(Uri.parse(url))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
            } catch (Exception ex) {
                Log.e("Load Image ", "url (" + url + ")", ex);
            }
        }
    }

    /**
     * The transforms apply in order: CenterCrop fits the image to the view first, then
     * GlideRoundTransform rounds the corners of the cropped result.
     */
    public static void loadRoundConnerImage(Context context, String url, ImageView imageView, int connerDp) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(context)
                        .load(Uri.parse(url))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new GlideRoundTransform(context, connerDp)))
                        .into(imageView);
            } catch (Exception ex) {
                Log.e("Load Image ", "url (" + url + ")", ex);
            }
        }
    }

    /**
     * The same drawable is used as placeholder while loading and as error image on failure. There
     * is no empty-url check, so the url goes straight to Glide.
     */
    public static void loadImageRadius(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().error(R.drawable.normal_radius_image_bg)
                .placeholder(R.drawable.normal_radius_image_bg))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Loads the string url with animations turned off and no placeholder.
     */
    public static void loadImageUrl(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.noAnimation())
                .into(imageView);
    }

    /**
     * Uses a cross-fade but sets no placeholder or error drawable.
     */
    public static void loadImageNoBg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Makes the same request as loadImageUrl: no animation and no placeholder.
     */
    public static void loadImageBanner(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.noAnimation())
                .into(imageView);
    }

    /**
     * A fixed style suffix is appended to the url before the request. The avatar drawable is set
     * only if building the request throws. A load that fails later inside Glide leaves the view as
     * it was.
     */
    public static void loadIconImage(Context context, String url, ImageView imageView) {

        try {
            String smallImage = url + "@!ico_xl_2x";
            Glide.with(context)
                    .load(Uri.parse(smallImage))
                    .into(imageView);
        } catch (Exception ex) {
            Log.e("Load Image ", "url (" + url + ")", ex);
            imageView.setImageResource(R.drawable.touxiang);
        }
    }

    /**
     * Unlike loadIconImage, this version also sets the avatar as placeholder and error drawable,
     * so the view shows the avatar both while loading and after a failure.
     */
    public static void loadIconImageWithNoAvaterControl(Context context, String url, ImageView imageView) {
        try {
            String smallImage = url + "@!ico_xl_2x";
            Glide.with(context)
                    .load(Uri.parse(smallImage))
                    .apply(new RequestOptions().placeholder(R.drawable.touxiang)
                    .error(R.drawable.touxiang))
                    .into(imageView);
        } catch (Exception ex) {
            Log.e("Load Image ", "url (" + url + ")", ex);
            imageView.setImageResource(R.drawable.touxiang);
        }
    }

    /**
     * Uses a different fixed suffix from the icon loaders and adds a cross-fade.
     */
    public static void loadThumbnailImage(Context context, String url, ImageView imageView) {
        try {
            String smallImage = url + "@!l_2x";
            Glide.with(context)
                    .load(Uri.parse(smallImage))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } catch (Exception ex) {
            Log.e("Load Image ", "url (" + url + ")", ex);
            imageView.setImageResource(R.drawable.touxiang);
        }
    }

    /**
     * 完全的圆角
     */
    public static void loadRoundTransformImage(Context context, String url, ImageView imageView, int connerDp, int conner) {
        // The url is used without any suffix. loadRoundTransformImage2 is the variant that adds
        // one.
        String smallImage = url;
        try {
            Glide.with(context)
                    .load(Uri.parse(smallImage))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new GlideRoundTransform(context, connerDp)))
                    .into(imageView);
        } catch (Exception ex) {
            Log.e("Load Image ", "url (" + url + ")", ex);
            imageView.setImageResource(R.drawable.touxiang);
        }
    }

    public static void loadRoundTransformImage2(Context context, String url, ImageView imageView, int connerDp) {
        try {
            // The suffix is built from connerDp. For example, connerDp 8 gives url + "@8-2ci", and
            // the same value is also given to GlideRoundTransform.
            String smallImage = url + "@" + connerDp + "-2ci";
            Glide.with(context)
                    .load(Uri.parse(smallImage))
                    .apply(new RequestOptions().transforms(new CenterCrop(), new GlideRoundTransform(context, connerDp)))
                    .into(imageView);
        } catch (Exception ex) {
            Log.e("Load Image ", "url (" + url + ")", ex);
            imageView.setImageResource(R.drawable.touxiang);
        }
    }

    /**
     * The DATA disk cache keeps the original GIF bytes so they can be decoded again as an
     * animation.
     */
    public static void loadImageGif(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context)
                    .asGif()
                    .load(Uri.parse(url))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                    .into(imageView);
        } catch (Exception ex) {
            Log.e("Load Image ", "url (" + url + ")", ex);
        }
    }


    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        try {
            // The path becomes a file Uri. Any exception from this step or the endsWith check
            // below is caught and logged.
            Uri uri = UriUtil.generatorUri(path, "file");
            // The check is case-sensitive, so a path ending in ".GIF" is loaded as a still image.
            if (path.endsWith(".gif")) {
                Glide.with(context)
                        .asGif()
                        .load(uri)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(uri)
                        .into(imageView);
            }
        } catch (Exception ex) {
            Log.e("Load LocalImage", "url (" + path + ")", ex);
        }
    }

    public static void loadImageAll(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // The ".gif" suffix check decides between GIF decoding with the DATA cache and a
                // plain cross-faded load. Empty urls are skipped before this point.
                if (url.endsWith(".gif")) {
                    Glide.with(context)
                            .asGif()
                            .load(Uri.parse(url))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                            .into(imageView);
                } else {
                    Glide.with(context)
                            .load(Uri.parse(url))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageView);
                }
            } catch (Exception ex) {
                Log.e("Load Image ", "url (" + url + ")", ex);
            }
        }
    }

    /**
     * Creates a new MeadiaImpl for each call and hands it the url and callback. The context
     * argument is not passed on.
     */
    public static void DownloadImage(final Context context, String url, Func1<String, Void> fileVoidFunc1) {
        MeadiaImpl madiaImpl = new MeadiaImpl();
        madiaImpl.downloadFile(url, fileVoidFunc1);
    }

    /**
     * Entry point for the fluent Builder. Nothing is loaded until into() is called.
     */
    public static Builder load(String url) {
        return new Builder(url);
    }


    public static void loadImageByDp(Context context, String url, ImageView imageView, int imgWidthDp, int imgHeightDp) {
        String loadUrl = new StringBuffer(url).append("@").
                append(cn.peltevan.common.util.Utils.dip2px(context, imgWidthDp)).append("w").append("_").
                append(cn.peltevan.common.util.Utils.dip2px(context, imgHeightDp)).append("h").append(".png").toString();
        loadImage(context, loadUrl, imageView);
    }

    /**
     * Width, height and radius all go through dip2px. For example, converted values 300, 200 and
     * 16 give url@300w_200h_1e_1c_16-2ci.png.
     */
    public static void loadRoundCornerImageByDp(Context context, String url, ImageView imageView, int imgWidthDp, int imgHeightDp, int radius) {
        String roundUrl = new StringBuffer(url).append("@").
                append(cn.peltevan.common.util.Utils.dip2px(context, imgWidthDp)).append("w").append("_").
                append(cn.peltevan.common.util.Utils.dip2px(context, imgHeightDp)).append("h").append("_1e_1c_").
                append(cn.peltevan.common.util.Utils.dip2px(context, radius)).append("-2ci.png").toString();
        Log.i("--- video url is ", roundUrl);
        loadImage(context, roundUrl, imageView);
    }

    /**
     * Only the radius is converted, so for example a converted 16 gives url@16-2ci.png.
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView imageView, int radius) {
        String roundUrl = new StringBuffer(url).append("@").append(cn.peltevan.common.util.Utils.dip2px(context, radius)).append("-2ci.png").toString();
        Log.i("--- video url is ", roundUrl);
        loadImage(context, roundUrl, imageView);
    }

    /**
     * Width and height are taken as pixels unchanged, and only the radius goes through dip2px.
     */
    public static void loadRoundCornerImage(Context context, String url, ImageView imageView, int imgWidth, int imgHeight, int radius) {
        String roundUrl = new StringBuffer(url).append("@").
                append(imgWidth).append("w").append("_").
                append(imgHeight).append("h").append("_1e_1c_").
                append(cn.peltevan.common.util.Utils.dip2px(context, radius)).append("-2ci.png").toString();
        loadImage(context, roundUrl, imageView);
    }

    /**
     * Builds the same URL as the six-argument loadRoundCornerImage, but loads it through
     * loadImageRadius so the placeholder and error drawable apply.
     */
    public static void loadRoundCornerImageRadius(Context context, String url, ImageView imageView, int imgWidth, int imgHeight, int radius) {
        String roundUrl = new StringBuffer(url).append("@").
                append(imgWidth).append("w").append("_").
                append(imgHeight).append("h").append("_1e_1c_").
                append(cn.peltevan.common.util.Utils.dip2px(context, radius)).append("-2ci.png").toString();
        Log.i("--- video url is ", roundUrl);
        loadImageRadius(context, roundUrl, imageView);
    }

    /**
     * Requests a square of a quarter of the screen width, using integer division, with a 10dp
     * radius. For example, a 1080px screen and a radius of 20px give
     * url@270w_270h_1e_1c_20-2ci.png.
     */
    public static void loadRoundIcon(String url, ImageView imageView) {
        StringBuilder sb = new StringBuilder(url);
        Context context = imageView.getContext();
        int width = DisplayUtil.getScreenWidth() / 4;
        int radius = DisplayUtil.dp2px(10);
        String newUrl = sb.append("@").append(width).append("w").append("_").append(width).append("h").append("_1e_1c_").append(radius).append("-2ci.png").toString();
        Glide.with(context)
                .load(newUrl)
                .into(imageView);
    }

    /**
     * Builds the same URL as loadRoundCornerImage with width and height. It parses the URL to a
     * Uri and cross-fades, with no placeholder.
     */
    public static void loadRoundImageNoBg(Context context, String url, ImageView imageView, int imgWidth, int imgHeight, int radius) {
        String roundUrl = new StringBuilder(url).append("@").
                append(imgWidth).append("w").append("_").
                append(imgHeight).append("h").append("_1e_1c_").
                append(cn.peltevan.common.util.Utils.dip2px(context, radius)).append("-2ci.png").toString();
        Glide.with(context)
                .load(Uri.parse(roundUrl))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Each branch sets the other three sides to null, so any drawable already on the TextView is
     * removed.
     */
    public static void drawableImageToView(TextView textView, int imageId, DrawableDirection drawableDirection) {
        if (drawableDirection == DrawableDirection.Null) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(GquanLibrary.getInstance(), imageId);
            // Bounds are set by hand because setCompoundDrawables draws at the drawable's own
            // bounds, which are zero until they are set.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            switch (drawableDirection) {
                case Top:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Right:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                case Bottom:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;
                case Left:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
            }
        }
    }

    /**
     * Collects URL options and turns them into a suffix only when into() is called. Options never
     * set keep MATCH_SCREEN and are left out.
     */
    public static class Builder {

        private String url;

        private int width = MATCH_SCREEN;
        private int height = MATCH_SCREEN;

        private boolean isCircle = false;

        private int corner = MATCH_SCREEN;
        private boolean fitXY = false;
        private boolean centerCrop = false;
        private int radius;

        public Builder(String url) {
            this.url = url;
        }


        /**
         * The sentinel check comes before dp conversion, so -1 means full screen width rather than
         * -1dp. widthPx does the same.
         */
        public Builder widthDp(int dpValue) {
            if (dpValue == MATCH_SCREEN) {
                width = DisplayUtil.getScreenWidth();
            } else {
                width = DisplayUtil.dp2px(dpValue);
            }
            return this;
        }

        public Builder widthPx(int pxValue) {
            if (pxValue == MATCH_SCREEN) {
                width = DisplayUtil.getScreenWidth();
            } else {
                width = pxValue;
            }
            return this;
        }


        /**
         * A height has no screen-size meaning here, so the sentinel is rejected with an exception.
         * heightPx does the same.
         */
        public Builder heightDp(int dpValue) {
            if (dpValue == MATCH_SCREEN) {
                throw new IllegalArgumentException("高度不支持matcch_screen!");
            }
            height = DisplayUtil.dp2px(dpValue);
            return this;
        }

        public Builder heightPx(int pxValue) {
            if (pxValue == MATCH_SCREEN) {
                throw new IllegalArgumentException("高度不支持matcch_screen!");
            }
            height = pxValue;
            return this;
        }


        /**
         * A corner that equals -1 after conversion is treated as unset by urlForRect.
         */
        public Builder cornerDp(int dpValue) {
            corner = DisplayUtil.dp2px(dpValue);
            return this;
        }

        public Builder cornerPx(int pxValue) {
            corner = pxValue;
            return this;
        }


        /**
         * fitXY and centerCrop can both be set. urlForRect then appends both, fitXY first.
         */
        public Builder fitXY() {
            fitXY = true;
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        /**
         * The diameter becomes the width. The radius is used as given, without dp conversion. In
         * circle mode, height, corner, fitXY and centerCrop are ignored.
         */
        public Builder asCircle(int radius) {
            isCircle = true;
            this.radius = radius;
            width = radius * 2;
            return this;
        }

        public void into(ImageView iv) {
            String loadUrl;
            // Circle mode takes precedence over every rectangle option.
            if (isCircle) {
                loadUrl = urlForCircle();
            } else {
                loadUrl = urlForRect();
            }


            LogUtil.i("image", "url: " + loadUrl);
            Glide.with(iv.getContext())
                    .load(loadUrl)
                    .into(iv);
        }

        /**
         * For example, asCircle(50) gives width 100 and the URL url@100w_50-1ci.png.
         */
        private String urlForCircle() {
            StringBuilder sb = new StringBuilder(url);

            //然后添加圆形
            return sb.append("@")
                    .append(width).append("w")
                    .append("_").append(radius)
                    .append("-")
                    .append("1ci")
                    .append(".png")
                    .toString();

        }

        /**
         * Every option adds its own leading underscore, so the first one follows "@" directly. For
         * example, width 300, height 200, centerCrop and corner 10 give
         * url@_300w_200h_1e_1c_10-2ci.png. With no options set, the URL is url@.png.
         */
        private String urlForRect() {
            StringBuilder sb = new StringBuilder(url);
            sb.append("@");
            if (width != MATCH_SCREEN) {
                sb.append("_").append(width).append("w");
            }
            if (height != MATCH_SCREEN) {
                sb.append("_").append(height).append("h");
            }
            if (fitXY) {
                sb.append("_2e");
            }
            if (centerCrop) {
                sb.append("_1e_1c");
            }

            if (corner != MATCH_SCREEN) {
                sb.append("_").append(corner).append("-2ci");
            }

            sb.append(".png");

            return sb.toString();

        }

    }


}
