/* Stand-in for the youth banner (com.youth.banner), which no registry serves: pictures paged by the
   support library's ViewPager, turning by themselves, with the page's title and a dot or number for
   the page under them. */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView caption;
    private final List<Object> images = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int style = BannerConfig.CIRCLE_INDICATOR;
    /**
     * Pages keep turning while the user touches the pager, unlike the youth banner, which stops
     * turning on touch down and starts again on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // Wrapping by modulo makes the last page scroll back across all the others to the
                // first, unlike the youth banner, which loops on through an extra page kept at
                // each end.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, BannerConfig.TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setBackgroundColor(0x66000000);
        caption.setPadding(16, 8, 16, 8);
        addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerTitles(List<String> bannerTitles) {
        titles.clear();
        titles.addAll(bannerTitles);
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner updateBannerStyle(int bannerStyle) {
        style = bannerStyle;
        showCaption(pager.getCurrentItem());
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), images.get(position), view);
                view.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showCaption(0);
        removeCallbacks(turn);
        postDelayed(turn, BannerConfig.TIME);
        return this;
    }

    private void showCaption(int position) {
        StringBuilder text = new StringBuilder();
        boolean withTitle = style >= BannerConfig.NUM_INDICATOR_TITLE && position < titles.size();
        if (withTitle) text.append(titles.get(position)).append("  ");
        if (style == BannerConfig.NUM_INDICATOR || style == BannerConfig.NUM_INDICATOR_TITLE) {
            text.append(position + 1).append('/').append(images.size());
        } else if (style != BannerConfig.NOT_INDICATOR) {
            for (int i = 0; i < images.size(); i++) text.append(i == position ? '●' : '○');
        }
        caption.setText(text);
        caption.setVisibility(text.length() == 0 ? GONE : VISIBLE);
    }
}
