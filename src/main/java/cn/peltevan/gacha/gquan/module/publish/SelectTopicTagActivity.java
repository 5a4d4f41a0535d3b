/*
 * Lets the user build a list of at most 10 topic tags and hands it back to the caller as a result.
 * The starting tags come from the launching intent. More tags can be added from three sources: a
 * per-user history read from SpUtil, hot tags from HotTagPresenter, and search results that
 * SearchTagPresenter fetches as the search box changes. Every add goes through the same duplicate
 * and size checks into editTags. The close button, the confirm button and the back key all return
 * editTags as RESULT_OK under the "tags" extra. On pause, the edited tags are merged into the
 * stored history.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.adapter.SearchTagAdapter;
import cn.peltevan.gacha.gquan.module.publish.presenter.HotTagPresenter;
import cn.peltevan.gacha.gquan.module.publish.presenter.HotTagView;
import cn.peltevan.gacha.gquan.module.publish.presenter.SearchTagPresenter;
import cn.peltevan.gacha.gquan.module.publish.presenter.SearchTagView;
import cn.peltevan.gacha.gquan.presenter.Presenter;
import cn.peltevan.gacha.tagflow.TagFlowAdapter;
import cn.peltevan.gacha.tagflow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * desc:选择话题标签
 */

public class SelectTopicTagActivity extends GquanBaseActivity implements HotTagView<List<String>>, SearchTagView<List<String>> {
    /**
     * Both launch overloads start the screen with this request code, so the caller's
     * onActivityResult has to match it.
     */
    private static final int REQ_TAG_CODE = 999;
    ImageButton btnBack;
    TextView textTopTitle;
    TextView textMore;
    EditText etSearch;
    TextView tvClearHistory;
    TagFlowLayout editTagFlowLayout;
    TagFlowLayout historyTagFlowLayout;
    RecyclerView hotRecyclerView;
    RecyclerView searchRecyclerView;
    LinearLayout llRecommendTag;
    LinearLayout llHistoryTag;
    LinearLayout llHotTag;
    LinearLayout llSearchTag;

    private TagFlowAdapter historyAdapter;
    private TagFlowAdapter editAdapter;

    /**
     * May be null when the intent carries no "tags" extra; it is only copied into editTags, never
     * shown directly.
     */
    private List<String> tags;
    /**
     * The same list object is handed to editAdapter and returned as the result, so every add must
     * be followed by editAdapter.notifyDataSetChanged().
     */
    private List<String> editTags = new ArrayList<>();
    /**
     * Replaced in initTags by the list stored for the current user id.
     */
    private List<String> historyTags = new ArrayList<>();

    private List<String> hotTags = new ArrayList<>();
    private List<String> searchTags = new ArrayList<>();
    private SearchTagAdapter hotTagAdapter;
    private SearchTagAdapter searchTagAdapter;

    /**
     * Collects every attached presenter so onDestroy can detach each one.
     */
    private List<Presenter> mPresenters = new ArrayList<>();
    private HotTagPresenter hotTagPresenter;
    private SearchTagPresenter searchTagPresenter;

    /**
     * Once set by the clear-history button, it stays true for the rest of this activity, so
     * saveHistoryTags no longer writes the old history back on pause.
     */
    private boolean isClearHistroy = false;

    /**
     * The cast means the caller must pass an ArrayList; any other List implementation throws
     * ClassCastException here.
     */
    public static void launch(Activity activity, List<String> tags) {
        Intent intent = new Intent(activity, SelectTopicTagActivity.class);
        intent.putStringArrayListExtra("tags", (ArrayList<String>) tags);
        activity.startActivityForResult(intent, REQ_TAG_CODE);
    }

