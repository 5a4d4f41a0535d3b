/*
 * A continuous-scroll comic reader screen. It takes a chapter from the launching intent, asks
 * presenters for the book's chapter list and book info, then loads the starting chapter's pages
 * into one list view. When scrolling comes to rest at the top or bottom edge, the previous or next
 * chapter is prepended or appended to the same adapter, so the list can hold several chapters;
 * their titles and pages are kept in maps keyed by chapter id. The load type codes 10000, 10001
 * and 10002 go out through loadChapter and come back in showChapterPages, which uses them to place
 * the pages. A control bar with a seek bar and menu drives the chapter and brightness dialogs,
 * favoriting and sharing, and onDestroy reports the current page as read history before posting an
 * exit event.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.SharedPrefs;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.model.ComicPage;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.ShareModel;
import cn.peltevan.gacha.module.comic.adapter.ComicStreamAdapter;
import cn.peltevan.gacha.module.comic.base.ComicBaseActivity;
import cn.peltevan.gacha.module.comic.controller.ChapterScrollHelper;
import cn.peltevan.gacha.module.comic.controller.ReaderControlBar;
import cn.peltevan.gacha.module.comic.controller.ReaderGuideView;
import cn.peltevan.gacha.module.comic.controller.ReaderLayoutManager;
import cn.peltevan.gacha.module.comic.dialog.ComicHorizontalBrightnessDialog;
import cn.peltevan.gacha.module.comic.dialog.ComicHorizontalChapterDialog;
import cn.peltevan.gacha.module.comic.dialog.ComicVerticalBrightnessDialog;
import cn.peltevan.gacha.module.comic.dialog.ComicVerticalChapterDialog;
import cn.peltevan.gacha.module.comic.event.ChapterSelectedEvent;
import cn.peltevan.gacha.module.comic.event.ReaderExitEvent;
import cn.peltevan.gacha.module.comic.gesture.ReaderGestureListener;
import cn.peltevan.gacha.module.comic.presenter.ChapterListPresenter;
import cn.peltevan.gacha.module.comic.presenter.ChapterPagesPresenter;
import cn.peltevan.gacha.module.comic.presenter.ComicBookPresenter;
import cn.peltevan.gacha.module.comic.presenter.ComicDetailPresenter;
import cn.peltevan.gacha.module.comic.presenter.ReadHistoryPresenter;
import cn.peltevan.gacha.module.comic.presenter.view.ComicChapterView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDataView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDetailView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicHistoryView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicListView;
import cn.peltevan.gacha.module.comic.util.ComicBrightnessStore;
import cn.peltevan.gacha.module.comic.util.ComicConfig;
import cn.peltevan.gacha.module.comic.widget.ScrollZoomListView;
import cn.peltevan.gacha.module.widget.SharePopupWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Func1;

/**
 * The presenters call back into this activity through these view interfaces. Several of the
 * callbacks below have empty bodies and do nothing here.
 */
