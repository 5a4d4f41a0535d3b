/*
 * Search screen with a text field, a hot-search list, one suggestion list that swaps between
 * history and match adapters, and four result fragments in a tabbed ViewPager. SearchPresenter
 * loads hot, history and match data and calls back into the IHotSearchView methods, which build or
 * refresh the adapters. Every search goes through searchThing, which records history and asks the
 * fragment at index mSearchType to refresh. That covers typed searches, taps in a list, the "tag"
 * extra and tab changes. Keyboard open and close, text edits and hasSearched decide which list or
 * the pager is visible.
 */
package cn.peltevan.gacha.module.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.SearchHis;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.HistorySearchAdapter;
import cn.peltevan.gacha.adapter.HotSearchAdapter;
import cn.peltevan.gacha.adapter.MatchSearchAdapter;
import cn.peltevan.gacha.gquan.widget.InputLayout;
import cn.peltevan.gacha.gululive.adapter.CommonFragmentPagerAdapter;
import cn.peltevan.gacha.interfaces.presenter.SearchPresenter;
import cn.peltevan.gacha.interfaces.view.IHotSearchView;
import cn.peltevan.gacha.interfaces.view.IRefreshSearchList;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func0;
import rx.functions.Func1;

public class NewSearchActivity extends BaseActivity implements IHotSearchView {

