/*
 * Shows the user's collected games, articles and posts as three tabs in a ViewPager and lets the
 * user pick entries to remove on the server. Tapping the top-right text puts the current tab's
 * fragment into selection mode and reveals a bottom bar. The confirm button reads the shared
 * static deleteCollects list, turns it into an id list and sends it to the delete endpoint for
 * that tab. On a 200 reply the matching entries are removed from the fragment's data and selection
 * mode ends. Switching tabs, cancelling and destroying the activity each clear deleteCollects and
 * re-enable the edit text.
 */
package cn.peltevan.gacha.module.self.collect;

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

import cn.peltevan.common.model.Collect;
import cn.peltevan.common.model.DeleteCollect;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hosts the tab pager and coordinates selection mode between the top bar, the bottom
 * confirm/cancel bar and the three fragments.
 */
public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;

    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Log tag used by the pager adapter when it hands out fragments.
     */
    private static final String TAG = "MyCollectActivity";
    private FragmentPagerAdapter adapter;
    //游戏
    private static final int FM_GAME = 0;
    //资讯
    private static final int FM_INFORMATION = 1;
    //帖子
    private static final int FM_POST = 2;
    @BindView(R.id.ll_my_collect_bottom)
    LinearLayout llMyCollectBottom;
    @BindView(R.id.tv_my_collect_cancel)
    TextView tvMyCollectCancel;
    @BindView(R.id.tv_my_collect_ok)
    TextView tvMyCollectOk;
    private String myId;
    /**
     * Direct references to the three fragments, so the click handlers and response callbacks can
     * toggle selection mode and edit each fragment's data list without looking fragments up by
     * position.
     */
    private CollectInformationFragment informationFragment;
    private FavoriteGameFragment gameFragment;
    private CollectPostFragment postFragment;


    /**
     * Static, so it belongs to the class rather than to one screen; that is why onDestroy, tab
     * switches and cancel all clear it. Which id is read from each Collect (game, article or
     * topic) depends on the tab that is current when confirm is pressed.
     */
    public static List<Collect> deleteCollects = new ArrayList<>();
    /**定义fragment数组用来存储fragment，用于返回对应的Fragment对象*/
    private Fragment[] fragments;
    /**
     * Read and reset by instantiateItem; when an entry is true, the fragment restored for that
     * position is replaced by the one in fragments. Both entries start false and this file never
     * sets one to true.
     */
    boolean[] fragmentsUpdateFlag = {false, false};
    /**
     * Built in initViewPager; its length fixes the length of fragments and therefore the page
     * count.
     */
    String[] tabTitles = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        // Binding must come before initData, which writes to the bound text views and the pager.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the static list would keep the last selection when the screen is opened
        // again.
        deleteCollects.clear();
    }

    private void initData() {
        // Sets the title and the label of the text that starts selection mode.
        textTopTitle.setText(getString(R.string.text_my_collect));
        textMore.setText(getString(R.string.text_my_coolect_edit));
        initViewPager();
    }


    /**
     * Current tab, used by onClick to pick a fragment and an endpoint. It starts at 0 (the game
     * tab) because ViewPager does not call onPageSelected for its initial page.
     */
    private int onPageSelected =0;
    private void initViewPager() {
        // Titles are listed in the same order as the fragments so tab labels and pages line up.
        tabTitles = new String[]{getString(R.string.collection_tab_text_game), getString(R.string.collection_tab_text_info), getString(R.string.collection_tab_text_post)};
        fragments = new Fragment[tabTitles.length];
        postFragment = CollectPostFragment.newInstance();
        informationFragment = CollectInformationFragment.newInstance();
        gameFragment = FavoriteGameFragment.newInstance();
        fragments[0] = gameFragment;
        fragments[1] = informationFragment;
        fragments[2] = postFragment;
        // The adapter is set before setupWithViewPager, so the TabLayout can take its tab labels
        // from getPageTitle.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("--->2","onPageSelected = " + position);
                //当滑动到另一个tab时，把当前tab的编辑状态取消
                llMyCollectBottom.setVisibility(View.GONE);
                // position is the page just selected, so this switch turns selection mode off on
                // the fragment of the new tab.
                switch (position){
                    case FM_GAME:{
                        gameFragment.setIsDeleteItem(false);
                        break;
                    }
                    case FM_INFORMATION:{
                        informationFragment.setIsDeleteItem(false);
                        break;
                    }
                    case FM_POST:{
                        postFragment.setIsDeleteItem(false);
                        break;
                    }

                }
                // Clearing here keeps ids picked on one tab from being sent to another tab's
                // delete endpoint.
                if (deleteCollects.size() > 0){
                    deleteCollects.clear();
                }
                // Restores the edit text that entering selection mode disabled and greyed out.
                textMore.setEnabled(true);
                textMore.setTextColor(getResources().getColor(R.color.white));
                // Recorded so later taps on edit, cancel and confirm act on this tab.
                onPageSelected = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("--->3","state = " + state);

            }
        });

    }

    @Override
    protected String getStatisticsPageUrl() {
        // For an id of 42 this returns "user/42/collect".
        return "user" + "/" + Utils.getMyId() + "/" + "collect";
    }

    @OnClick({R.id.btnBack, R.id.textMore,R.id.tv_my_collect_cancel, R.id.tv_my_collect_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            // Selection mode is entered only when the current tab's data list is non-null and
            // non-empty; otherwise a toast says there is nothing collected. Disabling textMore
            // blocks a second entry until cancel, a successful delete or a tab switch re-enables
            // it.
            case R.id.textMore:
                switch (onPageSelected){
                    case FM_GAME:{
                        if (gameFragment != null && gameFragment.getGameData() != null && gameFragment.getGameData().size() > 0){
                            gameFragment.setIsDeleteItem(true);
                            llMyCollectBottom.setVisibility(View.VISIBLE);
                            textMore.setEnabled(false);
                            textMore.setTextColor(getResources().getColor(R.color.text_disable));
                        }else{
                            ToastUtil.show(R.string.text_collect_null);
                        }

                        break;
                    }
                    case FM_INFORMATION:{
                        if (informationFragment != null && informationFragment.getArticleData() != null &&  informationFragment.getArticleData().size() > 0){
                            informationFragment.setIsDeleteItem(true);
                            llMyCollectBottom.setVisibility(View.VISIBLE);
                            textMore.setEnabled(false);
                            textMore.setTextColor(getResources().getColor(R.color.text_disable));
                        }else{
                            ToastUtil.show(R.string.text_collect_null);
                        }

                        break;
                    }
                    case FM_POST:{
                        if (postFragment != null  && postFragment.getPostData() != null && postFragment.getPostData().size() > 0){
                            postFragment.setIsDeleteItem(true);
                            llMyCollectBottom.setVisibility(View.VISIBLE);
                            textMore.setEnabled(false);
                            textMore.setTextColor(getResources().getColor(R.color.text_disable));
                        }else{
                            ToastUtil.show(R.string.text_collect_null);
                        }

                        break;
                    }

                }

                break;
            // Leaves selection mode on the current fragment, drops any picked entries and restores
            // the top bar and bottom bar to their idle state.
            case R.id.tv_my_collect_cancel:
                switch (onPageSelected){
                    case FM_GAME:{
                        gameFragment.setIsDeleteItem(false);
                        break;
                    }
                    case FM_INFORMATION:{
                        informationFragment.setIsDeleteItem(false);
                        break;
                    }
                    case FM_POST:{
                        postFragment.setIsDeleteItem(false);
                        break;
                    }

                }
                if (deleteCollects.size() > 0){
                    deleteCollects.clear();
                }
                llMyCollectBottom.setVisibility(View.GONE);
                textMore.setEnabled(true);
                textMore.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_my_collect_ok:
                // An empty selection shows a prompt and returns before any request is built.
                if (deleteCollects.size() <= 0){
                    ToastUtil.show(R.string.text_select_delete_item);
                    return;
                }
                switch (onPageSelected){
                    case FM_GAME:{
                        // Each picked game id is turned into a string with + "", so ids 5 and 9
                        // become the list ["5", "9"] sent as the object ids.
                        DeleteCollect deleteCollect = new DeleteCollect();
                        List<String> gameIds = new ArrayList<>();
                        for (int i=0;i<deleteCollects.size();i++){
                            gameIds.add(deleteCollects.get(i).getGameId()+"");
                        }
                        deleteCollect.setObjectIds(gameIds);
                        deleteFavoriteGames(deleteCollect);
                        break;
                    }
                    case FM_INFORMATION:{
                        // Same as the game case, but it reads article ids and calls the article
                        // delete endpoint.
                        DeleteCollect deleteCollect = new DeleteCollect();
                        List<String> articleIds = new ArrayList<>();
                        for (int i=0;i<deleteCollects.size();i++){
                            articleIds.add(deleteCollects.get(i).getArticleId()+"");
                        }
                        deleteCollect.setObjectIds(articleIds);
                        deleteCollectArticles(deleteCollect);
                        break;
                    }
                    case FM_POST:{
                        // Same again for posts, using topic ids.
                        DeleteCollect deleteCollect = new DeleteCollect();
                        List<String> topicIds = new ArrayList<>();
                        for (int i=0;i<deleteCollects.size();i++){
                            topicIds.add(deleteCollects.get(i).getTopicId()+"");
                        }
                        deleteCollect.setObjectIds(topicIds);
                        deleteCollectPosts(deleteCollect);
                        break;
                    }

                }
                break;
        }
    }

    /**
     * Deletes the picked posts on the server. The loading dialog is shown only while the activity
     * is not finishing. unsubscribe drops any earlier request held in the shared subscription
     * field, so one delete is tracked at a time. The call runs on the io scheduler and the
     * callbacks on the main thread, because they touch views and the fragment's list.
     */
    private void deleteCollectPosts(DeleteCollect deleteCollect) {
        if (!isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();

        subscription = Network.getUserApi().deleteColletPosts(deleteCollect)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Object>>() {
                    @Override
                    public void onCompleted() {
                        // On a normal finish the dialog is hidden here, which covers the success
                        // path of onNext.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing error hides the dialog and shows the failure toast;
                        // no local data is changed and selection mode stays on.
                        hideLoadingDialog();
                        ToastUtil.show(R.string.text_delete_fail);
                    }

                    @Override
                    public void onNext(ApiResultModel<Object> objectApiResultModel) {
                        // Only a response code of 200 counts as success; any other code hides the
                        // dialog and shows the failure toast, leaving the selection in place.
                        if (objectApiResultModel.getCode() == 200){
                            ToastUtil.show(R.string.text_delete_success);
                            llMyCollectBottom.setVisibility(View.GONE);
                            textMore.setEnabled(true);
                            textMore.setTextColor(getResources().getColor(R.color.white));
                            //把选中删除的都删掉
                            for (int i=0;i<deleteCollects.size();i++){
                                for (int j=0;j<postFragment.getPostData().size();j++){
                                    if (deleteCollects.get(i).getTopicId() == postFragment.getPostData().get(j).getTopicId().longValue()){
                                        postFragment.getPostData().remove(j);
                                    }
                                }
                            }
                            // Selection mode ends and the shared list is emptied only after the
                            // local list has been updated from the same selection.
                            postFragment.setIsDeleteItem(false);
                            if (deleteCollects.size() > 0){
                                deleteCollects.clear();
                            }
                        }else{
                            hideLoadingDialog();
                            ToastUtil.show(R.string.text_delete_fail);
                        }

                    }
                });
    }

    /**
     * Deletes the picked games; it follows the same dialog, subscription and thread steps as
     * deleteCollectPosts but calls the favorite-game endpoint.
     */
    private void deleteFavoriteGames(DeleteCollect deleteCollect) {
        if (!isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();

        subscription = Network.getUserApi().deleteFavoriteGames(deleteCollect)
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
                        // A 200 code hides the bottom bar and re-enables edit; onCompleted then
                        // hides the dialog.
                        if (objectApiResultModel.getCode() == 200){
                            ToastUtil.show(R.string.text_delete_success);
                            llMyCollectBottom.setVisibility(View.GONE);
                            textMore.setEnabled(true);
                            textMore.setTextColor(getResources().getColor(R.color.white));
                            //把选中删除的都删掉
                            for (int i=0;i<deleteCollects.size();i++){
                                for (int j=0;j<gameFragment.getGameData().size();j++){
                                    if (deleteCollects.get(i).getGameId() == gameFragment.getGameData().get(j).getId().longValue()){
                                        gameFragment.getGameData().remove(j);
                                    }
                                }
                            }
                            gameFragment.setIsDeleteItem(false);
                            if (deleteCollects.size() > 0){
                                deleteCollects.clear();
                            }
                        }else{
                            hideLoadingDialog();
                            ToastUtil.show(R.string.text_delete_fail);
                        }

                    }
                });
    }

    /**
     * Deletes the picked articles; same flow as the other two delete methods, using the article
     * endpoint.
     */
    private void deleteCollectArticles(DeleteCollect deleteCollect) {
        if (!isFinishing()) {
            showLoadingDialog();
        }
        unsubscribe();

        subscription = Network.getUserApi().deleteColletArticles(deleteCollect)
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
                        if (objectApiResultModel.getCode() == 200){
                            ToastUtil.show(R.string.text_delete_success);
                            llMyCollectBottom.setVisibility(View.GONE);
                            textMore.setEnabled(true);
                            textMore.setTextColor(getResources().getColor(R.color.white));
                            //把选中删除的都删掉
                            for (int i=0;i<deleteCollects.size();i++){
                                // Picked entries are matched by article id and removed from the
                                // information fragment's list.
                                for (int j=0;j<informationFragment.getArticleData().size();j++){
                                    if (deleteCollects.get(i).getArticleId() == informationFragment.getArticleData().get(j).getArticleId().longValue()){
                                        informationFragment.getArticleData().remove(j);
                                    }
                                }
                            }
                            informationFragment.setIsDeleteItem(false);
                            if (deleteCollects.size() > 0){
                                deleteCollects.clear();
                            }
                        }else{
                            hideLoadingDialog();
                            ToastUtil.show(R.string.text_delete_fail);
                        }

                    }
                });
    }

    /**
     * Hands the ViewPager the fragments created in initViewPager instead of creating new ones per
     * page.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Kept so instantiateItem can open its own transaction when a fragment has to be swapped.
         */
        FragmentManager fm;
        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm =fm;
        }

        @Override
        public int getCount() {
            // Three pages, one per entry in fragments.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions run from 0 to getCount minus one, so the modulo keeps the index within the
            // array.
            Fragment fragment = fragments[position%fragments.length];
            Log.i(TAG, "getItemName:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return fragments[position%fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager treat every page as changed when
            // notifyDataSetChanged is called, so instantiateItem runs again for each page.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment already held by the FragmentManager under this
            // page's tag, and calls getItem only when none exists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            // When this position's flag is set, the fragment found by the manager is removed and
            // the one from fragments is added under the same tag, then the flag is reset so the
            // swap happens once.
            if(fragmentsUpdateFlag[position%fragmentsUpdateFlag.length]){
                //如果这个fragment需要更新
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position%fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                //复位更新标志
                fragmentsUpdateFlag[position%fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from tabTitles, so the tab order matches the FM_ constants.
            return tabTitles[position];
        }
    }
}
