/*
 * Screen that shows a game publisher's header followed by a paged list of its games. onCreate
 * injects both presenters, sets up the list adapter and asks for the publisher info. Once that
 * info arrives, the header is added, the loading dialog hides, and only then is page 1 of the
 * games requested. Later pages come from the list's load-more callback, which advances
 * mLoadedPage. When the publisher has a cover image, the title bar starts transparent and fades in
 * as the list scrolls.
 */
package cn.peltevan.gacha.module.game.publisher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.List;

import javax.inject.Inject;

public class PublisherDetailActivity extends BaseActivity implements PublisherDetailView,
        LoadMoreRecyclerView.LoadMoreListener {

    private static final String PUBLISHER_ID = "publisherId";

    @BindView(R.id.fl_title_bar)
    FrameLayout mFlTitleBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecycler;

    @Inject
    public PublisherDetailPresenter mInfoPresenter;
    @Inject
    public PublisherGamesPresenter mGamesPresenter;

    private String mPublisherId;
    private MultipleAdapter mAdapter;

    /**
     * Last page requested. It starts at 1 because onGetPublisherInfo requests page 1 directly, so
     * the first load-more asks for page 2.
     */
    private int mLoadedPage = 1;

    public static void launch(Context context, String publisherId) {
        // Does nothing when publisherId is null or empty, so the screen never opens without an id
        // to query.
        if (!TextUtils.isEmpty(publisherId)) {
            Intent intent = new Intent(context, PublisherDetailActivity.class);
            intent.putExtra(PUBLISHER_ID, publisherId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        setContentView(R.layout.activity_publisher_detail);
        StatusBarUtil.sinkBarWithColor(this, R.color.status_bar_translucient);

        ButterKnife.bind(this);

        mTvTitle.setText("厂商详情");

        mPublisherId = getIntent().getStringExtra(PUBLISHER_ID);

        // Injection must happen before the getPublisherInfo call below, which uses the injected
        // mInfoPresenter; the module gets this activity as the view both presenters report to.
        DaggerPublisherDetailComponent.builder()
                .publisherDetailModule(new PublisherDetailModule(this))
                .build().inject(this);


        // The adapter must exist before the info request is made, because its result is added to
        // mAdapter.
        initView();
        mInfoPresenter.getPublisherInfo(mPublisherId);
    }

    private void initView() {
        mAdapter = new MultipleAdapter(new PublisherDetailHolderCreator());
        mAdapter.setHasFoot(true);
        mRecycler.setAdapter(mAdapter);
        mRecycler.setLoadMoreListener(this);
    }

    /**
     * Used only when a cover image exists: the list is pulled up under the title bar so the cover
     * fills the top, and the bar starts transparent with no title until scrolling reveals it.
     */
    private void initForHasCoverImage() {
        //toolbar状态渐变
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRecycler.getLayoutParams();
        lp.topMargin = 0;
        mRecycler.setLayoutParams(lp);
        mFlTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTvTitle.setText(null);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only this scroll event's dy is passed; no running scroll offset is tracked here.
                PublisherUiHelper.handleScroll(mFlTitleBar, mTvTitle, dy);
            }
        });
    }

    @Override
    public void onGetPublisherInfo(GamePublisherDetail detail) {
        String coverUrl = detail.getCoverUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            initForHasCoverImage();
        }
        // The header is added before any games are requested, so it stays the first item in the
        // adapter.
        mAdapter.addItemAndNotify(detail);
        hideLoadingDialog();
        // Page 1 is requested here rather than in onCreate, so games are always appended after the
        // header.
        mGamesPresenter.getPublisherGames(mPublisherId, 1);
    }

    @Override
    public void onGetPublisherGames(List<Game> games, int pageId) {
        mAdapter.addDatasAndNotify(games);
        // A page smaller than the requested size of 20 is taken as the last one; for example, 20
        // games keep the footer loading, while 7 turn it off.
        if (games.size() < 20) mAdapter.setFootLoading(false);
        // Ends the load-more round started by doLoadMore.
        mRecycler.finishLoadMore();
    }


    @Override
    public void doLoadMore() {
        // Pre-increment moves the counter from 1 to 2 before the call, so the first load-more
        // requests page 2.
        mGamesPresenter.getPublisherGames(mPublisherId, ++mLoadedPage);
    }

    @OnClick(R.id.iv_back_black)
    public void onBackClicked() {
        finish();
    }
}
