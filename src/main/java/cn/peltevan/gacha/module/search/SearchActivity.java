/*
 * Runs a search screen. A text box feeds a presenter that returns hot terms, saved history and
 * live match suggestions, and a four-tab pager shows the results, one fragment per category. Every
 * way of committing a query goes through searchThing: the keyboard search key, tapping a hot,
 * history or match item, switching tabs, or a tag passed in the Intent. searchThing saves the
 * query to history, fills the box and hands the text to the fragment at the current tab index.
 * Keyboard, text and search events switch which of the hot list, the suggestion list and the pager
 * are visible, and hasSearched decides what shows when the keyboard closes.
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
import cn.peltevan.common.util.Run;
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

public class SearchActivity extends BaseActivity implements IHotSearchView {
    /**
     * Intent int extra that picks the starting tab. It becomes an index into the four result
     * fragments, so it must be 0 to 3.
     */
    public static final String SEARCH_TYPE = "search_type";
    /**
     * Intent string extra. When it is non-empty, onCreate searches for it at once instead of
     * focusing the box.
     */
    public static final String SEARCH_TAG = "search_tag";
    private int pos = 0;
    /**
     * Current tab index, taken from the Intent at start and from onPageSelected afterwards. Every
     * searchThing call uses it to pick the result fragment.
     */
    private int mSearchType = 0;
    /**
     * Set by the first searchThing call and never cleared here. The keyboard-close handler uses it
     * to show results rather than the hot list.
     */
    private boolean hasSearched;
    @BindView(R.id.mCancelText)
    TextView mCancelText;//取消 搜索
    @BindView(R.id.mCancelLayout)
    RelativeLayout mCancelLayout;
    @BindView(R.id.mSearchIcon)
    ImageView mSearchIcon;
    @BindView(R.id.mClearIcon)
    ImageView mClearIcon;
    @BindView(R.id.mSearchEdit)
    EditText mSearchEdit;
    @BindView(R.id.mSearchLayout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.recycleviewSearchTip)
    RecyclerView recycleviewSearchTip;
    @BindView(R.id.recycleview_hot)
    RecyclerView recycleviewHot;
    @BindView(R.id.searchTab)
    SlidingTabLayout searchTab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    HistorySearchAdapter historySearchAdapter;
    MatchSearchAdapter matchSearchAdapter;
    @BindView(R.id.relaHot)
    RelativeLayout relaHot;
    @BindView(R.id.linearInputLayout)
    InputLayout linearInputLayout;
    @BindView(R.id.tvHotSearch)
    TextView tvHotSearch;
    SearchPresenter searchPresenter;

    /**
     * Latest history list delivered by the presenter.
     */
    List<SearchHis> historyTip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        searchPresenter=new SearchPresenter();
        // The view must be attached before loadData, which asks the presenter for hot and history
        // lists.
        searchPresenter.attachView(this);
        // initView runs before initListener, so its setCurrentItem for the Intent's tab happens
        // while no page listener exists. Otherwise onPageSelected would start a search with the
        // still-empty box.
        initView();
        initListener();
        loadData();
        if (getIntent()!=null){
            tag=getIntent().getStringExtra(SEARCH_TAG);
            if (!TextUtils.isEmpty(tag)){
                recycleviewSearchTip.setVisibility(View.VISIBLE);
                recycleviewHot.setVisibility(View.GONE);
                // By this point initView has already set mSearchType from the Intent, so the tag
                // is searched in the requested tab.
                Run.onMain(()->searchThing(mSearchType,tag),100);
            }else {
                // With no tag, the box takes focus so typing can start straight away.
                mSearchEdit.requestFocus();
                mSearchEdit.setFocusable(true);
                mSearchEdit.setFocusableInTouchMode(true);
            }
        }
    }
    private String tag;
    /**
     * 初始化搜索内容，
     * 四个分类
     */
    private void initView() {

        List<String> titleList = new ArrayList<>();
        titleList.add("游戏");
        titleList.add("情报");
        titleList.add("帖子");
        titleList.add("用户");
        // Fragment order matches titleList, and mSearchType indexes this list. For example,
        // SEARCH_TYPE 2 opens the third tab and routes searches to TopicListResultFragment.
        fragmentList = new ArrayList();
        GameListResultFragment gameList=new GameListResultFragment();
        SearchArticlesFragment InfoList=new SearchArticlesFragment();
        TopicListResultFragment topicList=new TopicListResultFragment();
        UserListResultFragment userList=new UserListResultFragment();
        fragmentList.add(gameList);
        fragmentList.add(InfoList);
        fragmentList.add(topicList);
        fragmentList.add(userList);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        searchTab.setViewPager(mViewPager);
        Intent intent = getIntent();
        if (intent != null) {
            mSearchType = intent.getIntExtra(SEARCH_TYPE, 0);
            if (mSearchType != 0) {
                // Skipped for 0 because a new pager already shows the first page.
                mViewPager.setCurrentItem(mSearchType);
            }
        }
    }

    private List<Fragment> fragmentList;

    //搜索
    private void searchThing(int i, String game) {
        // From here on, closing the keyboard shows the result pager instead of the hot list.
        hasSearched=true;
        searchPresenter.addSearchHis(game);
        hideView(recycleviewHot,recycleviewSearchTip,tvHotSearch);
        // setText fires the TextWatcher. A non-empty word fetches match suggestions, while an
        // empty one shows history and hides the pager. The visibility calls below run afterwards,
        // so the pager and tabs end up visible either way.
        mSearchEdit.setText(game);
        if (!TextUtils.isEmpty(game)){
            mSearchEdit.setSelection(game.length());
        }
        mViewPager.setVisibility(View.VISIBLE);
        searchTab.setVisibility(View.VISIBLE);
        // i must be 0 to 3, or get throws.
        Fragment fragment=fragmentList.get(i);
        // IRefreshSearchList is checked first, so a fragment implementing both interfaces receives
        // only refreshList.
        if (fragment instanceof IRefreshSearchList){
            ((IRefreshSearchList) fragment).refreshList(game);
        }else if (fragment instanceof ISearchFragment){
            ((ISearchFragment) fragment).search(game);
        }

        hintKb(false);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSearchType = position;
                // Switching tabs re-runs the box's current text in the new tab's fragment, which
                // also adds it to history again.
                searchThing(mSearchType, mSearchEdit.getText().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        linearInputLayout.setKeyboardListener(new InputLayout.KeyboardListener() {
            @Override
            public void onKeyBoardOpen() {
                LogUtil.d("----onKeyBoardOpen ");
               // While the keyboard is open, only the suggestion/history list is shown.
               hideView(recycleviewHot,tvHotSearch,mViewPager,searchTab);
               recycleviewSearchTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onkeyBoardClose() {
                LogUtil.d("----onKeyBoardClose");
                // Before any search, closing the keyboard brings back the hot list. After one, it
                // brings back the results.
                if (hasSearched){
                    hideView(recycleviewHot,recycleviewSearchTip,tvHotSearch);
                    showView(mViewPager,searchTab);
                }else {
                    hideView(recycleviewSearchTip,mViewPager,searchTab);
                    recycleviewHot.setVisibility(View.VISIBLE);
                    tvHotSearch.setVisibility(View.VISIBLE);
                }

            }
        });
        mSearchEdit.setOnClickListener(v->{
            // Tapping the box reloads history, which onGetHistorySearchSuccess puts into the
            // suggestion list.
            searchPresenter.getHistorySearch();
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d("----onTextChange input is " + s);
                if (s.length() > 0) {
                    mClearIcon.setVisibility(View.VISIBLE);
                   // The history adapter may have replaced the match adapter on the shared list,
                   // so it is switched back for non-empty text. The match adapter exists only
                   // after the first onGetMatchSearchSuccess.
                   if (matchSearchAdapter!=null){
                       recycleviewSearchTip.setAdapter(matchSearchAdapter);

                   }
                } else {
                    // Emptied text shows history in place of results and hot terms.
                    recycleviewSearchTip.setVisibility(View.VISIBLE);
                    searchPresenter.getHistorySearch();
                    hideView(mViewPager,searchTab,recycleviewHot,tvHotSearch,mClearIcon);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                String searchKey=mSearchEdit.getText().toString();
              // Suggestions are fetched for every non-empty edit, including text set by
              // searchThing.
              if (!TextUtils.isEmpty(searchKey)){
                  searchPresenter.getMatchSearch(pos,mSearchEdit.getText().toString());
              }
            }
        });
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // For a hardware Enter, only ACTION_DOWN searches. The other key actions are
                // consumed with true, so one press does not search twice.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                // Whitespace-only text counts as empty and gets a toast. A non-empty query is
                // passed on untrimmed.
                if (TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
                    ToastUtil.show(R.string.topic_search_text_null);
                } else {
                    //搜索
                    searchThing(mSearchType,mSearchEdit.getText().toString());
                    hintKb(false);
                }
                return true;
            }
            return false;
        });
        //取消搜索
        mCancelText.setOnClickListener(v->{
            finish();
        });
        //清空搜索框的输入
        mClearIcon.setOnClickListener(v->{
            // setText("") runs onTextChanged's empty branch, which also reloads history.
            mSearchEdit.setText("");
            mClearIcon.setVisibility(View.GONE);
            hideView(mViewPager,searchTab,recycleviewHot,tvHotSearch,mClearIcon);
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
       // Hot terms are requested for the starting tab's type.
       searchPresenter.getHotSearch(mSearchType);
       searchPresenter.getHistorySearch();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        searchPresenter.release();
    }

    @Override
    public void onGetHotSearchSuccess(List<String> currentList) {
        // The layout manager and adapter are rebuilt on each delivery of hot terms.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleviewHot.setLayoutManager(linearLayoutManager);
        HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(this);
        hotSearchAdapter.setSearchFunction(s -> {
            if (!TextUtils.isEmpty(s))
            {
                searchThing(mSearchType,s);

            }
            return null;
        });
        hotSearchAdapter.setData(currentList);
        recycleviewHot.setAdapter(hotSearchAdapter);
    }

    @Override
    public void onGetHistorySearchSuccess(List<SearchHis> currentList) {
        historyTip=currentList;
        fillHistoryTip(currentList);
    }

    @Override
    public void onGetMatchSearchSuccess(List<String> currentList) {
        // The first match result builds the adapter and layout manager once, and later results
        // only replace its data. While the text is non-empty, the TextWatcher puts this adapter
        // back on the list.
        if (matchSearchAdapter==null){
            matchSearchAdapter=new MatchSearchAdapter(this);
            matchSearchAdapter.setData(currentList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleviewSearchTip.setLayoutManager(linearLayoutManager);
            matchSearchAdapter.setOnMatchClickListener(s -> {
                if (!TextUtils.isEmpty(s)) {
                    searchThing(mSearchType, s);
                }
                return null;
            });
            recycleviewSearchTip.setAdapter(matchSearchAdapter);
        }else {
            matchSearchAdapter.setData(currentList);
            matchSearchAdapter.notifyDataSetChanged();
        }
    }
    /**
     * History and match suggestions share recycleviewSearchTip. Each history delivery sets the
     * history adapter on it, replacing suggestions on screen.
     */
    private void fillHistoryTip(List<SearchHis> currentList){
        if (historySearchAdapter==null){
            historySearchAdapter=new HistorySearchAdapter(this);
            historySearchAdapter.setDeleteFunction(searchHis -> {
                searchPresenter.deleteSearchHis(searchHis);
                return null;
            });
            historySearchAdapter.setHisSearchClickFuction(searchHis -> {
                // Entries with blank text are ignored.
                if (searchHis!=null&&!TextUtils.isEmpty(searchHis.getText().toString().trim())){
                    searchThing(mSearchType,searchHis.getText());
                }
                return null;
            });
            historySearchAdapter.setDeleteAllFuction(() -> {
                // Deletion goes to the presenter, and the shown list is emptied locally at once.
                searchPresenter.deleteAllSearch();
                if (currentList!=null){
                    currentList.clear();
                    historySearchAdapter.setSearchHisList(currentList);
                    historySearchAdapter.notifyDataSetChanged();
                }
                return null;
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recycleviewSearchTip.setLayoutManager(linearLayoutManager);
            historySearchAdapter.setSearchHisList(currentList);
            recycleviewSearchTip.setAdapter(historySearchAdapter);
        }else {
            historySearchAdapter.setSearchHisList(currentList);
            recycleviewSearchTip.setAdapter(historySearchAdapter);
        }
    }

}
