/*
 * Builds an image URL by appending processing parameters after an "@" on a base URL, then loads
 * the result into an ImageView through Glide with the shared application context. Callers start
 * with load, chain size, corner, shape and format options on the Builder, and finish with into,
 * which picks the circle or the rectangle form. Sizes are stored in pixels, and the dp variants
 * convert through DisplayUtil.
 */
package cn.peltevan.common.util;

import android.widget.ImageView;

import cn.peltevan.common.Common;

import com.bumptech.glide.Glide;

/**
 * 关于阿里云图片Url规则
 */
public class AliImage {
    private static final String TAG="AliImage";
    /**
     * Sentinels passed in place of a size: MATCH_SCREEN turns width into the screen width, and
     * WRAP_CONTENT, also the default, leaves that dimension out of the URL.
     */
    public static final int MATCH_SCREEN = -1;
    public static final int WRAP_CONTENT = -2;

    public static Builder load(String url) {
        return new Builder(url);
    }

    public static class Builder {
        private String format=".webp";
        private String url;
        private int width = WRAP_CONTENT;
        private int height = WRAP_CONTENT;
        private boolean isCircle = false;
        private int radius;
        private int corner = 0;
        private boolean fitXY=false;
        private boolean centerCrop=false;

        public Builder(String url) {
            this.url = url;
        }

        public Builder widthDp(int dpValue) {
            if (dpValue == MATCH_SCREEN) {
                width = DisplayUtil.getScreenWidth();
            } else if (dpValue == WRAP_CONTENT) {
                width = WRAP_CONTENT;
            } else {
                width = DisplayUtil.dp2px(dpValue);
            }
            return this;
        }

        /**
         * Only MATCH_SCREEN is special here; WRAP_CONTENT (-2) is stored as is, which has the same
         * effect as in widthDp.
         */
        public Builder widthPx(int pxValue) {
            if (pxValue == MATCH_SCREEN) {
                width = DisplayUtil.getScreenWidth();
            }else{
                width=pxValue;
            }
            return this;
        }

        public Builder heightDp(int dpValue) {
            if (dpValue == MATCH_SCREEN) {
                throw new IllegalArgumentException("高度不支持match_screen!");
            } else if (dpValue == WRAP_CONTENT) {
                height = WRAP_CONTENT;
            } else {
                height = DisplayUtil.dp2px(dpValue);
            }
            return this;
        }

        public Builder heightPx(int pxValue){
            if (pxValue == MATCH_SCREEN) {
                throw new IllegalArgumentException("高度不支持match_screen!");
            }else{
                height=pxValue;
            }
            return this;
        }

        public Builder cornerDp(int dpValue) {
            this.corner = DisplayUtil.dp2px(dpValue);
            return this;
        }

        public Builder cornerPx(int pxValue){
            this.corner=pxValue;
            return this;
        }


        /**
         * Overwrites width with the diameter, e.g. asCircle(50) gives width 100, and a width call
         * made afterwards replaces it. The radius is used as given, with no dp conversion.
         */
        public Builder asCircle(int radius) {
            isCircle = true;
            this.radius = radius;
            this.width = radius * 2;
            return this;
        }

        public Builder fitXY(){
            this.fitXY=true;
            return this;
        }

        public Builder centerCrop(){
            this.centerCrop=true;
            return this;
        }

        /**
         * Passing false leaves the current format unchanged rather than restoring .webp, and the
         * circle URL ignores this setting.
         */
        public Builder asPNG(boolean aspng){
            if (aspng) {
                this.format = ".png";
            }
            return this;
        }

        public void into(ImageView iv) {
            String loadUrl;
            if (isCircle) {
                loadUrl = urlForCircle();
            } else {
                loadUrl = urlForRect();
            }
            LogUtil.i(TAG,loadUrl);
            Glide.with(Common.context).load(loadUrl).into(iv);
        }


        /**
         * Example: url "a.jpg" with asCircle(50) yields "a.jpg@100w_50-1ci.webp".
         */
        private String urlForCircle() {
            return new StringBuilder(url).append("@").append(width).append("w")
                    .append("_").append(radius).append("-").append("1ci")
                    .append(".webp").toString();
        }


        /**
         * Each option adds a segment that starts with "_", so the text after "@" begins with "_"
         * when width is set. Example: width 200, height 100, corner 10 and the default format give
         * "a.jpg@_200w_100h_10-2ci.webp", and with no options the result is "a.jpg@.webp".
         */
        private String urlForRect() {
            StringBuilder sb = new StringBuilder(url);
            sb.append("@");
            if (width != WRAP_CONTENT) {
                sb.append("_").append(width).append("w");
            }
            if (height != WRAP_CONTENT) {
                sb.append("_").append(height).append("h");
            }

            if(fitXY){
                sb.append("_2e");
            }
            if(centerCrop){
                sb.append("_1e_1c");
            }
            if(corner!=0){
                sb.append("_").append(corner).append("-2ci");
            }

            sb.append(format);
            return sb.toString();
        }
    }
}
