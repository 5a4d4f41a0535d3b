/*
 * Shows a comic's detail page: cover, title, author, popularity line, up to five tags, a shelf
 * button, a read button and a one-tab pager. A book passed in the intent is drawn at once;
 * ComicBookLoader then fetches the book by id and onComicLoaded redraws the page with the result.
 * EventBus events supply the chapter to start reading from and refreshed bookmark and shelf state.
 * The app bar's collapse state switches between a plain toolbar and a tinted one that shows the
 * title and the collapsed status-bar style.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.AppBarStateChangeListener;
import cn.peltevan.gacha.gululive.utils.ToastUtil;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.model.ComicTag;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.common.model.User;
import cn.peltevan.gacha.module.comic.adapter.ComicPagerAdapter2;
import cn.peltevan.gacha.module.comic.base.ComicBaseActivity;
import cn.peltevan.gacha.module.comic.event.BeginReadEvent;
import cn.peltevan.gacha.module.comic.event.RefreshEvent;
import cn.peltevan.gacha.module.comic.event.ReloadEvent;
import cn.peltevan.gacha.module.comic.presenter.ComicBookLoader;
import cn.peltevan.gacha.module.comic.presenter.ComicDetailPresenter;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDetailView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDataView;
import cn.peltevan.gacha.module.comic.util.ComicConfig;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;
import cn.peltevan.gacha.module.widget.ComicTitleToolBar;
import cn.peltevan.gacha.module.widget.SharePopupWindow;
import cn.peltevan.gacha.util.ResourceUtil;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComicDetailActivity extends ComicBaseActivity implements ComicDetailView, ComicDataView<ComicBook> {

    /**
     * Intent key for the serialized ComicBook; it is optional, since startById sends only the id.
     */
    public static final String EXTRA_COMIC_BOOK = "COMIC_BOOK";
    /**
     * Intent key for the book id, which onCreate uses to load the book.
     */
    public static final String EXTRA_BOOK_ID = "BOOK_ID";

    /**
     * Cap on tag views in tagsLl; showComic stops adding once the row holds this many.
     */
    public static final int MAX_TAG_COUNT = 5;

    @BindView(R.id.load_progress)
    ProgressBar loadProgress;
    @BindView(R.id.root_cl)
    ViewGroup rootCl;
    @BindView(R.id.top_image_iv)
    ImageView topImageIv;
    @BindView(R.id.icon_tv)
    ImageView iconTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.tags_ll)
    LinearLayout tagsLl;
    @BindView(R.id.add_favorite_tv)
    TextView addFavoriteTv;
    @BindView(R.id.enter_tv)
    TextView enterTv;
    @BindView(R.id.toolbar)
    ComicTitleToolBar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.gquqnTabs)
    SlidingTabLayout gquqnTabs;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ComicPagerAdapter2 pagerAdapter;
    private ComicDetailPresenter detailPresenter;
    private ComicBookLoader favoritePresenter;
    /**
     * Chapter the reader last stopped at; enterReader prefers it over beginReadChapter.
     */
    private ComicChapter bookmarkedChapter;
    private ComicBook comicBook;
    /**
     * Set only by BeginReadEvent; until it arrives the read button does nothing.
     */
    private ComicChapter beginReadChapter;
    private String bookId;

    /**
     * Puts both the book and its id in the intent, so the page can draw the book before the
     * network load completes.
     */
    public static void startByBook(Activity activity, ComicBook book) {
        Intent intent = new Intent(activity, ComicDetailActivity.class);
        intent.putExtra(EXTRA_COMIC_BOOK, book);
        intent.putExtra(EXTRA_BOOK_ID, book.id);
        activity.startActivity(intent);
    }

    public static void startById(Activity activity, String bookId) {
        Intent intent = new Intent(activity, ComicDetailActivity.class);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        activity.startActivity(intent);
    }

    @OnClick(R.id.add_favorite_tv)
    public void addFavorite() {
        // The label is read before the login check and acts as the shelf state: only the
        // not-yet-added label triggers the add.
        String buttonTxt = addFavoriteTv.getText().toString().trim();
        if (!ensureLoggedIn()) {
            return;
        }
        // The button is switched to the added look and comicBook is marked favorited before the
        // request is sent. A second tap then finds the changed label and does nothing.
        if ("添加书架".equals(buttonTxt) && comicBook != null) {
            addFavoriteTv.setTextColor(ResourceUtil.getColor(R.color.comic_add_favorite_color));
            addFavoriteTv.setText("已添加书架");
            comicBook.favorited = YesNo.yes;
            addFavoriteTv.setBackgroundResource(R.drawable.shape_bg_stroke_gold);
            detailPresenter.addFavorite(comicBook.id);
        }
    }


    @OnClick(R.id.enter_tv)
    public void enterReader(View view) {
        if (beginReadChapter != null) {
            // A bookmarked chapter wins; with no bookmark, reading starts at beginReadChapter.
            StreamReaderActivity.start(this, bookmarkedChapter == null ? beginReadChapter : bookmarkedChapter);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_detail);
        // Views must be bound before initData and showComic touch them.
        ButterKnife.bind(this);
        // Registered before any loading starts, so events posted during setup reach the activity.
        EventBus.getDefault().register(this);

        ComicConfig.applyExpandedStatusBar(this, comicType);

        initData();
        // Draws the intent's book at once; it returns without change when only an id was passed.
        showComic(comicBook);
        initToolbar();
        initAppBarListener();
        // This must run before the next line, which uses favoritePresenter.
        initPresenters();
        // The loaded book arrives in onComicLoaded, and failures arrive in onError.
        favoritePresenter.loadBook(bookId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // favoritePresenter is not detached here; it was added to releasables instead.
        detailPresenter.detachView();
    }

    private void initData() {
        comicBook = (ComicBook) getIntent().getSerializableExtra(EXTRA_COMIC_BOOK);
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        if (TextUtils.isEmpty(bookId)) {
            finish();
        }

    }

    private void initPresenters() {
        detailPresenter = new ComicDetailPresenter();
        detailPresenter.attachView(this);
        // The null check keeps a second call from creating and registering a second loader.
        if (favoritePresenter == null) {
            favoritePresenter = new ComicBookLoader();
            favoritePresenter.attachView(this);
            releasables.add(favoritePresenter);
        }
    }


    private void initAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully collapsed state shows the tinted toolbar; the expanded and
                // in-between states both hide it.
                if (state == State.EXPANDED) {
                    hideCollapsedToolbar();
                } else if (state == State.COLLAPSED) {
                    showCollapsedToolbar();
                } else {
                    hideCollapsedToolbar();
                }
            }
        });
    }


    /**
     * Safe to call again with a newer book: it rebuilds the pager and clears the old tags before
     * refilling them. A null book leaves the page untouched.
     */
    private void showComic(ComicBook comicBook) {
        if (comicBook == null) {
            return;
        }
        appBar.setVisibility(View.VISIBLE);
        loadProgress.setVisibility(View.GONE);
        updateFavoriteState(comicBook);
        // A single tab; the adapter gets the whole book for its page.
        List<String> titles = Arrays.asList("详情");
        pagerAdapter = new ComicPagerAdapter2(getSupportFragmentManager(), titles, comicBook);
        viewPager.setAdapter(pagerAdapter);
        gquqnTabs.setViewPager(viewPager);
        Media coverImage = comicBook.coverImage;
        if (coverImage != null) {
            ComicImageLoader.getInstance().displayTopImage(this, coverImage.getUrl(), topImageIv);
            ComicImageLoader.getInstance().displayImage(this, coverImage.getUrl(), iconTv);
        }
        titleTv.setText(comicBook.title);

        User author = comicBook.author;
        if (author != null) {
            nameTv.setText(author.getNickname());
        }
        ComicChapter chapterUpdated = comicBook.chapterUpdated;
        String subTitle = "";
        if (chapterUpdated != null) {
            // A progress of 1 shows the update label plus the latest chapter title; any other
            // value uses getProgressStr(). Without an updated chapter the subtitle stays empty.
            subTitle = 1 == comicBook.progress ? "更新至" + chapterUpdated.title : comicBook.getProgressStr();
        }
        hotTv.setText("人气：" + Utils.getShortNumber(Long.valueOf(comicBook.reads)) + "       " + subTitle);

        // With a bookmark the button shows the resume label plus the chapter title; otherwise it
        // shows the start-reading label.
        enterTv.setText(comicBook.bookmarkedChapter != null ? "续看" + comicBook.bookmarkedChapter.title : "开始阅读");
        bookmarkedChapter = comicBook.bookmarkedChapter;
        //add tag
        List<ComicTag> tags = comicBook.tags;
        // Returning here leaves any tag views from an earlier draw in place.
        if (tags == null) {
            return;
        }
        // Clearing first keeps a redraw from duplicating tags.
        tagsLl.removeAllViews();
        for (ComicTag tag : tags) {
            // Inflating against rootCl without attaching only sets up the layout parameters; they
            // are replaced next with LinearLayout ones carrying a right margin.
            TextView typeTv = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_comic_type_white_tag, rootCl, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.text_size_unit_5), 0);
            typeTv.setLayoutParams(layoutParams);
            typeTv.setText(tag.name);
            tagsLl.addView(typeTv);
            // The check follows the add, so for 7 tags exactly 5 views are added before the break.
            if (tagsLl.getChildCount() >= MAX_TAG_COUNT) {
                break;
            }
        }
    }

    /**
     * The favorited flag sets the color, label and background together, so the label text that
     * addFavorite checks stays consistent with the flag.
     */
    private void updateFavoriteState(ComicBook comicBook) {
        addFavoriteTv.setTextColor(comicBook.favorited == YesNo.yes ? Color.parseColor("#AAFEBE00") : Color.parseColor("#AA666666"));
        addFavoriteTv.setText(comicBook.favorited == YesNo.yes ? "已添加书架" : "添加书架");
        addFavoriteTv.setBackgroundResource(comicBook.favorited == YesNo.yes ? R.drawable.shape_bg_stroke_gold : R.drawable.shape_bg_stroke_gray);
    }


    private void initToolbar() {

        // On KITKAT and later the toolbar content gets a bottom margin of half the status-bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = ComicConfig.getStatusBarHeight((Context) this);
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) toolbar.rootRl.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, height / 2);
            toolbar.rootRl.setLayoutParams(layoutParams);
        }

        toolbar.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.toolbarOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing only works once a book is known; the link is built from the book id.
                if (comicBook != null) {
                    String shareUrl = "http://share.example/comics/" + comicBook.id;
                    ShareModel model = new ShareModel();
                    model.setTitle(comicBook.title);
                    model.setContent(comicBook.intro);
                    // The image URL is set only when the book has a cover.
                    if (comicBook.coverImage != null) {
                        model.setImageUrl(comicBook.coverImage.getUrl());
                    }
                    model.setUrl(shareUrl);
                    SharePopupWindow sharePopupWindow = new SharePopupWindow(ComicDetailActivity.this, model);
                    sharePopupWindow.show(ComicDetailActivity.this);
                }
            }
        });
    }

    /**
     * 显示收缩状态的 toolbar
     */
    private void showCollapsedToolbar() {
        // A null background marks the expanded look, so repeated offset callbacks apply the
        // collapsed style only once.
        if (toolbar.getBackground() == null) {
            toolbar.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.shape_toolbar_mark));
            ComicConfig.applyCollapsedStatusBar(this);
            // An empty title is shown while no book is loaded.
            toolbar.toolbarTitle.setText(comicBook == null ? "" : comicBook.title);
        }
    }

    private void hideCollapsedToolbar() {
        // Mirrors showCollapsedToolbar: it acts only when the tinted background is present,
        // restoring the expanded status bar for comicType.
        if (toolbar.getBackground() != null) {
            toolbar.setBackgroundDrawable(null);
            ComicConfig.applyExpandedStatusBar(this, comicType);
            toolbar.toolbarTitle.setText("");
        }
    }

    @Override
    public void onRefreshRequested() {
        // Refresh requests are not handled here; they are rebroadcast as a ReloadEvent for
        // subscribers.
        EventBus.getDefault().post(new ReloadEvent());
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String errorMsg) {
        // Any load error is treated as a missing comic: the page closes and a not-found toast is
        // shown.
        finish();
        ToastUtil.show(this, getString(R.string.text_comic_not_exist), Toast.LENGTH_SHORT);
    }

    /**
     * Delivered on the main thread, so fields read by click handlers are updated there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBeginRead(BeginReadEvent beginReadEvent) {
        this.beginReadChapter = beginReadEvent.chapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent refreshEvent) {
        this.bookmarkedChapter = refreshEvent.chapter;
        // Assumes the event carries a chapter, since its title is read without a null check.
        enterTv.setText("续看" + bookmarkedChapter.title);

        comicBook = refreshEvent.book;
        // Replaces the whole book, so the shelf button follows the refreshed favorited flag.
        updateFavoriteState(comicBook);
    }

    @Override
    public void onComicLoaded(ComicBook comicDetail) {
        // The loaded book replaces any intent copy and the page is redrawn from it.
        this.comicBook = comicDetail;
        showComic(comicBook);
    }
}