    @BindView(R.id.mSearchLayout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.mSearchEdit)
    EditText mSearchEdit;
    @BindView(R.id.mClearIcon)
    ImageView mClearIcon;
    @BindView(R.id.linearInputLayout)
    InputLayout linearInputLayout;
    @BindView(R.id.mCancelLayout)
    RelativeLayout mCancelLayout;
    @BindView(R.id.recycleview_hot)
    RecyclerView recycleviewHot;
    @BindView(R.id.recycleviewSearchTip)
    RecyclerView recycleviewSearchTip;
    /**
     * Filled in tab order by initView. mSearchType indexes it, and each entry must implement
     * IRefreshSearchList for the cast in searchThing.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.tvHotSearch)
    TextView tvHotSearch;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.searchTab)
    SlidingTabLayout searchTab;

    List<SearchHis> historyTip;
    private int pos = 0;
    /**
     * Current tab index, expected to be 0..3 because it indexes fragmentList. It comes from the
     * "search_type" extra, is updated on every page change, and also picks the hot-search category
     * in loadData.
     */
    private int mSearchType = 0;
    @BindView(R.id.mCancelText)
    TextView mCancelText;
    @BindView(R.id.relaHot)
    RelativeLayout relaHot;
    @BindView(R.id.mSearchIcon)
    ImageView mSearchIcon;
    SearchPresenter searchPresenter;
    MatchSearchAdapter matchSearchAdapter;
    /**
     * Set by the first searchThing call and never reset in this class. After that, closing the
     * keyboard shows results instead of the hot list.
     */
    private boolean hasSearched;
    private String tag;
    HistorySearchAdapter historySearchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        searchPresenter = new SearchPresenter();
        searchPresenter.attachView(this);
        // initView must run before the tag search below, because it creates fragmentList and reads
        // mSearchType, and searchThing uses both.
        initView();
        initListener();
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("tag");
            // A non-empty "tag" extra starts a search at once in the chosen tab, with the edit
            // field focused.
            if (!TextUtils.isEmpty(tag)) {
                recycleviewSearchTip.setVisibility(View.VISIBLE);
                recycleviewHot.setVisibility(View.GONE);
                mSearchEdit.setFocusable(true);
                mSearchEdit.setFocusableInTouchMode(true);
                mSearchEdit.requestFocus();
                searchThing(mSearchType, tag);
            }
        }
        // Hot and history loads run even after a tag search; their results arrive through
        // onGetHotSearchSuccess and onGetHistorySearchSuccess.
        loadData();
    }



    private void initView() {
        // Titles and fragments are added in the same order, so tab i shows fragmentList.get(i):
        // games, info, topics, users.
        List<String> titleList = new ArrayList<String>();
        titleList.add("游戏");
        titleList.add("情报");
        titleList.add("帖子");
        titleList.add("用户");
        fragmentList = new ArrayList<>();
        TopicListResultFragment topicList = new TopicListResultFragment();
        GameListResultFragment gameList = new GameListResultFragment();
        SearchInfoListFragment InfoList = new SearchInfoListFragment();
        UserListResultFragment userList = new UserListResultFragment();
        fragmentList.add(gameList);
        fragmentList.add(InfoList);
        fragmentList.add(topicList);
        fragmentList.add(userList);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
        mViewPager.setAdapter(adapter);
        searchTab.setViewPager(mViewPager);
        // Only a non-zero type moves the pager, since page 0 is already current. This runs before
        // initListener registers the page-change listener, so picking the starting page does not
        // start a search.
        Intent intent = getIntent();
        if (intent != null) {
            mSearchType = intent.getIntExtra("search_type", 0);
            if (mSearchType != 0){
                mViewPager.setCurrentItem(mSearchType);
            }
        }
    }


    /**
     * Adds the term to history, switches from the lists to the pager and tabs, and hands the term
     * to the selected fragment's refreshList. setText re-enters the TextWatcher synchronously, so
     * afterTextChanged also requests matches for a non-empty term. setSelection then moves the
     * cursor past the last character.
     */
    private void searchThing(int mSearchType, String searchTag){
        hasSearched = true;
        searchPresenter.addSearchHis(searchTag);
        hideView(recycleviewHot, recycleviewSearchTip, tvHotSearch);
        mSearchEdit.setText(searchTag);
        if (!TextUtils.isEmpty(searchTag))
            mSearchEdit.setSelection(searchTag.length());
        mViewPager.setVisibility(View.VISIBLE);
        searchTab.setVisibility(View.VISIBLE);
        IRefreshSearchList iRefreshSearchList = (IRefreshSearchList) fragmentList.get(mSearchType);
        LogUtil.d("-----searchTh ing hint is "+ searchTag);
        iRefreshSearchList.refreshList(searchTag);
        hintKb(false);
    }


    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Changing tabs reruns the current text in the newly selected fragment, even when
                // the field is empty.
                mSearchType = position;
                searchThing(mSearchType, mSearchEdit.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When the keyboard opens, only the suggestion list shows. When it closes, the pager and
        // tabs return once any search has run; otherwise the hot list and its heading return.
        linearInputLayout.setKeyboardListener(new InputLayout.KeyboardListener() {
            @Override
            public void onKeyBoardOpen() {
                LogUtil.d("----onKeyBoardOpen ");
                hideView(recycleviewHot, tvHotSearch, mViewPager, searchTab);
                recycleviewSearchTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onkeyBoardClose() {
                LogUtil.d("----onKeyBoardClose");
                if (hasSearched) {
                    hideView(recycleviewHot, recycleviewSearchTip, tvHotSearch);
                    showView(mViewPager, searchTab);
                } else {
                    hideView(recycleviewSearchTip, mViewPager, searchTab);
                    recycleviewHot.setVisibility(View.VISIBLE);
                    tvHotSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        mSearchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field reloads history, which fillHistoryTip puts back into the
                // suggestion list.
                searchPresenter.getHistorySearch();
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("----onTextChange input is " +s);
                // Non-empty text puts the match adapter back on the suggestion list if it exists.
                // Empty text reloads history and hides the results, hot list and clear icon.
                if (s.length() > 0){
                    mClearIcon.setVisibility(View.VISIBLE);
                    if (matchSearchAdapter != null)
                        recycleviewSearchTip.setAdapter(matchSearchAdapter);
                } else {
                    recycleviewSearchTip.setVisibility(View.VISIBLE);
                    searchPresenter.getHistorySearch();
                    hideView(mViewPager, searchTab, recycleviewHot, tvHotSearch, mClearIcon);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a match request with pos and the full current text;
                // results come back in onGetMatchSearchSuccess.
                String searchKey = mSearchEdit.getText().toString();
                if (!TextUtils.isEmpty(searchKey))
                    searchPresenter.getMatchSearch(pos, mSearchEdit.getText().toString());
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isEntered = false;
                // Accepts the keyboard's search action or an Enter key event. For a key event only
                // ACTION_DOWN searches, but ACTION_UP still returns true so it is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    isEntered = true;
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return isEntered;
                    // Whitespace-only text is rejected with a toast; a non-empty term is passed
                    // untrimmed to searchThing.
                    if (TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
                        ToastUtil.show(R.string.topic_search_text_null);
                    } else {
                        searchThing(mSearchType, mSearchEdit.getText().toString());

                        hintKb(false);
                    }
                }
                return isEntered;
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires onTextChanged with length 0, which shows and reloads the
                // history list.
                mSearchEdit.setText("");
                mClearIcon.setVisibility(View.GONE);
                hideView(mViewPager, searchTab, recycleviewHot, tvHotSearch, mClearIcon);
            }
        });
    }


    private void loadData() {
        // Hot searches are requested once, for the starting tab; later tab changes do not reload
        // them.
        searchPresenter.getHotSearch(mSearchType);
        searchPresenter.getHistorySearch();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        searchPresenter.release();
    }

    @Override
    public void onGetHotSearchSuccess(List<String> hotSearchList) {

        // Each call builds a new layout manager and adapter for the hot list. Tapping a hot item
        // searches it in the current tab, and empty items are ignored.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleviewHot.setLayoutManager(linearLayoutManager);
        HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setSearchFunction(new Func1<String, Void>() {
            @Override
            public Void call(String s) {
                if (!TextUtils.isEmpty(s)){
                    searchThing(mSearchType, s);
                }
                return null;
            }
        });
        hotSearchAdapter.setData(hotSearchList);
        recycleviewHot.setAdapter(hotSearchAdapter);

    }

    @Override
    public void onGetHistorySearchSuccess(List<SearchHis> historyList) {
        this.historyTip = historyList;
        fillHistoryTip(historyList);
    }

    @Override
    public void onGetMatchSearchSuccess(List<String> historyList) {
        // The match adapter is built once, with its layout manager and click handler, and attached
        // to the suggestion list. Later results only update its data. If the history adapter is
        // attached at that moment, the matches are not shown until onTextChanged reattaches the
        // match adapter.
        if (matchSearchAdapter == null) {
            matchSearchAdapter = new MatchSearchAdapter(this);
            matchSearchAdapter.setData(historyList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recycleviewSearchTip.setLayoutManager(linearLayoutManager);
            matchSearchAdapter.setOnMatchClickListener(new Func1<String, Void>() {
                @Override
                public Void call(String s) {
                    if (!TextUtils.isEmpty(s)){
                        searchThing(mSearchType, s);
                    }
                    return null;
                }
            });

            recycleviewSearchTip.setAdapter(matchSearchAdapter);
        } else {
            matchSearchAdapter.setData(historyList);
            matchSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The suggestion list is shared with the match adapter, so both branches set the history
     * adapter again to make history visible. The callbacks are wired only when the adapter is
     * first built.
     */
    private void fillHistoryTip(final List<SearchHis> historyList) {
        if (historySearchAdapter == null){
            historySearchAdapter = new HistorySearchAdapter(this);
            historySearchAdapter.setDeleteFunction(new Func1<SearchHis, Void>() {
                @Override
                public Void call(SearchHis searchHis) {
                    searchPresenter.deleteSearchHis(searchHis);
                    return null;
                }
            });
            historySearchAdapter.setHisSearchClickFuction(new Func1<SearchHis, Void>() {
                @Override
                public Void call(SearchHis searchHis) {
                    // A null item, or one whose text is blank after trimming, is ignored;
                    // otherwise its text is searched in the current tab.
                    if (searchHis != null && !TextUtils.isEmpty(searchHis.getText().toString().trim()))
                        searchThing(mSearchType, searchHis.getText());
                    return null;
                }
            });
            historySearchAdapter.setDeleteAllFuction(new Func0<Void>() {
                @Override
                public Void call() {
                    // Clears the list captured when the adapter was built and refreshes the
                    // adapter. If that list is null, the local update is skipped but the presenter
                    // delete still runs.
                    searchPresenter.deleteAllSearch();
                    if (historyList != null){
                        historyList.clear();
                        historySearchAdapter.setSearchHisList(historyList);
                        historySearchAdapter.notifyDataSetChanged();
                    }
                    return null;
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recycleviewSearchTip.setLayoutManager(linearLayoutManager);
            historySearchAdapter.setSearchHisList(historyList);
            recycleviewSearchTip.setAdapter(historySearchAdapter);
        } else {
            historySearchAdapter.setSearchHisList(historyList);
            recycleviewSearchTip.setAdapter(historySearchAdapter);
        }
    }
}
