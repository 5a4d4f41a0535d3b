/*
 * Turns a horizontal ViewPager into a vertical one: a page transformer moves each page up or down
 * instead of sideways, and touch events reach the pager with x and y swapped and rescaled. Page
 * changes go to one OnPageFlipListener. Whenever scrolling settles on a page other than the middle
 * one, the pager jumps back to it with the resetting flag set, so that jump is not reported.
 * setFragments installs the adapter and the starting page, and destroyFragment removes the
 * fragments.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Three pages stacked vertically: the cover of the room above, the room, the cover of the room
 * below. A swipe to a cover reports that page; when the swipe settles the pager goes back to the
 * middle page without a callback, where the room just chosen is shown.
 */
public class VerticalViewPager extends ViewPager {

    public interface OnPageFlipListener {
        void onMainPageResume();

        void onPageScrollChanged(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateIdel();
    }

    /**
     * Index of the middle page, where the pager rests between swipes.
     */
    private static final int MAIN_PAGE = 1;

    private OnPageFlipListener onPageFlipListener;
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * True only around programmatic setCurrentItem calls; page callbacks made in the meantime are
     * not passed to the listener.
     */
    private boolean resetting;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The first line cancels the pager's own horizontal offset; the second places the
                // page vertically, one height above at position -1 and one height below at 1.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reports with a zero pixel offset, made when a page sits exactly in place, are
                // not forwarded.
                if (!resetting && onPageFlipListener != null && positionOffsetPixels != 0) {
                    onPageFlipListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (!resetting && onPageFlipListener != null) {
                    onPageFlipListener.onPageScrollChanged(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the moment scrolling stops is handled, and not while resetting.
                if (state != SCROLL_STATE_IDLE || resetting) {
                    return;
                }
                if (onPageFlipListener != null) {
                    // The listener hears that scrolling stopped before the pager returns to the
                    // middle, and gets onMainPageResume afterwards. This happens on every settle,
                    // including one that ends on the middle page.
                    onPageFlipListener.onPageScrollStateIdel();
                }
                if (getCurrentItem() != MAIN_PAGE) {
                    resetting = true;
                    setCurrentItem(MAIN_PAGE, false);
                    resetting = false;
                }
                if (onPageFlipListener != null) {
                    onPageFlipListener.onMainPageResume();
                }
            }
        });
    }

    public void setOnPageFlipListener(OnPageFlipListener onPageFlipListener) {
        this.onPageFlipListener = onPageFlipListener;
    }

    public void setFragments(FragmentManager fragmentManager, final List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        // An offscreen limit equal to the page count keeps every page on both sides of the current
        // one instantiated.
        setOffscreenPageLimit(fragments.size());
        setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        resetting = true;
        // Starts on the middle page, or on page 0 when only one fragment is given; the flag keeps
        // this first selection from reaching the listener.
        setCurrentItem(Math.min(MAIN_PAGE, fragments.size() - 1), false);
        resetting = false;
    }

    /**
     * Removes the pages' fragments, when the screen closes.
     */
    public void destroyFragment() {
        // Nothing is done before setFragments, after an earlier call has cleared the list, or once
        // the manager is destroyed.
        if (fragmentManager == null || fragments == null || fragmentManager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        // Committing with state loss allowed lets this run after the host has saved its state,
        // when a plain commit would throw.
        transaction.commitAllowingStateLoss();
        fragments = null;
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps the vertical position onto the horizontal axis and back, scaled by the view's
        // aspect. On a 1080 x 1920 view, (540, 960) stays (540, 960) and (0, 1920) becomes (1080,
        // 0). The event is changed in place and returned.
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swapping again restores the original coordinates, because the same event object goes on
        // to the children when interception is declined.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager tracks the swapped event, so a vertical drag becomes the horizontal drag it
        // knows how to page with.
        return super.onTouchEvent(swapXY(ev));
    }
}