    /**
     * Same as the Activity overload, but the result is delivered to the fragment's
     * onActivityResult.
     */
    public static void launch(Fragment fragment, List<String> tags) {
        Intent intent = new Intent(fragment.getActivity(), SelectTopicTagActivity.class);
        intent.putStringArrayListExtra("tags", (ArrayList<String>) tags);
        fragment.startActivityForResult(intent, REQ_TAG_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_topic_tag);
        tags = getIntent().getStringArrayListExtra("tags");
        if (tags != null) {
            editTags.addAll(tags);
        }
        // Order matters: views must be bound before initTags gives them adapters. The adapters
        // must exist before initPresenter starts the hot-tag request, whose callback fills
        // hotTagAdapter.
        initView();
        initTags();
        initPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including the one caused by finish(), so the history is updated
        // whichever way the screen is left.
        saveHistoryTags();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mPresenters.isEmpty()) {
            for (Presenter presenter : mPresenters) {
                presenter.detachView();
            }
        }
    }

    private void initView() {
        llRecommendTag = (LinearLayout) findViewById(R.id.ll_recommend_tag);
        llHistoryTag = (LinearLayout) findViewById(R.id.ll_history_tag);
        llHotTag = (LinearLayout) findViewById(R.id.ll_hot_tag);
        llSearchTag = (LinearLayout) findViewById(R.id.ll_search_tag);
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        textTopTitle = (TextView) findViewById(R.id.textTopTitle);
        textMore = (TextView) findViewById(R.id.textMore);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvClearHistory = (TextView) findViewById(R.id.tv_clear_history);
        editTagFlowLayout = (TagFlowLayout) findViewById(R.id.edit_tagFlowLayout);
        historyTagFlowLayout = (TagFlowLayout) findViewById(R.id.history_tagFlowLayout);
        hotRecyclerView = (RecyclerView) findViewById(R.id.hotRecyclerView);
        searchRecyclerView = (RecyclerView) findViewById(R.id.searchRecyclerView);

        btnBack.setImageResource(R.drawable.nav_close);
        textTopTitle.setText(getResources().getString(R.string.text_add_tag));
        textMore.setText(getResources().getString(R.string.btn_ok));

        // The close button does not discard changes; it returns the edited tags exactly as the
        // confirm button does.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("tags", (ArrayList<String>) editTags);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("tags", (ArrayList<String>) editTags);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        tvClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the in-memory list, the displayed tags and the stored value under the
                // user-id key, so history is gone both now and on the next launch.
                historyTags.clear();
                historyAdapter.clearTags();
                isClearHistroy = true;
                SpUtil.getSp().putString(UserUtils.getUserFull(SelectTopicTagActivity.this).getUser().getUserId(), null);
            }
        });

        etSearch.addTextChangedListener(textWatcher);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key also returns the current tags as an OK result, then still passes the event
        // on to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("tags", (ArrayList<String>) editTags);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    private void initPresenter() {
        hotTagPresenter = new HotTagPresenter();
        hotTagPresenter.attachView(this);
        mPresenters.add(hotTagPresenter);

        searchTagPresenter = new SearchTagPresenter();
        searchTagPresenter.attachView(this);
        mPresenters.add(searchTagPresenter);

        // Only hot tags are requested at start; search requests are sent from the text watcher.
        hotTagPresenter.getHotTags();
    }


    private void initTags() {
        //可编辑标签
        editAdapter = new TagFlowAdapter(this, editTags);
        editAdapter.setEditStae(true);
        editAdapter.setTagSize(14);
        editTagFlowLayout.setAdapter(editAdapter);

        //历史标签
        historyTags = SpUtil.getSp().getDataList(UserUtils.getUserFull(this).getUser().getUserId());
        // When there is no history, the section is hidden and historyAdapter is never created.
        if (historyTags != null && historyTags.size() > 0) {
            historyAdapter = new TagFlowAdapter(this, historyTags);
            historyAdapter.setGrayTag(true);
            historyTagFlowLayout.setAdapter(historyAdapter);
        } else {
            llHistoryTag.setVisibility(View.GONE);
        }

        initTagItemClickListener();

        //热门标签
        hotTagAdapter = new SearchTagAdapter();
        hotTagAdapter.setOnItemViewClick(onItemViewClick);
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(this);
        hotRecyclerView.setLayoutManager(hotLayoutManager);
        hotRecyclerView.setAdapter(hotTagAdapter);

        //搜索标签
        searchTagAdapter = new SearchTagAdapter();
        searchTagAdapter.setOnItemViewClick(onItemViewClick);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(searchLayoutManager);
        searchRecyclerView.setAdapter(searchTagAdapter);


    }

    private void initTagItemClickListener() {

        historyTagFlowLayout.setItemClickListener(new TagFlowLayout.TagItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // pos indexes historyTags, the same list the history adapter displays.
                String hisTag = historyTags.get(pos);
                int editTagsNum = editTags.size();
                // With 10 tags already present, the click only shows the limit toast; with 0 tags
                // it adds at once, and otherwise it first rejects a duplicate.
                if (editTagsNum < 10) {
                    if (editTagsNum > 0) {
                        for (int i = 0; i < editTags.size(); i++) {
                            if (hisTag.equals(editTags.get(i))) {
                                ToastUtil.show("这个标签已经添加过咯~");
                                return;
                            }
                        }
                        editTags.add(hisTag);
                        editAdapter.notifyDataSetChanged();
                    } else {
                        editTags.add(hisTag);
                        editAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show("最多只能添加10个标签");
                }

            }
        });

    }

    /**
     * Shared by the hot and search adapters, so both sources follow the same length, duplicate and
     * 10-tag rules; it always returns null.
     */
    private Func1<String, Void> onItemViewClick = new Func1<String, Void>() {
        @Override
        public Void call(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                // The adapter passes this exact marker for its create-tag row; it is replaced by
                // the trimmed search text, so the typed text itself becomes the tag.
                if (tag.equals("@创建标签@")){
                    tag = etSearch.getText().toString().trim();
                }
                // Length is counted in chars, so a 16-char tag is rejected with a toast and
                // editTags is not touched.
                if (tag.length() > 15) {
                    ToastUtil.show("标签不可超过15个字哦~");
                    return null;
                }
                // Checked again because the marker may have been replaced by search text that is
                // empty after trimming.
                if (!TextUtils.isEmpty(tag)) {
                    int editTagsNum = editTags.size();
                    if (editTagsNum < 10) {
                        if (editTagsNum > 0) {
                            for (int i = 0; i < editTags.size(); i++) {
                                if (tag.equals(editTags.get(i))) {
                                    ToastUtil.show("这个标签已经添加过咯~");
                                    return null;
                                }
                            }
                            editTags.add(tag);
                            editAdapter.notifyDataSetChanged();
                        } else {
                            editTags.add(tag);
                            editAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.show("最多只能添加10个标签");
                    }
                }
            }
            return null;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Non-empty text hides the recommendation panel, shows the search panel and sends a
            // query on every change. Empty text restores the recommendation panel.
            if (charSequence.length() > 0) {
                if (llRecommendTag.getVisibility() == View.VISIBLE) {
                    llRecommendTag.setVisibility(View.GONE);
                }
                if (llSearchTag.getVisibility() == View.GONE) {
                    llSearchTag.setVisibility(View.VISIBLE);
                }
                // The query is trimmed, so input of only spaces still switches panels but sends an
                // empty query string.
                searchTagPresenter.getSearchTags(charSequence.toString().trim());
            } else {
                if (llRecommendTag.getVisibility() == View.GONE) {
                    llRecommendTag.setVisibility(View.VISIBLE);
                }
                if (llSearchTag.getVisibility() == View.VISIBLE) {
                    llSearchTag.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Puts each edited tag not already in history at the front. History [a,b] with edits [c,d]
     * becomes [d,c,a,b], so the latest additions come first.
     */
    private void saveHistoryTags() {
        if (!isClearHistroy) {
            List<String> list = new ArrayList<>();
            list.addAll(historyTags);
            for (int i = 0; i < editTags.size(); i++) {
                if (!list.contains(editTags.get(i))) {
                    list.add(0, editTags.get(i));
                }
            }
            // Keeps only the first 10 entries; for example, 9 history tags plus 2 new ones gives
            // 11, and the oldest history tag at the end is dropped.
            if (list.size() > 10) {
                historyTags.clear();
                for (int i = 0; i < 10; i++) {
                    historyTags.add(list.get(i));
                }
            }else {
                historyTags.clear();
                historyTags.addAll(list);
            }
            // Written under the current user id, the same key initTags reads from.
            SpUtil.getSp().putDataList(UserUtils.getUserFull(this).getUser().getUserId(),historyTags);
        }
    }


    @Override
    public void onHotTagSuccess(List<String> tags) {
        // An empty or null result hides the whole hot-tag section instead of showing an empty
        // list.
        if (tags == null || tags.size() == 0) {
            llHotTag.setVisibility(View.GONE);
        } else {
            llHotTag.setVisibility(View.VISIBLE);
            hotTags.clear();
            hotTags.addAll(tags);
            hotTagAdapter.setTags(hotTags);
        }

    }

    @Override
    public void onSearchTagSuccess(List<String> tags) {
        // A null result leaves the previous search rows as they were. Otherwise a create-tag row
        // built from the untrimmed search text is appended after the results.
        if (tags != null) {
            searchTags.clear();
            searchTags.addAll(tags);
            String inputTag = "创建标签  "+"\"" + etSearch.getText().toString() + "\"";
            searchTags.add(inputTag);
            searchTagAdapter.setTags(searchTags);
        }

    }

    @Override
    public void onLoadeComplete() {

    }

    /**
     * Both presenters report here. The hot section is hidden only if no hot tags have loaded yet.
     * When the search box has text, the list is reduced to the create-tag row alone, so the user
     * can still create a tag.
     */
    @Override
    public void onError(String errorMsg) {
        ToastUtil.show(errorMsg);
        if (hotTags.size() == 0) {
            llHotTag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())){
            searchTags.clear();
            String inputTag = "创建标签"+"\"" + etSearch.getText().toString() + "\"";
            searchTags.add(inputTag);
            searchTagAdapter.setTags(searchTags);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks whether to hide the keyboard, then it continues through the
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // For other actions it repeats the default path: the window gets the event first, then
        // onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds; a null or non-EditText focus returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {

                // A touch inside the search box keeps the keyboard open.
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
