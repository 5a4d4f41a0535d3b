/*
 * Hosts the comic section's four tabs (推荐, 分类, 书架, 历史) in a ViewPager linked to a
 * SlidingTabLayout, under a toolbar whose right buttons change with the tab. onPageSelected
 * records currentTab, which onClick and onBackPressed read to choose what the first right button
 * and back do. On the bookshelf that button toggles edit mode in the favorite fragment. The
 * button's own text is the only record of whether editing is on: "管理" means idle and empty means
 * editing. Selecting the bookshelf or history tab also reloads that fragment when the user is
 * logged in but the fragment still shows its login tip.
 */
package cn.peltevan.gacha.module.comic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.ScreenUtil;
import cn.peltevan.gacha.module.comic.adapter.ComicPagerAdapter;
import cn.peltevan.gacha.module.comic.activity.ComicHistoryActivity;
import cn.peltevan.gacha.module.comic.activity.ComicSearchActivity;
import cn.peltevan.gacha.module.comic.base.ComicBaseActivity;
import cn.peltevan.gacha.module.comic.provider.FragmentProvider;
import cn.peltevan.gacha.module.comic.favorite.ComicFavoriteFragment;
import cn.peltevan.gacha.module.comic.fragment.ComicHistoryFragment;
import cn.peltevan.gacha.module.widget.ComicToolBar;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.Arrays;
import java.util.List;

