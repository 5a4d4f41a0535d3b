/*
 * Shows the comic home tab. onCreateView builds the adapter and its list, attaches the fragment to
 * the presenter and asks for the home data, which comes back through showSections. onDestroyView
 * releases the presenter.
 */
package cn.peltevan.gacha.module.comic.commend.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.gacha.module.comic.commend.adapter.ComicHomeAdapter;
import cn.peltevan.gacha.module.comic.commend.presenter.ComicHomePresenter;

import java.util.List;

/**
 * The "推荐" tab of the comic screen.
 */
public class ComicHomeFragment extends Fragment implements ComicHomePresenter.HomeView {
    /**
     * One presenter per fragment instance, attached again whenever the view is recreated.
     */
    private final ComicHomePresenter presenter = new ComicHomePresenter();
    private ComicHomeAdapter adapter;

    public static ComicHomeFragment newInstance() {
        return new ComicHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new adapter per view, set before loadHome so that showSections has somewhere to put
        // the result.
        adapter = new ComicHomeAdapter();
        RecyclerView recyclerView = adapter.createList(inflater.getContext());
        presenter.attachView(this);
        presenter.loadHome();
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @Override
    public void showSections(List<ComicPromo> promos, List<ComicBook> updated, List<ComicBook> firstReleased) {
        // Any of the lists may be null or empty; the adapter then leaves that section out.
        adapter.setSections(promos, updated, firstReleased);
    }

    @Override
    public void onError(String message) {
    }
}
