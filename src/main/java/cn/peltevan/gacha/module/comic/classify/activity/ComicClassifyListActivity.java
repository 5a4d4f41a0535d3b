/*
 * Shows the comic books of one category, which start passes in the launching Intent and
 * createPresenter reads back. createPresenter titles the toolbar with the category name and builds
 * a ComicClassifyListPresenter for it. createAdapter sets up a vertical linear list. onCreate
 * turns off pull-down refresh and the load-more view, then calls refreshData to start loading.
 * When a load completes, the presenter's books go to the adapter, or an empty-list image is shown.
 */
package cn.peltevan.gacha.module.comic.classify.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.mvp.BaseListPresenter;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity;
import cn.peltevan.gacha.module.comic.classify.presenter.ComicClassifyListPresenter;
import cn.peltevan.gacha.module.comic.classify.adapter.ComicClassifyListAdapter;

import java.util.List;

/**
 * 漫画分类列表结果页
 */
public class ComicClassifyListActivity extends ComicBaseListActivity<BaseListPresenter> {


  /**
   * Intent key that start writes the category under and createPresenter reads it back from.
   */
  private static final String EXTRA_COMIC_CATEGORY = "COMIC_CATEGORY";

  //输入数据
  private ComicCategory category;

  //列表类
  private ComicClassifyListPresenter listPresenter;
  private ComicClassifyListAdapter listAdapter;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  /**
   * Opens the page for one category; createPresenter reads the category back with
   * getSerializableExtra.
   */
  public static void start(Activity context, ComicCategory category) {
    Intent it = new Intent(context, ComicClassifyListActivity.class);
    it.putExtra(EXTRA_COMIC_CATEGORY, category);
    context.startActivity(it);
  }

  @Override
  protected RecyclerView.Adapter createAdapter() {
    listAdapter = new ComicClassifyListAdapter();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    return listAdapter;
  }

  @Override
  protected BaseListPresenter createPresenter() {
    // Without a category in the Intent the activity finishes and returns null instead of a
    // presenter.
    category = (ComicCategory) getIntent().getSerializableExtra(EXTRA_COMIC_CATEGORY);
    if (category == null) {
      finish();
      return null;
    }
    toolbar.setTitle(category.name);
    listPresenter = new ComicClassifyListPresenter(category);
    return listPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initRefreshLayout();
    setupToolbar();
    // With pull-down refresh and the load-more view both off, the list is loaded only by the
    // refreshData call below.
    swipeRefreshWidget.setPullDownRefreshEnable(false);
    swipeRefreshWidget.setIsShowLoadingMoreView(false);
    refreshData();
  }

  /***
   * 设置Toolbar
   */
  private void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    toolbar.setNavigationIcon(R.drawable.icon_arrow_left2);
  }

  private void initRefreshLayout() {
  }

  @Override
  public void onLoadComplete() {
    // The books are read from the presenter's public field, not from a callback argument.
    List<ComicBook> books = listPresenter.books;
    // A null or empty result shows the placeholder image. Otherwise the placeholder is hidden if
    // it was showing, and the list goes to the adapter.
    if (books != null && !books.isEmpty()) {
      if (emptyIv.getVisibility() == View.VISIBLE) {
        emptyIv.setVisibility(View.GONE);
      }
      listAdapter.setBooks(books);
    } else {
      emptyIv.setVisibility(View.VISIBLE);
      emptyIv.setImageResource(R.drawable.kongliebiao);
    }
    super.onLoadComplete();
  }

  @Override
  public void onLoadFailed() {
    List<ComicBook> books = listPresenter.books;
    // On failure the adapter still gets whatever books the presenter holds, together with its
    // current page.
    listAdapter.setBooks(books, listPresenter.page);
    super.onLoadFailed();
  }

  @Override
  public void onLoadError(String msg) {
    super.onLoadError(msg);
  }

}
