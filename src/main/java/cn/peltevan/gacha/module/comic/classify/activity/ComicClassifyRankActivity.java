/*
 * Shows a comic ranking whose kind, popularity or collection, is passed as an int Intent extra.
 * createPresenter reads the type, sets the toolbar title and builds a ComicClassifyRankPresenter
 * with it. When a load completes, the presenter's books are packed into ComicRank rows for
 * ComicClassifyRankAdapter: the first three share one row and each later book gets its own row.
 * Pull-down refresh and the load-more view are off, so onCreate's refreshData call starts the
 * load.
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
import cn.peltevan.gacha.model.ComicRank;
import cn.peltevan.gacha.module.comic.base.ComicBaseListActivity;
import cn.peltevan.gacha.module.comic.classify.presenter.ComicClassifyRankPresenter;
import cn.peltevan.gacha.module.comic.classify.adapter.ComicClassifyRankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 漫画分类排行结果页
 */
public class ComicClassifyRankActivity extends ComicBaseListActivity<BaseListPresenter> {

  /**
   * 人气排行
   */
  public static final int TYPE_POPULARITY = 1;

  /**
   * 收藏排行
   */
  public static final int TYPE_COLLECTION = 2;

  /**
   * Intent key shared by start and createPresenter for the ranking type.
   */
  private static final String EXTRA_BY = "BY";

  //输入数据
  private int type;

  private ComicClassifyRankPresenter rankPresenter;
  private ComicClassifyRankAdapter rankAdapter;

  @BindView(R.id.toolbar)
  protected Toolbar toolbar;

  public static void start(Activity context, int type) {
    Intent it = new Intent(context, ComicClassifyRankActivity.class);
    it.putExtra(EXTRA_BY, type);
    context.startActivity(it);
  }

  @Override
  protected RecyclerView.Adapter createAdapter() {
    rankAdapter = new ComicClassifyRankAdapter();
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    return rankAdapter;
  }

  @Override
  protected BaseListPresenter createPresenter() {
    // -1 is the default that marks a missing type extra.
    type = getIntent().getIntExtra(EXTRA_BY, -1);
    if (type == -1) finish();
    // Any type other than TYPE_POPULARITY, including -1, gets the collection title.
    toolbar.setTitle((type == TYPE_POPULARITY) ? "人气榜" : "收藏榜");
    rankPresenter = new ComicClassifyRankPresenter(type);
    return rankPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
    swipeRefreshWidget.setPullDownRefreshEnable(false);
    swipeRefreshWidget.setIsShowLoadingMoreView(false);
    refreshData();
  }

  private void setupToolbar() {
    //设置toolbar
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

  @Override
  public void onLoadComplete() {
    List<ComicBook> books = rankPresenter.books;
    // Null or empty books show the placeholder image instead of touching the adapter.
    if (books != null && !books.isEmpty()) {
      if (emptyIv.getVisibility() == View.VISIBLE) {
        emptyIv.setVisibility(View.GONE);
      }
      List<ComicRank> ranks = new ArrayList<>();
      // With fewer than three books they all go into one ComicRank. For example, 2 books give one
      // row holding both, and 5 books give [b0,b1,b2], [b3], [b4]. Exactly 3 books give a single
      // grouped row, because the second loop does not run.
      if (books.size() < 3) {
        ComicRank rank = new ComicRank();
        rank.setComicBooks(books);
        ranks.add(rank);
      } else {
        List<ComicBook> sub = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
          sub.add(books.get(i));
        }
        ComicRank topThreeRank = new ComicRank();
        topThreeRank.setComicBooks(sub);
        ranks.add(topThreeRank);
        // Books after the top three each get their own row through setComicBook rather than
        // setComicBooks.
        for (int i = 3; i < books.size(); i++) {
          ComicRank rank = new ComicRank();
          rank.setComicBook(books.get(i));
          ranks.add(rank);
        }
      }
      rankAdapter.setRanks(ranks);
    } else {
      emptyIv.setVisibility(View.VISIBLE);
      emptyIv.setImageResource(R.drawable.kongliebiao);
    }
    super.onLoadComplete();
  }

  @Override
  public void onLoadFailed() {
    List<ComicBook> books = rankPresenter.books;
    List<ComicRank> ranks = new ArrayList<>();
    // On failure each book gets its own row with no top-three group, and the presenter's page goes
    // to the adapter.
    for (int i = 0; i < books.size(); i++) {
      ComicRank rank = new ComicRank();
      rank.setComicBook(books.get(i));
      ranks.add(rank);
    }
    rankAdapter.setRanks(ranks, rankPresenter.page);
    super.onLoadFailed();
  }

  @Override
  public void onLoadError(String msg) {
    super.onLoadError(msg);
  }
}
