/*
 * Shows a page for a finished comic: its cover, title and progress text, plus a horizontal list of
 * recommended comics. onCreate reads the book from the intent and closes at once without one.
 * Otherwise it binds the book info, sets up the toolbar and list, then asks ComicEndPresenter for
 * recommendations by the book's audience. The results come back through onRecommendLoaded into the
 * adapter.
 */
package cn.peltevan.gacha.module.comic.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.module.comic.ComicActivity;
import cn.peltevan.gacha.module.comic.adapter.ComicRecommendAdapter;
import cn.peltevan.gacha.module.comic.base.ComicBaseActivity;
import cn.peltevan.gacha.module.comic.presenter.ComicEndPresenter;
import cn.peltevan.gacha.module.comic.presenter.view.ComicListView;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

import java.util.List;

/**
 * 漫画完结
 */
public class ComicEndActivity extends ComicBaseActivity implements ComicListView<List<ComicBook>> {
    /**
     * Private key, so startByBook is the only way to pass the book in.
     */
    private static final String EXTRA_COMIC_BOOK = "COMIC_BOOK";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.end_iv)
    ImageView endIv;
    @BindView(R.id.end_tv)
    TextView endTv;
    @BindView(R.id.end_home_tv)
    TextView endHomeTv;
    @BindView(R.id.end_comment_tv)
    TextView endCommentTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ComicRecommendAdapter recommendAdapter;

    private ComicBook comicBook;
    private ComicEndPresenter endPresenter;

    public static void startByBook(Activity activity, ComicBook comicBook) {
        Intent intent = new Intent(activity, ComicEndActivity.class);
        intent.putExtra(EXTRA_COMIC_BOOK, comicBook);
        // The "isEnd" flag is set on the intent but is not read by this activity.
        intent.putExtra("isEnd", true);
        activity.startActivity(intent);
    }


    @OnClick(R.id.end_home_tv)
    public void endHomeTv() {
        // Opens the comic home screen as a new activity on top of this one; this page is not
        // finished.
        Intent intent = new Intent(this, ComicActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.end_comment_tv)
    public void endCommentTv() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_end);
        ButterKnife.bind(this);
        comicBook = (ComicBook) getIntent().getSerializableExtra(EXTRA_COMIC_BOOK);
        // Without a book nothing below can run, so the activity closes before touching any views.
        if (comicBook == null) {
            finish();
            return;
        }
        bindComicInfo();
        initActionBar();
        initRecyclerView();
        initPresenter();
        // The audience value is sent as a string; the results reach onRecommendLoaded.
        endPresenter.loadRecommend(String.valueOf(comicBook.audience));

    }

    private void bindComicInfo() {
        toolbar.setTitle(comicBook.title);
        if (comicBook.coverImage != null) {
            ComicImageLoader.getInstance().displayImage(this, comicBook.coverImage.getUrl(), endIv);
        }
        endTv.setText(comicBook.getProgressStr());
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        // Requires setSupportActionBar above; without it getSupportActionBar would return null.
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

    private void initRecyclerView() {
        // A horizontal, non-reversed list; fixed size is allowed because item changes do not
        // resize the RecyclerView.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recommendAdapter = new ComicRecommendAdapter();
        recyclerView.setAdapter(recommendAdapter);
    }


    private void initPresenter() {
        endPresenter = new ComicEndPresenter();
        endPresenter.attachView(this);
        // Registered in releasables for release by the base activity, since this class does not
        // detach it.
        releasables.add(endPresenter);
    }

    @Override
    public void onRecommendLoaded(List<ComicBook> data) {
        // Replaces the adapter's contents with the latest recommendation list.
        recommendAdapter.setData(data);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(String errorString) {

    }
}
