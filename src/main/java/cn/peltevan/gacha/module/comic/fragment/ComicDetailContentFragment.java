/*
 * Three presenters feed one chapter list adapter: chapterPresenter reports chapters back to the
 * fragment itself, while relatedPresenter and bookLoader report to anonymous views. onCreateView
 * reads the book, builds the list, attaches all three presenters, registers for events and loads;
 * onDestroyView undoes the registration and releases the presenters. A ReloadEvent repeats the
 * load, and a ReaderExitEvent loads the book through bookLoader.
 */
package cn.peltevan.gacha.module.comic.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.adapter.ChapterListener;
import cn.peltevan.gacha.module.comic.event.BeginReadEvent;
import cn.peltevan.gacha.module.comic.event.ReaderExitEvent;
import cn.peltevan.gacha.module.comic.event.RefreshEvent;
import cn.peltevan.gacha.module.comic.event.ReloadEvent;
import cn.peltevan.gacha.module.comic.presenter.ChapterListPresenter;
import cn.peltevan.gacha.module.comic.presenter.ComicBookLoader;
import cn.peltevan.gacha.module.comic.presenter.ComicEndPresenter;
import cn.peltevan.gacha.module.comic.presenter.view.ComicDataView;
import cn.peltevan.gacha.module.comic.presenter.view.ComicListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "详情" tab of a comic's detail screen: introduction, chapters and related books. The first chapter
 * is sent to the screen as the one reading begins with; after reading, the book is loaded again and
 * its new bookmark sent to the screen.
 */
public class ComicDetailContentFragment extends Fragment implements ComicListView<List<ComicChapter>> {
    /**
     * Bundle key under which newInstance stores the book and onCreateView reads it back.
     */
    private static final String KEY_COMIC_BOOK = "COMIC_BOOK";

    private ComicBook book;
    private ChapterListener adapter;
    private final ChapterListPresenter chapterPresenter = new ChapterListPresenter();
    private final ComicEndPresenter relatedPresenter = new ComicEndPresenter();
    private final ComicBookLoader bookLoader = new ComicBookLoader();

    public static ComicDetailContentFragment newInstance(ComicBook book) {
        Bundle args = new Bundle();
        // Passing the book through arguments lets the system recreate the fragment with the same
        // book.
        args.putSerializable(KEY_COMIC_BOOK, book);
        ComicDetailContentFragment fragment = new ComicDetailContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read again on each view creation; a fragment built without newInstance has no arguments,
        // and this throws NullPointerException.
        book = (ComicBook) getArguments().getSerializable(KEY_COMIC_BOOK);
        adapter = new ChapterListener(book);
        RecyclerView recyclerView = adapter.createList(inflater.getContext());

        chapterPresenter.attachView(this);
        relatedPresenter.attachView(new ComicListView<List<ComicBook>>() {
            @Override
            public void onRecommendLoaded(List<ComicBook> books) {
                adapter.setBooks(books);
            }
        });
        bookLoader.attachView(new ComicDataView<ComicBook>() {
            @Override
            public void onComicLoaded(ComicBook loaded) {
                // A null book or one without a bookmarked chapter posts nothing.
                if (loaded != null && loaded.bookmarkedChapter != null) {
                    EventBus.getDefault().post(new RefreshEvent(loaded.bookmarkedChapter, loaded));
                }
            }
        });
        // Registered before load so that events posted while the first load runs are not missed;
        // the subscriber methods need the adapter and book set above.
        EventBus.getDefault().register(this);
        load();
        return recyclerView;
    }

    private void load() {
        chapterPresenter.loadChapters(book.id);
        relatedPresenter.loadRecommend(String.valueOf(book.audience));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view can register again without
        // EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().unregister(this);
        // Paired with the attachView calls in onCreateView.
        chapterPresenter.release();
        relatedPresenter.release();
        bookLoader.release();
    }

    @Override
    public void onListLoaded(List<ComicChapter> chapters) {
        adapter.setChapters(chapters);
        // Posting chapters.get(0) makes the first chapter the starting one; an empty list throws
        // IndexOutOfBoundsException here, after the adapter already has it.
        EventBus.getDefault().post(new BeginReadEvent(chapters.get(0)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReload(ReloadEvent event) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReaderExit(ReaderExitEvent event) {
        // Only the book id is used; the event's own chapter and book are not read, and the fresh
        // book arrives in onComicLoaded above.
        bookLoader.loadBook(book.id);
    }
}
