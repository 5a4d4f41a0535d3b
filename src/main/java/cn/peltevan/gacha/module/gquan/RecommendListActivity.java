/*
 * Lists the forums for one ForumsTags passed in the intent, using BaseListActivity, which gets its
 * adapter and presenter from bindAdapter and bindListPresenter. The tag name chooses the
 * presenter: a name equal to the recommend title string uses RecommendListPresenter, and any other
 * name uses ForumsTagsPresenter with the tag's slug. Loaded pages come back through
 * refreshComplete and loadMoreComplete, which copy the presenter's mModel into the adapter. Every
 * finish sets result code 30000, and onDestroy posts RefreshMyGquanEvent.
 */
package cn.peltevan.gacha.module.gquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumsTags;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BaseListActivity;
import cn.peltevan.gacha.gquan.event.RefreshMyGquanEvent;
import cn.peltevan.gacha.module.gquan.adapter.RecommendListAdapter;
import cn.peltevan.gacha.module.gquan.presenter.ForumsTagsPresenter;
import cn.peltevan.gacha.module.gquan.presenter.RecommendListPresenter;
import cn.peltevan.gacha.module.search.SearchActivity;
import cn.peltevan.gacha.presenter.BaseListPresenter;
import cn.peltevan.gacha.presenter.view.BaseListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 热门活跃je推荐
 */
public class RecommendListActivity extends BaseListActivity {
    public static final String FORUMS_TAGS = "FORUMS_TAGS";
    public static final int COMMEND_LIST_RESULT_CODE = 30000;
    private RecommendListAdapter mRecommendListAdapter;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.titleTv)
    protected TextView titleTv;
    @BindView(R.id.searchBtn)
    protected ImageButton searchBtn;

    private ForumsTags mForumsTags;
    private String mTitle;

    /**
     * The tag travels as a Serializable extra under FORUMS_TAGS, and the activity is started for
     * result with request code 1001.
     */
    public static void launch(Activity activity, ForumsTags forumsTags) {
        Intent intent = new Intent(activity, RecommendListActivity.class);
        intent.putExtra(FORUMS_TAGS, forumsTags);
        activity.startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.searchBtn)
    public void search() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("search_type", 2);
        startActivity(intent);
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        mRecommendListAdapter = new RecommendListAdapter();
        recyclerView.setHasFixedSize(true);
        return mRecommendListAdapter;
    }

    @Override
    protected BaseListPresenter bindListPresenter() {
        mForumsTags = (ForumsTags) getIntent().getSerializableExtra(FORUMS_TAGS);
        // Without a tag there is nothing to list, so the activity finishes and returns no
        // presenter.
        if (mForumsTags == null || mForumsTags.getTag() == null) {
            finish();
            return null;
        }
        // Appending "" turns a null name into the text "null", so the equals check below cannot
        // throw. That value never matches the recommend title, so it leads to ForumsTagsPresenter.
        mTitle = mForumsTags.getTag().getName() + "";
        String slug = mForumsTags.getTag().getSlug();
        BaseListPresenter<List<Forum>, BaseListView> mBaseListPresenter = null;
        if (mTitle.equals(getResources().getString(R.string.gquan_title_recommend))) {
            titleTv.setText(mTitle);
            mBaseListPresenter = new RecommendListPresenter();
        } else {
            titleTv.setText(mTitle);
            mBaseListPresenter = new ForumsTagsPresenter(slug);
        }

        return mBaseListPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The progress view stays visible until refreshComplete hides it. The toolbar is set up
        // before fetchData starts the first load.
        loadProgress.setVisibility(View.VISIBLE);
        initToolbar();
        fetchData();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        loadProgress.setVisibility(View.GONE);
        // A null model leaves the list as it was. An empty list shows the empty view instead of
        // setting data.
        if (mBaseListPresenter.mModel != null) {
            List<Forum> data = (List<Forum>) mBaseListPresenter.mModel;
            if (data.isEmpty()) {
                showEmpty();
            } else {
                mRecommendListAdapter.setData(data);
            }
        }
    }

    @Override
    public void loadMoreComplete() {
        super.loadMoreComplete();
        // The adapter receives the whole model list, not just the new page. hasLoadedAll is given
        // the presenter's isEmptyList, so a page that came back empty ends paging.
        mRecommendListAdapter.setData((List<Forum>) mBaseListPresenter.mModel);
        recyclerView.finishLoadMore();
        recyclerView.hasLoadedAll(mBaseListPresenter.isEmptyList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted when the screen is destroyed so that listeners of RefreshMyGquanEvent can reload
        // after leaving this list.
        EventBus.getDefault().post(new RefreshMyGquanEvent());
    }

    @Override
    public void finish() {
        // The result code is set before super.finish() so the caller receives 30000, including on
        // the early finish when the tag is missing.
        setResult(COMMEND_LIST_RESULT_CODE);
        super.finish();
    }
}