public class StreamReaderActivity extends ComicBaseActivity implements ComicDetailView,
    ComicHistoryView,
    ComicChapterView,
    ComicDataView<ComicBook>, ComicListView<List<ComicPage>> {

  /**
   * Preference key read with a default of true, so a first launch shows the guide overlay. It is
   * written false as soon as the guide is shown.
   */
  private static final String FIRST_START_KEY = "FIRST_START_READER";

  @BindView(R.id.root_view) ViewGroup rootView;
  @BindView(R.id.scroll_zoom_list_view) ScrollZoomListView scrollZoomListView;
  @BindView(R.id.mark_v) View markV;

  private static final String COMIC_CHAPTER_KEY = "COMIC_CHAPTER";

  /**
   * Delay in milliseconds passed to controlBar.showMenu after the guide is dismissed or a chapter
   * is opened directly.
   */
  private static final int SEEK_DELAY_MS = 2500;

  /**
   * data
   */
  private ComicChapter currentChapter;
  /**
   * Neighbours of currentChapter, refreshed each time a chapter's pages arrive. checkChapterSwitch
   * treats a null nextChapter as the end of the book and opens ComicEndActivity.
   */
  private ComicChapter previousChapter;
  private ComicChapter nextChapter;
  /**
   * Stays null until the chapter list first arrives. setChapters relies on that null to start the
   * initial page load only once.
   */
  private List<ComicChapter> chapters;
  /**
   * Pages of the most recently delivered chapter, whichever direction it came from. The seek
   * handler falls back to these.
   */
  private List<ComicPage> pages;
  /**
   * Both maps are keyed by chapter id and only grow. Reloading a chapter overwrites its entry.
   */
  private Map<String, String> chapterTitles = new HashMap<>();
  private Map<String, List<ComicPage>> chapterPages = new HashMap<>();
  private ComicBook comicBook;
  /**
   * While true, a direct chapter open does not show the menu. The guide's onDismissed shows it
   * instead and clears the flag.
   */
  private boolean firstRead;

  /**
   * controllers
   */
  private ComicStreamAdapter adapter;
  private ReaderGestureListener gestureListener;
  private ComicDetailPresenter favoriteUpdater;
  private ChapterPagesPresenter chapterLoader;
  private ReadHistoryPresenter historyReporter;
  private ChapterListPresenter bookLoader;
  private ComicBookPresenter bookInfoLoader;

  private ReaderControlBar controlBar;
  private ReaderLayoutManager layoutManager;
  private ReaderGuideView guideOverlay;
  private ComicMenuHandler menuHandler;
  private SeekBarHandler seekHandler;

  /**
   * scroll
   */
  private int firstVisible = -1;
  /**
   * These positions are updated on every onScroll callback and read once scrolling goes idle. They
   * stay -1 until the first callback.
   */
  private int lastVisible = -1;
  private int totalItems = -1;
  /**
   * Decides whether the list sits at the top or bottom edge and carries the loading flag, which
   * the adapter observer clears.
   */
  private ChapterScrollHelper scrollDetector = new ChapterScrollHelper();

  /**
   * The chapter travels as a Serializable extra under COMIC_CHAPTER_KEY. Without it, onCreate
   * finishes at once.
   */
  public static void start(Activity context, ComicChapter comicChapter) {
    Intent starter = new Intent(context, StreamReaderActivity.class);
    starter.putExtra(COMIC_CHAPTER_KEY, comicChapter);
    context.startActivity(starter);
  }

  /**
   * Registration comes before the null check, so the unregister in onDestroy always has a match.
   * The order matters: initListeners needs the adapter and control bar from initViews, and
   * loadBookInfo needs the presenters from initControllers.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_stream_reader);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);

    currentChapter = (ComicChapter) getIntent().getSerializableExtra(COMIC_CHAPTER_KEY);
    // onDestroy still runs after this finish, which is why it checks guideOverlay and controlBar
    // for null.
    if (currentChapter == null) {
      finish();
      return;
    }

    applyInitialBrightness();
    initViews();
    initListeners();
    initControllers();
    loadBookInfo();
  }

  /**
   * Progress is reported before the exit event is posted. The event carries the last current
   * chapter and the book, and the book may be null if it never arrived.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    if (guideOverlay != null) {
      guideOverlay.dismiss();
    }
    if (controlBar != null) {
      controlBar.destroy();
    }
    reportReadingProgress();
    EventBus.getDefault().post(new ReaderExitEvent(currentChapter, comicBook));
  }

  /**
   * An open menu is closed first, so one back press leaves the menu and a second leaves the
   * screen.
   */
  @Override public void onBackPressed() {
    if (controlBar != null && controlBar.isMenuShown()) {
      controlBar.closeMenu();
      hideMenu();
    } else {
      super.onBackPressed();
    }
  }

  private void initViews() {
    // The adapter and control bar created here must exist before initListeners registers observers
    // on them.
    ComicConfig.setupReader(this, comicType);

    adapter = new ComicStreamAdapter();
    scrollZoomListView.setAdapter(adapter);

    layoutManager = new ReaderLayoutManager();
    controlBar = new ReaderControlBar(rootView, layoutManager);

    // The layout manager is shared with the control bar here and later with the gesture listener.
    layoutManager.applyMode(this, layoutManager.getMode());
  }

  private void initListeners() {
    // This one-shot listener runs after the first layout pass. It shows the guide if needed,
    // builds the gesture listener and then removes itself so later layouts do not repeat this.
    // Until it runs, gestureListener is null.
    scrollZoomListView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            firstRead = SharedPrefs.getBoolean(StreamReaderActivity.this, FIRST_START_KEY, true);
            showGuideOverlay(firstRead);
            initGestureDetector();
            scrollZoomListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });

    // Any adapter data change clears the loading flag set in checkChapterSwitch. This includes a
    // finished prepend, append or direct open, and the brightness refresh.
    adapter.registerDataSetObserver(new DataSetObserver() {
      @Override public void onChanged() {
        super.onChanged();
        scrollDetector.setLoading(false);
      }
    });

    scrollZoomListView.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the idle state triggers the edge check. The touch and fling states fall through
        // with no action.
        switch (scrollState) {
          case SCROLL_STATE_IDLE:
            checkChapterSwitch();
            break;
          case SCROLL_STATE_TOUCH_SCROLL:
          case SCROLL_STATE_FLING:
        }
      }

      @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {
        StreamReaderActivity.this.firstVisible = firstVisibleItem;
        // The last position comes from the list itself, not from firstVisibleItem plus
        // visibleItemCount.
        StreamReaderActivity.this.lastVisible = scrollZoomListView.getLastVisiblePosition();
        StreamReaderActivity.this.totalItems = totalItemCount;
      }
    });

    menuHandler = new ComicMenuHandler();
    seekHandler = new SeekBarHandler();
    controlBar.setMenuListener(menuHandler);
    controlBar.setOnSeekBarChangeListener(seekHandler);
  }

  private void initGestureDetector() {
    gestureListener =
        new ReaderGestureListener(this, controlBar, scrollZoomListView, layoutManager);
    scrollZoomListView.setSimpleOnGestureListener(gestureListener);
  }

  /**
   * Nothing happens until the chapter list is known. The top check wins when both edges are
   * visible at once. Example: resting at the bottom with a next chapter sets loading and requests
   * type 10002; with no next chapter and a loaded book, it opens ComicEndActivity instead.
   */
  private void checkChapterSwitch() {
    if (chapters == null || chapters.isEmpty()) return;

    if (scrollDetector.isAtTop(firstVisible, scrollZoomListView)) {
      if (previousChapter != null) {
        scrollDetector.prepareLoad();
        scrollDetector.setLoading(true);
        loadChapter(previousChapter, 10000);
      }
    } else if (scrollDetector.isAtBottom(lastVisible, totalItems, scrollZoomListView)) {
      if (nextChapter != null) {
        scrollDetector.prepareLoad();
        scrollDetector.setLoading(true);
        loadChapter(nextChapter, 10002);
      } else {
        if (comicBook != null) {
          ComicEndActivity.startByBook(this, comicBook);
        }
      }
    }
  }

  /**
   * These are two independent requests by book id. The chapter-list reply reaches onListLoaded and
   * then setChapters, which starts the first page load.
   */
  private void loadBookInfo() {
    bookLoader.loadChapters(currentChapter.bookId);
    bookInfoLoader.loadBook(currentChapter.bookId);
  }

  /**
   * Each presenter is created once, attached to this activity and added to releasables for
   * release. The null guards make a repeat call harmless.
   */
  private void initControllers() {
    if (bookLoader == null) {
      bookLoader = new ChapterListPresenter();
      bookLoader.attachView(this);
      releasables.add(bookLoader);
    }

    if (chapterLoader == null) {
      chapterLoader = new ChapterPagesPresenter();
      chapterLoader.attachView(this);
      releasables.add(chapterLoader);
    }

    if (historyReporter == null) {
      historyReporter = new ReadHistoryPresenter();
      historyReporter.attachView(this);
      releasables.add(historyReporter);
    }

    if (favoriteUpdater == null) {
      favoriteUpdater = new ComicDetailPresenter();
      favoriteUpdater.attachView(this);
      releasables.add(favoriteUpdater);
    }

    if (bookInfoLoader == null) {
      bookInfoLoader = new ComicBookPresenter();
      bookInfoLoader.attachView(this);
      releasables.add(bookInfoLoader);
    }
  }

  /**
   * The guide is shown only when the flag read after layout is true. The preference is cleared
   * immediately, so later launches skip it.
   */
  private void showGuideOverlay(boolean firstRead) {
    if (firstRead) {
      guideOverlay = new ReaderGuideView(rootView, new ReaderGuideView.Callback() {
        @Override public void onShown() {

        }

        @Override public void onDismissed() {
          controlBar.showMenu(SEEK_DELAY_MS);
          StreamReaderActivity.this.firstRead = false;
        }
      });
      guideOverlay.show();

      SharedPrefs.putBoolean(this, FIRST_START_KEY, false);
    }
  }

  private void hideMenu() {
    if (controlBar != null) {
      controlBar.hideBars();
    }
  }

  /**
   * Returns true only when it had to close an open menu. Unlike onBackPressed, it uses dismissMenu
   * rather than closeMenu.
   */
  public boolean dismissMenuIfShown() {
    boolean menuWasVisible = false;
    if (controlBar != null && controlBar.isMenuShown()) {
      menuWasVisible = true;
      controlBar.dismissMenu();
      hideMenu();
    }
    return menuWasVisible;
  }

  /**
   * The load type is stored on the scroll detector before the request. The presenter hands it back
   * to showChapterPages.
   */
  private void loadChapter(ComicChapter chapter, int loadType) {
    scrollDetector.setLoadType(loadType);
    chapterLoader.loadPages(chapter, loadType);
  }

  /**
   * For a 20-page chapter, the seek maximum becomes 19 and setCurrentChapter resets progress to 0.
   * The marker view is hidden when the first pages arrive.
   */
  public void showChapterPages(ComicChapter chapter, List<ComicPage> pages, int loadType) {
    // Holds only the latest loaded chapter. The seek bar indexes into the current page's chapter.
    this.pages = pages;
    chapterPages.put(chapter.id, pages);

    if (markV.getVisibility() == View.VISIBLE) {
      markV.setVisibility(View.GONE);
    }

    chapterTitles.put(chapter.id, chapter.title);
    controlBar.setPageMax(pages.size() - 1);
    handleLoadType(loadType);
    setCurrentChapter(chapter);
  }

  /**
   * The type codes only select where the pages go. Any other value changes nothing in the adapter,
   * but the chapter still becomes current.
   */
  private void handleLoadType(int loadType) {
    switch (loadType) {
      // previous chapter, added above the current pages
      case 10000:
        adapter.prependPages(pages);
        // pages.size() + 1 steps past the new pages and one leading item, so the view stays near
        // where the reader was instead of jumping to the new chapter's top. With 12 new pages the
        // selection becomes 13, then shifts by the adapter's top offset.
        scrollZoomListView.setSelection(pages.size() + 1);
        scrollZoomListView.scrollBy(0, -adapter.getTopOffset());
        break;
      // chapter opened directly
      case 10001:
        // A direct open replaces all loaded pages. It is used for the starting chapter and for a
        // chapter picked in a dialog.
        adapter.setPages(pages);

        if (!firstRead) {
          controlBar.showMenu(SEEK_DELAY_MS);
        }

        // Position 1 is selected rather than 0, matching the one leading item assumed by the
        // prepend case.
        scrollZoomListView.setSelection(1);
        break;
      // next chapter, added below the current pages
      case 10002:
        adapter.appendPages(pages);
        // The adapter supplies both the append position and the pixel offset, so the view is kept
        // near the old bottom.
        scrollZoomListView.setSelection(adapter.getAppendPosition());
        scrollZoomListView.scrollBy(0, -adapter.getBottomOffset());
        break;
    }
  }

  /**
   * The newest delivered chapter becomes current even if it was loaded by scrolling up. The
   * adjacent list is read with the previous chapter at index 0 and the next at index 1. A null or
   * empty result leaves the old neighbours in place.
   */
  private void setCurrentChapter(ComicChapter chapter) {
    this.currentChapter = chapter;
    controlBar.setTitle(currentChapter.title);
    controlBar.setPageProgress(0);

    checkEdgeChapters(chapters, currentChapter);

    List<ComicChapter> adjacent = scrollDetector.getAdjacentChapters(chapters, currentChapter);
    if (adjacent != null && !adjacent.isEmpty()) {
      previousChapter = adjacent.get(0);
      nextChapter = adjacent.get(1);
    }
  }

  /**
   * The current id is compared with the first and last entries of the chapter list. A book with
   * one chapter gets both marks.
   */
  private void checkEdgeChapters(List<ComicChapter> chapters, ComicChapter chapter) {
    if (chapters == null || chapters.isEmpty()) return;
    String lastChapterId = chapters.get(chapters.size() - 1).id;
    String firstChapterId = chapters.get(0).id;
    String currentId = chapter.id;
    if (currentId.equals(lastChapterId)) {
      adapter.markLastChapter();
    }
    if (currentId.equals(firstChapterId)) {
      adapter.markFirstChapter();
    }
  }

  @Override public void onDataCleared() {

  }

  @SuppressWarnings("unchecked")
  @Override public void onListLoaded(List<ComicPage> data) {
    // The raw cast passes the chapter list, which arrives through the page-list view type, on to
    // setChapters.
    setChapters((List) data);
  }

  @Override public void onTitleChanged(String bookTitle) {

  }

  @Override public void onRefreshStart() {

  }

  @Override public void onEmptyClick() {

  }

  /**
   * Only the first delivery loads currentChapter as type 10001. Later deliveries, such as the
   * retry from the menu, just replace the list.
   */
  public void setChapters(List<ComicChapter> chapters) {
    if (this.chapters == null) {
      loadChapter(currentChapter, 10001);
    }
    this.chapters = chapters;
  }

  /**
   * A chapter picked in a dialog is loaded as a direct open, which replaces the adapter's
   * contents.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventRefreshChapter(ChapterSelectedEvent chapterSelectedEvent) {
    loadChapter(chapterSelectedEvent.chapter, 10001);
  }

  public void setComicBook(ComicBook comicBook) {
    this.comicBook = comicBook;
    if (this.comicBook != null) {
      controlBar.setFavorited(this.comicBook.favorited);
    }
  }

  /**
   * The title comes from chapterTitles by the page's own chapter id, so it follows the reader
   * across chapter boundaries. An empty title leaves the bar unchanged.
   */
  public void updateTitleForPage() {
    int position = gestureListener.getCurrentPosition();
    Object item = adapter.getPageItem(position);

    if (item instanceof ComicPage) {
      String chapterId = ((ComicPage) item).chapterId;
      String title = chapterTitles.get(chapterId);
      if (!TextUtils.isEmpty(title)) {
        controlBar.setTitle(title);
      }
    }
  }

  /**
   * locate returns two values: the first becomes the seek progress and the second, minus one,
   * becomes the maximum. For example [4, 20] gives progress 4 with maximum 19. A null result
   * leaves the bar as it was.
   */
  public void updatePageIndicator() {
    int position = gestureListener.getCurrentPosition();
    Object item = adapter.getPageItem(position);

    if (item instanceof ComicPage) {
      ComicPage comicPage = (ComicPage) item;
      List<Integer> idxs = adapter.getPageLocator().locate(comicPage);
      if (idxs != null) {
        int chapterStart = idxs.get(0);
        int chapterEnd = idxs.get(1);

        controlBar.setPageMax(chapterEnd - 1);
        controlBar.setPageProgress(chapterStart);
      }
    }
  }

  /**
   * Returns null before the first layout has built the gesture listener, and when the item at the
   * current position is not a ComicPage.
   */
  private ComicPage getCurrentPage() {
    if (gestureListener == null) {
      return null;
    }
    int refIdx = gestureListener.getCurrentPosition();
    Object item = adapter.getPageItem(refIdx);
    return item != null && item instanceof ComicPage ? ((ComicPage) item) : null;
  }

  private class SeekBarHandler implements SeekBar.OnSeekBarChangeListener {

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The jump happens only on release. Progress maps into the current page's chapter, and a
     * negative position means that page is not in the adapter.
     */
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
      ComicPage current = getCurrentPage();
      // The pages of the chapter holding the current page are preferred. Otherwise it falls back
      // to the most recently delivered chapter.
      List<ComicPage> seekPages = current == null ? null : chapterPages.get(current.chapterId);
      if (seekPages == null) {
        seekPages = pages;
      }
      if (seekPages != null) {
        int progress = seekBar.getProgress();
        // The control bar turns the raw progress into an index within that chapter's page list.
        int gotoIdx = controlBar.progressToPageIndex(progress);
        ComicPage comicPage = seekPages.get(gotoIdx);
        int pos = adapter.indexOfPage(comicPage);
        if (pos >= 0) {
          scrollZoomListView.setSelection(pos);
        }
      }
    }
  }

  private class ComicMenuHandler implements
      ReaderControlBar.OnMenuListener {

    @Override public void onMenuShown() {

    }

    /**
     * If the chapter list has not arrived yet, it is requested again instead of showing a dialog.
     */
    @Override public void onMenuItemSelected(int itemId) {
      if (chapters == null || chapters.isEmpty()) {
        bookLoader.loadChapters(currentChapter.bookId);
      } else {
        showChapterDialog(itemId);
      }
    }

    private void showChapterDialog(int itemId) {
      // 60000 selects the vertical dialog
      if (itemId == 60000) {
        ComicVerticalChapterDialog.newInstance(chapters, comicBook)
            .show(getSupportFragmentManager(), ComicVerticalChapterDialog.class.getSimpleName());
      } else {
        ComicHorizontalChapterDialog.newInstance(chapters, comicBook)
            .show(getSupportFragmentManager(), ComicHorizontalChapterDialog.class.getSimpleName());
      }
    }

    @Override public void onMenuHidden() {

    }

    /**
     * Login is checked first, and an already favorited book is ignored. The local flag and icon
     * change before the request is sent.
     */
    @Override public void onFavoriteClicked(ImageButton ibFav) {
      if (ensureLoggedIn() && comicBook != null && comicBook.favorited != YesNo.yes) {
        comicBook.favorited = YesNo.yes;
        ibFav.setImageResource(R.drawable.read_collectionl_success);
        favoriteUpdater.addFavorite(comicBook.id);
      }
    }

    @Override public void syncFavoriteState() {
      if (comicBook != null) {
        controlBar.setFavorited(comicBook.favorited);
      }
    }

    @Override public void onBrightnessMenuSelected(int menuId) {
      showBrightnessDialog(menuId);
    }

    /**
     * Both a book and a current chapter are needed. A missing cover gives an empty image URL, and
     * the link is built from the book and chapter ids.
     */
    @Override public void onShareClicked() {
      if (comicBook != null && currentChapter != null) {
        String bookId = currentChapter.bookId;
        String chapterId = currentChapter.id;
        String title = comicBook.title;
        String intro = comicBook.intro;
        Media coverImage = comicBook.coverImage;
        String imageUrl = coverImage == null ? "" : coverImage.getUrl();
        String url = "http://share.example/comics/" + bookId + "/chapters/" + chapterId;

        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(title);
        shareModel.setContent(intro);
        shareModel.setImageUrl(imageUrl);
        shareModel.setUrl(url);
        new SharePopupWindow(StreamReaderActivity.this, shareModel).show(StreamReaderActivity.this);
      }
    }

    /**
     * The listener refreshes the adapter on each brightness change so the visible pages redraw. It
     * is attached after the dialog is shown.
     */
    private void showBrightnessDialog(int menuId) {
      // 60000 selects the vertical dialog
      if (menuId == 60000) {
        ComicVerticalBrightnessDialog brightnessDialog = ComicVerticalBrightnessDialog.newInstance();
        brightnessDialog.show(getSupportFragmentManager(), ComicVerticalBrightnessDialog
            .class
            .getSimpleName());
        brightnessDialog.setBrightnessListener(new Func1<Integer, Void>() {
          @Override public Void call(Integer brightness) {
            adapter.notifyDataSetChanged();
            return null;
          }
        });
      } else {
        ComicHorizontalBrightnessDialog brightnessDialog =
            ComicHorizontalBrightnessDialog.newInstance();
        brightnessDialog.show(getSupportFragmentManager(), ComicHorizontalBrightnessDialog
            .class
            .getSimpleName());
        brightnessDialog.setBrightnessListener(new Func1<Integer, Void>() {
          @Override public Void call(Integer brightness) {
            adapter.notifyDataSetChanged();
            return null;
          }
        });
      }
    }
  }

  /**
   * A stored value of -1 means nothing was saved, and brightness falls back to 127.
   */
  private void applyInitialBrightness() {
    int brightness = SharedPrefs.getInt(this, "COMIC_READER_BRIGHTNESS", -1);
    if (brightness == -1) {
      brightness = 127;
    }
    ComicBrightnessStore.applyBrightness(this, brightness);
  }

  /**
   * Reports only when the user is logged in and a page sits at the current position. The page
   * number is sent as a string.
   */
  private void reportReadingProgress() {
    ComicPage comicPage = getCurrentPage();
    if (Utils.isLogin(getApplicationContext()) && comicPage != null) {
      historyReporter.reportHistory(comicPage.bookId, comicPage.chapterId, String.valueOf(comicPage.page));
    }
  }
}
