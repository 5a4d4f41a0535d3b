/*
 * Shows the signed-in user's collections in three swipeable tabs (games, articles, posts) and lets
 * the user select and delete items from the tab on screen. A ViewPager backed by a fixed fragment
 * array feeds a TabLayout, and onPageSelected stores the current index in the onPageSelected
 * field. onClick uses that index to send edit, cancel and confirm actions to the matching
 * fragment. Selected items sit in the static deleteCollects list; confirming turns them into an id
 * list inside a DeleteCollect and sends one delete request. On success the matching items are
 * removed from the fragment's list and edit mode ends, and switching tabs drops any selection.
 */
package cn.peltevan.gacha.module.self.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Collect;
import cn.peltevan.common.model.DeleteCollect;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.module.self.collect.article.MyFavoiteArticlesFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses showLoadingDialog, hideLoadingDialog, unsubscribe and the subscription field from
 * BaseActivity; each delete method calls unsubscribe before storing its new subscription.
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    /**
     * Acts as the edit button: it is disabled and greyed while a tab is in edit mode, and enabled
     * and white otherwise.
     */
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.tv_my_collect_cancel)
    TextView tvMyCollectCancel;
    @BindView(R.id.tv_my_collect_ok)
    TextView tvMyCollectOk;
    /**
     * Bottom bar holding the cancel and confirm buttons; it is shown only while a tab is in edit
     * mode.
     */
    @BindView(R.id.ll_my_collect_bottom)
    LinearLayout llMyCollectBottom;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;

    /**
     * Indexed by the FM_* constants, and the adapter reads pages from it, so a pager position
     * equals the constant of the fragment shown there.
     */
    private Fragment[] fragments;
    private MyFavoiteArticlesFragment mArticleFragement;
    private FavoriteGameFragment gameFragment;
    private CollectPostFragment postFragment;
    private FragmentPagerAdapter adapter;
    /**
     * Items currently selected for deletion, shared by every instance and reachable from other
     * classes; this activity reads it on confirm and clears it on tab change, cancel, successful
     * delete and destroy.
     */
    public static List<Collect> deleteCollects = new ArrayList<>();

    /**
     * Tab order; these indices must match the order of tabTitles and the slots filled in
     * initViewPager.
     */
    private static final int FM_GAME = 0;
    private static final int FM_INFORMATION = 1;
    private static final int FM_POST = 2;
    private static final String TAG = "CollectActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Must run after setContentView and before initData, because initData writes to the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is static, so without this clear a selection would carry over into the next
        // instance of this screen.
        deleteCollects.clear();
    }

    private void initData() {
        textTopTitle.setText(getString(R.string.text_my_collect));
        textMore.setText(getString(R.string.text_my_coolect_edit));
        initViewPager();
    }

    private void initViewPager() {
        tabTitles = new String[]{getString(R.string.collection_tab_text_game),
                getString(R.string.collection_tab_text_info),
                getString(R.string.collection_tab_text_post)};
        // The array size follows the title count, three here, so getCount and the titles always
        // agree.
        fragments = new Fragment[tabTitles.length];
        postFragment = CollectPostFragment.newInstance();
        mArticleFragement = new MyFavoiteArticlesFragment();
        gameFragment = FavoriteGameFragment.newInstance();
        fragments[FM_GAME] = gameFragment;
        fragments[FM_INFORMATION] = mArticleFragement;
        fragments[FM_POST] = postFragment;

        // Built only after the fragment array is filled, because getCount and getItem read from
        // it.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("--->2", "onPageSelected = " + position);
                // Any page change leaves edit mode: the bottom bar is hidden, the previous tab's
                // fragment is told to stop deleting, and the edit button is enabled again.
                llMyCollectBottom.setVisibility(View.GONE);
                switch (position) {
                    case FM_GAME:
                        gameFragment.setIsDeleteItem(false);
                        break;
                    case FM_INFORMATION:
                        // Value 2 is the one this screen passes when leaving edit mode, as on
                        // cancel; value 1 is passed when entering it.
                        mArticleFragement.changeMode(2);
                        break;
                    case FM_POST:
                        postFragment.setIsDeleteItem(false);
                        break;
                }
                if (deleteCollects.size() > 0) {
                    deleteCollects.clear();
                }

                textMore.setEnabled(true);
                textMore.setTextColor(getResources().getColor(R.color.white));
                // Saved so onClick knows which fragment to act on.
                onPageSelected = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("--->3", "state = " + state);
            }
        });
    }

    @Override
    protected String getStatisticsPageUrl() {
        // Statistics page path, built from the current user's id.
        return "user/" + UserUtils.getMyId() + "/collect";
    }

    /**
     * Serves the pages from the prebuilt fragments array instead of creating fragments on demand.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The modulo keeps the index inside the array; for positions 0 to 2 it leaves them
            // unchanged, e.g. 2 % 3 = 2.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItemName:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so it destroys and instantiates them again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment the FragmentManager already holds under this
            // page's tag rather than the array's instance; the flagged branch replaces it with the
            // array's fragment under the same tag.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            // The flag array has two entries for three tabs, so the index is position modulo 2:
            // position 2 reads flag 0, the same flag as the game tab.
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                // Cleared after the swap so the replacement happens only once for each raised
                // flag.
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    boolean[] fragmentsUpdateFlag = {false, false,};

    String tabTitles[] = null;
    /**
     * Index of the tab on screen; it starts at 0, FM_GAME, which matches the pager's first page
     * before any onPageSelected call.
     */
    private int onPageSelected = 0;

    @OnClick({R.id.btnBack, R.id.textMore, R.id.tv_my_collect_cancel, R.id.tv_my_collect_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.textMore:
                // Edit mode starts only if the current tab has data; an empty or unloaded list
                // shows a toast and leaves the screen unchanged.
                switch (onPageSelected) {
                    case FM_GAME:
                        // The null checks short-circuit, so getGameData is never called on a null
                        // fragment, and a null list counts as empty.
                        if (gameFragment == null || gameFragment.getGameData() == null || gameFragment.getGameData().size() <= 0) {
                            ToastUtil.show(R.string.text_collect_null);
                            return;
                        }
                        // Entering edit mode: the fragment shows selection, the bottom bar
                        // appears, and the edit button is disabled so it cannot be pressed again.
                        gameFragment.setIsDeleteItem(true);
                        llMyCollectBottom.setVisibility(View.VISIBLE);
                        textMore.setEnabled(false);
                        textMore.setTextColor(getResources().getColor(R.color.text_disable));

                        break;
                    case FM_INFORMATION:
                        if (mArticleFragement == null || mArticleFragement.getArticleData() == null || mArticleFragement.getArticleData().size() <= 0) {
                            ToastUtil.show(R.string.text_collect_null);
                            return;
                        }
                        mArticleFragement.changeMode(1);
                        llMyCollectBottom.setVisibility(View.VISIBLE);
                        textMore.setEnabled(false);
                        textMore.setTextColor(getResources().getColor(R.color.text_disable));
                        break;
                    case FM_POST:
                        if (postFragment == null || postFragment.getPostData() == null || postFragment.getPostData().size() <= 0) {
                            ToastUtil.show(R.string.text_collect_null);
                            return;
                        }
                        postFragment.setIsDeleteItem(true);
                        llMyCollectBottom.setVisibility(View.VISIBLE);
                        textMore.setEnabled(false);
                        textMore.setTextColor(getResources().getColor(R.color.text_disable));
                        break;
                }
                break;
            case R.id.tv_my_collect_cancel:
                // Cancel undoes edit mode for the current tab, then drops the selection and
                // restores the edit button, the same steps as a page change.
                switch (onPageSelected) {
                    case FM_GAME:
                        gameFragment.setIsDeleteItem(false);
                        break;
                    case FM_INFORMATION:
                        mArticleFragement.changeMode(2);
                        break;
                    case FM_POST:
                        postFragment.setIsDeleteItem(false);
                        break;
                }

                if (deleteCollects.size() > 0) {
                    deleteCollects.clear();
                }
                llMyCollectBottom.setVisibility(View.GONE);
                textMore.setEnabled(true);
                textMore.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_my_collect_ok:
                // The article tab hands deletion to its fragment's deleteSelect and leaves before
                // the empty check and the id building below.
                if (onPageSelected == FM_INFORMATION && mArticleFragement != null) {
                    mArticleFragement.deleteSelect();
                    break;
                }
                // With nothing selected, a prompt is shown and edit mode stays on.
                if (deleteCollects.size() == 0) {
                    NewToast.show(R.string.text_select_delete_item, false);
                    return;
                }
                switch (onPageSelected) {
                    case FM_GAME:
                        //删除游戏
                        DeleteCollect deleteCollect = new DeleteCollect();
                        List<String> gameIds = new ArrayList<>();
                        for (int i = 0; i < deleteCollects.size(); i++) {
                            // Appending "" turns the id into a string, e.g. 15 becomes "15"; the
                            // request carries ids only, one per selected item.
                            gameIds.add(deleteCollects.get(i).getGameId() + "");
                        }
                        deleteCollect.setObjectIds(gameIds);

                        deleteFavoriteGames(deleteCollect);

                        break;
                    case FM_INFORMATION:
                        //删除资讯
                        DeleteCollect deleteArticles = new DeleteCollect();
                        List<String> articleIds = new ArrayList<>();
                        for (int i = 0; i < deleteCollects.size(); i++) {
                            articleIds.add(deleteCollects.get(i).getArticleId() + "");
                        }
                        deleteArticles.setObjectIds(articleIds);

                        deleteCollectArticles(deleteArticles);

                        break;
                    case FM_POST:
                        //删除帖子
                        DeleteCollect deletePosts = new DeleteCollect();
                        List<String> topicIds = new ArrayList<>();
                        for (int i = 0; i < deleteCollects.size(); i++) {
                            topicIds.add(deleteCollects.get(i).getTopicId() + "");
                        }
                        deletePosts.setObjectIds(topicIds);
                        deleteCollectPosts(deletePosts);

                        break;
                }

                break;
        }
    }

    private void deleteCollectPosts(DeleteCollect deleteCollect) {
        // The loading dialog is only shown while the activity is not finishing.
        if (!isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();
        subscription = ApiService.getApi(UserApi.class)
                .deleteColletPosts(deleteCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after a normal onNext and closes the dialog in both the success and
                        // the non-200 case.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                        ToastUtil.show(R.string.text_delete_fail);
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> objectApiResultModel) {
                        // Only code 200 counts as success; any other code gets the same failure
                        // toast as a network error.
                        if (objectApiResultModel.getCode() == 200) {

                            ToastUtil.show(R.string.text_delete_success);
                            llMyCollectBottom.setVisibility(View.GONE);

                            textMore.setEnabled(true);
                            textMore.setTextColor(getResources().getColor(R.color.white));

                            // Each selected collect is matched to posts by topic id, and matching
                            // entries are removed from the list returned by getPostData, which is
                            // the adapter's own list.
                            for (int i = 0; i < deleteCollects.size(); i++) {
                                for (int j = 0; j < postFragment.getPostData().size(); j++) {
                                    if (deleteCollects.get(i).getTopicId() == postFragment.getPostData().get(j).getTopicId()) {
                                        postFragment.getPostData().remove(j);
                                    }

                                }
                            }
                            // Leaves edit mode once the list has been trimmed; the selection is
                            // cleared only on success, so after a failure the user can confirm
                            // again.
                            postFragment.setIsDeleteItem(false);
                            if (deleteCollects.size() > 0) {
                                deleteCollects.clear();
                            }
                        } else {
                            hideLoadingDialog();

                            ToastUtil.show(R.string.text_delete_fail);
                        }
                    }
                });
    }

    /**
     * Same flow as deleteCollectPosts, applied to the game tab and matched by game id.
     */
    private void deleteFavoriteGames(DeleteCollect deleteCollect) {
        if (!isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();
        subscription = ApiService.getApi(UserApi.class)
                .deleteFavoriteGames(deleteCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                        ToastUtil.show(R.string.text_delete_fail);
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> objectApiResultModel) {
                        if (objectApiResultModel.getCode() == 200) {

                            ToastUtil.show(R.string.text_delete_success);
                            llMyCollectBottom.setVisibility(View.GONE);

                            textMore.setEnabled(true);
                            textMore.setTextColor(getResources().getColor(R.color.white));

                            for (int i = 0; i < deleteCollects.size(); i++) {
                                for (int j = 0; j < gameFragment.getGameData().size(); j++) {
                                    // Compares the collect's game id with the id of the game
                                    // entry.
                                    if (deleteCollects.get(i).getGameId() == gameFragment.getGameData().get(j).getId()) {
                                        gameFragment.getGameData().remove(j);
                                    }

                                }
                            }
                            gameFragment.setIsDeleteItem(false);
                            if (deleteCollects.size() > 0) {
                                deleteCollects.clear();
                            }

                        } else {
                            hideLoadingDialog();

                            ToastUtil.show(R.string.text_delete_fail);
                        }
                    }
                });
    }

    /**
     * Same flow as deleteCollectPosts, applied to the article tab and matched by article id.
     */
    private void deleteCollectArticles(DeleteCollect deleteCollect) {
        if (!isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();
        subscription = ApiService.getApi(UserApi.class)
                .deleteColletArticles(deleteCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();

                        ToastUtil.show(R.string.text_delete_fail);
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> objectApiResultModel) {
                        if (objectApiResultModel.getCode() == 200) {

                            ToastUtil.show(R.string.text_delete_success);
                            llMyCollectBottom.setVisibility(View.GONE);

                            textMore.setEnabled(true);
                            textMore.setTextColor(Color.WHITE);

                            for (int i = 0; i < deleteCollects.size(); i++) {
                                for (int j = 0; j < mArticleFragement.getArticleData().size(); j++) {
                                    if (deleteCollects.get(i).getArticleId() == mArticleFragement.getArticleData().get(j).getArticleId()) {
                                        mArticleFragement.getArticleData().remove(j);
                                    }

                                }
                            }
                            // Leaves article edit mode using the same value as cancel.
                            mArticleFragement.changeMode(2);
                            if (deleteCollects.size() > 0) {
                                deleteCollects.clear();
                            }

                        } else {
                            hideLoadingDialog();

                            ToastUtil.show(R.string.text_delete_fail);
                        }
                    }
                });
    }

}
