/*
 * Runs a comic search screen: the typed words go to a ComicSearchPresenter, which reports results
 * back through showBooks, and the adapter and the empty image show them. The presenter is attached
 * in onCreate and added to the base activity's releasables. A search starts from the keyboard's
 * search action or from the search text, and the back icon closes the screen.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.base.ComicBaseActivity;
import cn.peltevan.gacha.module.comic.commend.adapter.ComicSearchAdapter;
import cn.peltevan.gacha.module.comic.commend.presenter.ComicSearchPresenter;

import java.util.List;

/**
 * Comic search, opened from the comic screen's toolbar: the words typed are searched when the
 * keyboard's search key or the search button is pressed; empty words are not searched.
 */
public class ComicSearchActivity extends ComicBaseActivity implements ComicSearchPresenter.SearchView {
    private EditText keywordEt;
    private View emptyView;
    private ComicSearchAdapter adapter;
    private ComicSearchPresenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ComicSearchActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_search);
        keywordEt = (EditText) findViewById(R.id.search_et);
        emptyView = findViewById(R.id.empty_iv);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComicSearchAdapter();
        recyclerView.setAdapter(adapter);
        presenter = new ComicSearchPresenter();
        // Attached before any listener is set, so a search always reaches a presenter that has a
        // view to report to.
        presenter.attachView(this);
        releasables.add(presenter);

        // Returning true consumes the search action; any other action returns false so the
        // keyboard's default handling still runs.
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Trims the text first, so "  cat " is searched as "cat", and input made only of spaces sends
     * nothing to the presenter.
     */
    private void search() {
        String keyword = keywordEt.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            presenter.search(keyword);
        }
    }

    @Override
    public void showBooks(List<ComicBook> books) {
        adapter.setData(books);
        // The empty image shows for a null or empty result and is hidden otherwise: two books hide
        // it, and zero books show it.
        emptyView.setVisibility(books == null || books.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
