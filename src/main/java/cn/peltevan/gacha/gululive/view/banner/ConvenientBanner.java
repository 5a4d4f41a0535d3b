/*
 * Shows a list of items as swipeable pages in a ViewPager that fills the frame, with a row of dot
 * images centred along the bottom. setPages installs an adapter that asks the holder creator for a
 * fresh holder per page, and a page-change listener keeps the dot of the shown page on the
 * selected drawable. setPageIndicator builds one dot per item present at the time it runs, so it
 * must follow any change of data; setPages reruns it when ids were given earlier. startTurning
 * posts a main-thread task that advances one page per interval and wraps from the last page to the
 * first.
 */
package cn.peltevan.gacha.gululive.view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.peltevan.gacha.gululive.view.banner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through its data, with a dot per page and optional auto turning.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum Transformer {
        DefaultTransformer
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> dots = new ArrayList<>();
    /**
     * Never null, because setPages swaps a null list for an empty one, so the count and the dot
     * loop can read size directly.
     */
    private List<T> datas = new ArrayList<>();
    /**
     * Null until setPageIndicator runs; while it is null, updateDots does nothing and no dot gets
     * an image.
     */
    private int[] indicatorIds;
    private long turningInterval;
    private boolean turning;

    /**
     * Reposts itself only while turning is set and there are at least two pages; otherwise it
     * stops and is not posted again until startTurning runs. Example: with 3 items and page 2
     * shown, (2 + 1) % 3 moves to page 0.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                handler.postDelayed(this, turningInterval);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    /**
     * The list is kept by reference rather than copied. The holder creator is called once for each
     * page the pager instantiates.
     */
    public ConvenientBanner<T> setPages(final CBViewHolderCreator holderCreator, List<T> datas, final OnItemClickListener listener) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The holder is created, asked for its view, then filled, in that order, since
                // filling may draw into the view it just made.
                Holder<T> holder = (Holder<T>) holderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.datas.get(position));
                if (listener != null) {
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured when the page was made is the index of its
                            // item in datas at that moment.
                            listener.onItemClick(position);
                        }
                    });
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots for the new item count when ids were set before the data.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * ids[0] is the dot of the other pages, ids[1] the dot of the page shown.
     */
    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicatorLayout.removeAllViews();
        dots.clear();
        // Four dp around each dot, converted to pixels for the screen's density.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        // Marks the current page at once, because no page-change event fires for the page already
        // shown.
        updateDots(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageTransformer(Transformer transformer) {
        // DefaultTransformer is the pager's own slide.
        viewPager.setPageTransformer(true, null);
        return this;
    }

    public void startTurning(long interval) {
        // Clearing first means repeated calls never leave two copies of the task posted at once.
        stopTurning();
        turningInterval = interval;
        turning = true;
        handler.postDelayed(turnTask, interval);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    /**
     * Needs indicatorIds to hold at least two ids. Example: with page 1 selected among three dots,
     * they get ids[0], ids[1], ids[0].
     */
    private void updateDots(int selected) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorIds[i == selected ? 1 : 0]);
        }
    }
}
