/*
 * Shows the comic categories in a list. onCreateView builds the adapter and its RecyclerView,
 * attaches the fragment to the presenter and starts the load. The presenter hands the categories
 * back through showCategories, which fills the adapter, and onDestroyView releases the presenter.
 */
package cn.peltevan.gacha.module.comic.classify.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.module.comic.classify.adapter.ComicClassifyAdapter;
import cn.peltevan.gacha.module.comic.classify.presenter.ComicCategoryPresenter;

import java.util.List;

/**
 * The "分类" tab of the comic screen.
 */
public class ComicClassifyFragment extends Fragment implements ComicCategoryPresenter.CategoryView {
    /**
     * Created once per fragment, so it outlives each view and is attached again whenever
     * onCreateView runs.
     */
    private final ComicCategoryPresenter presenter = new ComicCategoryPresenter();
    private ComicClassifyAdapter adapter;

    public static ComicClassifyFragment newInstance() {
        return new ComicClassifyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made before the load starts, because showCategories writes into this adapter.
        adapter = new ComicClassifyAdapter();
        RecyclerView recyclerView = adapter.createList(inflater.getContext());
        presenter.attachView(this);
        presenter.loadCategories();
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.release();
    }

    @Override
    public void showCategories(List<ComicCategory> categories) {
        adapter.setCategories(categories);
    }
}
