/*
 * Builds the reader's overlay menu from layout_reader_control_bar and adds it to the root as a
 * child. It shows and hides the top and bottom bars, and can close them itself after a delay. It
 * forwards taps on favorite, share, chapters and brightness to one OnMenuListener. The chapter and
 * brightness taps pass the current mode of ReaderLayoutManager as their id. menuShown tracks
 * whether the menu counts as open; visibility alone does not, because dismissMenu() clears that
 * flag without hiding the bars.
 */
package cn.peltevan.gacha.module.comic.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.gacha.R;

/**
 * The reader's menu over the pages: the chapter title, favorite and share at the top; the page seek
 * bar, the chapter list and the brightness at the bottom. Menu items report the reading mode of the
 * ReaderLayoutManager, which picks the dialog's form.
 */
public class ReaderControlBar {

    public interface OnMenuListener {
        void onMenuShown();

        void onMenuItemSelected(int itemId);

        void onMenuHidden();

        void onFavoriteClicked(ImageButton ibFav);

        void syncFavoriteState();

        void onBrightnessMenuSelected(int menuId);

        void onShareClicked();
    }

    private final ReaderLayoutManager layoutManager;
    private final View topBar, bottomBar;
    private final TextView titleTv;
    private final ImageButton favoriteIb;
    private final SeekBar pageSb;
    private OnMenuListener menuListener;
    private boolean menuShown;
    /**
     * Posted on topBar by showMenu(); removed before each new show, on dismiss and on destroy, so
     * an old timer cannot close a newer menu.
     */
    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            closeMenu();
        }
    };

    public ReaderControlBar(ViewGroup root, ReaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // Inflated with attachToRoot false and then added, so the root's layout params apply and
        // the bar is the view returned.
        View bar = LayoutInflater.from(root.getContext()).inflate(R.layout.layout_reader_control_bar, root, false);
        root.addView(bar);
        topBar = bar.findViewById(R.id.reader_top_bar);
        bottomBar = bar.findViewById(R.id.reader_bottom_bar);
        titleTv = (TextView) bar.findViewById(R.id.reader_title_tv);
        favoriteIb = (ImageButton) bar.findViewById(R.id.reader_favorite_ib);
        pageSb = (SeekBar) bar.findViewById(R.id.reader_page_sb);
        favoriteIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after construction, so every tap first checks that it
                // exists.
                if (menuListener != null) menuListener.onFavoriteClicked(favoriteIb);
            }
        });
        bar.findViewById(R.id.reader_share_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) menuListener.onShareClicked();
            }
        });
        bar.findViewById(R.id.reader_chapter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode value, for example MODE_VERTICAL, is passed as the item id, so the
                // listener picks the dialog's form from it.
                if (menuListener != null) menuListener.onMenuItemSelected(ReaderControlBar.this.layoutManager.getMode());
            }
        });
        bar.findViewById(R.id.reader_brightness_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) menuListener.onBrightnessMenuSelected(ReaderControlBar.this.layoutManager.getMode());
            }
        });
        // The menu starts hidden, with menuShown false.
        hideBars();
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        pageSb.setOnSeekBarChangeListener(listener);
    }

    /** Shows the menu; with a delay above 0 it closes by itself after that many milliseconds. */
    public void showMenu(int autoHideDelayMs) {
        // Clears any pending auto-close, so that calling showMenu(3000) during an earlier delay
        // restarts the full 3000 ms.
        topBar.removeCallbacks(autoHide);
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        menuShown = true;
        if (menuListener != null) {
            // The favorite state is synced before onMenuShown, so the icon is current when the
            // listener reacts.
            menuListener.syncFavoriteState();
            menuListener.onMenuShown();
        }
        // A delay of 0 or below leaves the menu open until it is closed.
        if (autoHideDelayMs > 0) {
            topBar.postDelayed(autoHide, autoHideDelayMs);
        }
    }

    public boolean isMenuShown() {
        return menuShown;
    }

    /**
     * First ends the menu state and notifies the listener, then hides the bars.
     */
    public void closeMenu() {
        dismissMenu();
        hideBars();
    }

    public void dismissMenu() {
        topBar.removeCallbacks(autoHide);
        // Notifies the listener only on a real change, so repeated calls send a single
        // onMenuHidden. The bars stay visible until hideBars().
        if (menuShown) {
            menuShown = false;
            if (menuListener != null) menuListener.onMenuHidden();
        }
    }

    public void hideBars() {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setFavorited(YesNo favorited) {
        // Any value other than YesNo.yes, null included, shows the empty icon.
        favoriteIb.setImageResource(favorited == YesNo.yes ? R.drawable.read_collectionl_success : R.drawable.read_collectionl);
    }

    public void setPageMax(int max) {
        // A negative max is raised to 0.
        pageSb.setMax(Math.max(0, max));
    }

    public void setPageProgress(int progress) {
        pageSb.setProgress(progress);
    }

    /** The page of the chapter a seek bar position stands for. */
    public int progressToPageIndex(int progress) {
        // Clamps to between 0 and the bar's max. With max 9, progress 12 gives 9 and progress -1
        // gives 0.
        return Math.max(0, Math.min(progress, pageSb.getMax()));
    }

    public void destroy() {
        // Stops a pending auto-close from running after the reader is gone, and drops the listener
        // so later taps do nothing.
        topBar.removeCallbacks(autoHide);
        menuListener = null;
    }
}