public class ComicActivity extends ComicBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    @BindView(R.id.toolbar)
    ComicToolBar toolbar;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * 推荐
     */
    private static final int TAB_RECOMMEND = 0;
    /**
     * 分类
     */
    private static final int TAB_CATEGORY = 1;
    /**
     * 书架
     */
    private static final int TAB_BOOKSHELF = 2;
    /**
     * 历史
     */
    private static final int TAB_HISTORY = 3;

    /**
     * Compared against the TAB_ constants. It starts at 0 (recommend) because a ViewPager does not
     * call onPageSelected for its initial page.
     */
    private int currentTab;

    /**
     * Built once in setupPager, and the source of the favorite and history fragments that the
     * toolbar logic acts on.
     */
    private ComicPagerAdapter pagerAdapter;
    private FragmentProvider fragmentProvider;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ComicActivity.class));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cartoon);
        // Binding must come before setupPager and setupToolbar, which use the bound toolbar, tabs
        // and pager fields.
        ButterKnife.bind(this);


        setupPager();
        setupToolbar();
    }

    @Override
    public void onBackPressed() {
        // On the bookshelf, back leaves manage mode instead of closing the screen while
        // isFavoriteEditing reports true, meaning favorite management is active.
        if (currentTab == TAB_BOOKSHELF && isFavoriteEditing()) {
            toggleManageMode();
        } else {
            super.onBackPressed();
        }
    }

    private void setupPager() {
        // The null guard makes a repeat call do nothing, so the page listener is never added
        // twice.
        if (pagerAdapter == null) {
            // Title order must match the TAB_ constants, because currentTab is the page position
            // compared against them.
            List<String> titles = Arrays.asList("推荐", "分类", "书架", "历史");
            pagerAdapter = new ComicPagerAdapter(getSupportFragmentManager(), titles);
            pager.setAdapter(pagerAdapter);
            // The tab strip reads its titles from the pager's adapter, so the adapter must be set
            // first.
            tabs.setViewPager(pager);

            pager.addOnPageChangeListener(this);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was called on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Normal-mode icons; showNormalMode restores the same pair when leaving the bookshelf.
        ScreenUtil.setDrawable(toolbar.toolbarRightTv, R.drawable.search); //搜索
        ScreenUtil.setDrawable(toolbar.toolbarRight02Tv, R.drawable.homepage_search);

        toolbar.toolbarBack.setOnClickListener(this);
        toolbar.toolbarRightTv.setOnClickListener(this);
        toolbar.toolbarRight02Tv.setOnClickListener(this);
    }

    /**
     * Removes both icons and shows "管理", the text that toggleManageMode and isFavoriteEditing read
     * as not editing.
     */
    public void showManageMode() {
        //bookshelf
        toolbar.toolbarRightTv.setCompoundDrawables(null, null, null, null);
        toolbar.toolbarRight02Tv.setCompoundDrawables(null, null, null, null);
        toolbar.toolbarRightTv.setText("管理");
    }

    private void showNormalMode() {
        ScreenUtil.setDrawable(toolbar.toolbarRightTv, R.drawable.search); //搜索
        ScreenUtil.setDrawable(toolbar.toolbarRight02Tv, R.drawable.homepage_search);
        toolbar.toolbarRightTv.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // On the bookshelf the first right button toggles editing instead of opening
                // search.
                if (currentTab == TAB_BOOKSHELF) {
                    toggleManageMode();
                } else {
                    ComicSearchActivity.start(ComicActivity.this);
                }
                break;
            case R.id.toolbar_right02_tv:
                ComicHistoryActivity.start(ComicActivity.this);
                break;
        }
    }

    /**
     * Does nothing when the favorite fragment is missing or empty, so an empty shelf never enters
     * edit mode. With "管理" showing, it swaps in the quit icon with empty text and turns editing
     * on; with any other text it reverses both steps.
     */
    private void toggleManageMode() {
        ComicFavoriteFragment favoriteFragment = pagerAdapter.getFavoriteFragment();
        if (favoriteFragment != null && !favoriteFragment.isFavoriteEmpty()) {
            if ("管理".equals(toolbar.toolbarRightTv.getText().toString().trim())) {
                ScreenUtil.setDrawable(toolbar.toolbarRightTv, R.drawable.collectionl_quit); //取消
                toolbar.toolbarRightTv.setText("");
                enterEditMode();
            } else {
                // Nulls clear the quit icon so only the "管理" text remains.
                toolbar.toolbarRightTv.setCompoundDrawables(null, null, null, null);
                toolbar.toolbarRightTv.setText("管理");
                exitEditMode();
            }
        }
    }

    private void enterEditMode() {
        ComicFavoriteFragment favoriteFragment = pagerAdapter.getFavoriteFragment();
        if (favoriteFragment != null) {
            favoriteFragment.setEditMode(true);
        }
    }

    private void exitEditMode() {
        ComicFavoriteFragment favoriteFragment = pagerAdapter.getFavoriteFragment();
        if (favoriteFragment != null) {
            favoriteFragment.setEditMode(false);
        }
    }

    /**
     * Editing is inferred from the button. For example, after enterEditMode the text is empty,
     * which is not "管理", so on a non-empty shelf this returns true.
     */
    private boolean isFavoriteEditing() {
        ComicFavoriteFragment favoriteFragment = pagerAdapter.getFavoriteFragment();
        return favoriteFragment != null && !favoriteFragment.isFavoriteEmpty()
                && !"管理".equals(toolbar.toolbarRightTv.getText().toString().trim());
    }

    /**
     * Required by OnPageChangeListener; scroll progress needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stored first so that onClick and onBackPressed act on the newly selected tab.
        currentTab = position;
        switch (currentTab) {
            case TAB_RECOMMEND:
            case TAB_CATEGORY:
                showNormalMode();
                break;
            case TAB_BOOKSHELF:
                // showManageMode resets the button to "管理", and exitEditMode brings the fragment
                // to match, so returning to the shelf always starts idle.
                showManageMode();
                exitEditMode(); //切换页面时,重置编辑模式
                ComicFavoriteFragment favoriteFragment = pagerAdapter.getFavoriteFragment();
                // Reloads only if the user is logged in now and the shelf still shows its
                // login-required tip, meaning it was last loaded while logged out.
                if (Utils.isLogin(this) && "登录后才能用书架哦".equals(favoriteFragment.getTipText())) {
                    favoriteFragment.reloadData();
                }
                break;
            case TAB_HISTORY:
                showNormalMode();
                ComicHistoryFragment historyFragment = pagerAdapter.getHistoryFragment();
                // Same check as the bookshelf, using the history fragment's own login tip.
                if (Utils.isLogin(this) && "登录后才能显示历史哦".equals(historyFragment.getTipText())) {
                    historyFragment.reload();
                }
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Only forwards to super, which passes results on to fragments that started activities
     * themselves.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
