/*
 * Shows one forum's home screen: a collapsing header with banner, icon, name, counts, related
 * links, follow and game buttons, above a pager of all posts, best posts and community
 * maintenance. onCreateView reads the id from newInstance, binds views and starts getForum. Only
 * when a non-null forum arrives on the main thread does onNext fill the header, wire the toolbar
 * and build the pager, so mForum and the tabs stay empty until then. Follow, refresh and publish
 * clicks go through onClick. A badge on the third tab compares the latest gift time with a value
 * saved in preferences under the forum id.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.event.RefreshMyGquanEvent;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.module.search.SearchActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.router.Routers;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 论坛的 fragment
 */
public class ForumHomeFragment extends BaseFragment {
    /**
     * Log tag used by the pager adapter when it hands out a fragment.
     */
    private static final String TAG = "Gquan";
    private final static String ARG_PARAM = "param";
    /**
     * Argument key shared by newInstance and onCreateView for the forum id.
     */
    private final static String FORUM_ID = "forumId";
    //全部的帖子列表和精华的帖子列表
    GquanAreaAllFragment allFragment, bestFragment;
    //社区维护
    GquanGroupManageFragment groupManageFragment;
    private View mIvBack, mSearch;
    TextView mTvTitle;
    Toolbar mToolbar;
    //点击关注
    RelativeLayout btn_guanzu;
    //点击下载游戏
    RelativeLayout btn_downloadgame;
    //圈子头部的标题
    TextView forumName;
    //圈子头部图标
    ImageView area_game_icon;
    TextView tvDownloadgame;
    //论坛 banner
    ImageView top_gb_banner;
    //发帖和刷新
    ImageView area_post_topic, area_refresh, area_refresh_center;
    //关注的个数，贴子的个数，是否关注按钮
    TextView area_guanzhus, area_topics, area_guanzhu;
    RelativeLayout areaLayout;
    //话题背景布局，游戏下载布局
    RelativeLayout top_gb, widgetCHeader, myTabLayout;
    // 话题1的 显示文字 和 布局
    TextView relatedLinkName1;
    LinearLayout relatedLinkName1Layout;
    //圈子信息
    private Forum mForum;
    TextView relatedLinkName2;
    LinearLayout relatedLinkName2Layout;
    // 圆圈旋转动画
    Animation refreshAnim;
    //论坛的 Id
    private long mForumId;
    /**
     * Starts null, so the first non-zero offset always sets it; the offset listener compares
     * against it so the title changes only when crossing between collapsed and partly expanded.
     */
    private CollapsingToolbarLayoutState state;

    AppBarLayout app_bar;
    CollapsingToolbarLayout collapsing_toolbar_layout;

    boolean fragmentsUpdateFlag[] = {false, false}; //0 是 全部帖子列表  1 是精华的帖子列表
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    FragmentPagerAdapter adapter;
    //选项卡的标题，包括全部，精华，社区维护
    String[] tabTitles = null;
    //viewpage 包含的fragment
    Fragment[] fragments;
    //最新礼物赠送的时间
    long  lastestGiftTime = -1;

    public interface BackListener {
        void onBack(Forum forum);
    }

    /**
     * Stores the id as a serializable Long, which onCreateView reads back with getLong; a null id
     * leaves mForumId at the -1 default.
     */
    public static ForumHomeFragment newInstance(Long forumId) {
        ForumHomeFragment fragment = new ForumHomeFragment();
        Bundle args = new Bundle();
        args.putSerializable(FORUM_ID, forumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The request starts before inflation, but its result is delivered through the main-thread
        // scheduler, so onNext cannot run until this method has returned and the views below are
        // bound.
        mForumId = getArguments().getLong(FORUM_ID, -1);
        // 调用接口查询圈子信息
        getForum(mForumId);
        View view = inflater.inflate(R.layout.fragment_gquan_area_forum, container, false);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        collapsing_toolbar_layout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_toolbar_layout);
        app_bar = (AppBarLayout) view.findViewById(R.id.app_bar);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mSearch = view.findViewById(R.id.iv_search);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.gquqnTabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        //话题链接1
        relatedLinkName1 = (TextView) view.findViewById(R.id.relatedLinkName1);
        relatedLinkName1Layout = (LinearLayout) view.findViewById(R.id.relatedLinkName1Layout);
        //话题链接2
        relatedLinkName2 = (TextView) view.findViewById(R.id.relatedLinkName2);
        relatedLinkName2Layout = (LinearLayout) view.findViewById(R.id.relatedLinkName2Layout);
        //圈子的游戏图标
        area_game_icon = (ImageView) view.findViewById(R.id.area_game_icon);
        //论坛名称
        forumName = (TextView) view.findViewById(R.id.forumName);
        //关注人数，帖子话题数，是否关注
        area_guanzhus = (TextView) view.findViewById(R.id.area_guanzhus);
        area_topics = (TextView) view.findViewById(R.id.area_topics);
        area_guanzhu = (TextView) view.findViewById(R.id.area_guanzhu);
        mIvBack = view.findViewById(R.id.iv_back);
        //下载游戏按钮
        tvDownloadgame = (TextView) view.findViewById(R.id.tv_downloadgame);
        //点击关注按钮
        btn_guanzu = (RelativeLayout) view.findViewById(R.id.btn_guanzu);
        //点击下载游戏
        btn_downloadgame = (RelativeLayout) view.findViewById(R.id.btn_downloadgame);
        //论坛的 banner
        top_gb_banner = (ImageView) view.findViewById(R.id.top_gb_banner);
        // 发帖和刷新
        area_post_topic = (ImageView) view.findViewById(R.id.area_post_topic);
        area_refresh = (ImageView) view.findViewById(R.id.area_refresh);
        // 头部布局
        widgetCHeader = (RelativeLayout) view.findViewById(R.id.widget_c_header);
        myTabLayout = (RelativeLayout) view.findViewById(R.id.my_tab_layout);
        area_refresh_center = (ImageView) view.findViewById(R.id.area_refresh_center);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // All three buttons share onClick, which dispatches on the view id.
        btn_guanzu.setOnClickListener(this::onClick);
        area_refresh.setOnClickListener(this::onClick);
        area_post_topic.setOnClickListener(this::onClick);
        //保存论坛id到缓存 中
        SpUtil.getSp().putLong(Constants.KEY_PUBLISH_FORUM_ID, mForumId);

        ((GquanActivity)getActivity()).setCallActivityResult((integer, intent) -> {

            //发表完之后刷新列表
            if (integer==1 && intent == null){
                // reloadData returns early until the forum has loaded, so a callback that comes
                // first changes nothing.
                reloadData();
            }
            return null;
        });

        // Loaded once here and reused by every refresh click; the linear interpolator keeps the
        // rotation at a constant speed.
        refreshAnim = AnimationUtils.loadAnimation(
                view.getContext(), R.anim.refresh_0);
        LinearInterpolator lin = new LinearInterpolator();
        refreshAnim.setInterpolator(lin);

        // Opens search with search_type 2; this listener is its own lambda and does not pass
        // through onClick.
        mSearch.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            intent.putExtra("search_type", 2);
            getActivity().startActivity(intent);
        });

    }


    /**
     * 最低头部 AppBarLayout 的伸缩设置
     */
    private void initCoordinatorLayoutInfo() {
        //设置了toolbar作为ActionBar
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Runs only after the forum has loaded, so the back listener and title updates below can
        // read mForum.
        activity.setSupportActionBar(mToolbar);
        mIvBack.setOnClickListener(v -> {
            //如果关注了，就把 result 设置为-1,否则设置为0
            if (mForum.getIsFollowed()){
                getActivity().setResult(Activity.RESULT_OK);
            }else {
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
            // The result is set before onBackPressed so that, if the activity finishes, its caller
            // learns whether this forum is now followed.
            getActivity().onBackPressed();
        });

        //添加AppBarLayout的伸缩监听
        app_bar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Offset 0 is fully expanded and is skipped, so EXPANDED is never assigned; offsets
            // grow negative as the bar scrolls up. Example: with a scroll range of 300, offset
            // -300 collapses and shows the forum name, while -120 is intermediate and clears the
            // title.
            if (verticalOffset != 0) {
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // 折叠时，title 显示 圈子的名称，并且状态设置为折叠状态
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        mTvTitle.setText(mForum.getName());
                    }
                } else {
                    // 未折叠是，title 显示空白，并且设置为中间状态
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                        mTvTitle.setText(null);
                    }
                }
            }
        });
    }

    /**
     * 初始化圈子头部信息
     */
    private void initTop() {
        // Each optional header part is shown or hidden depending on what the loaded forum carries.
        if (null != mForum) {
            //设置第一个话题链接
            if (mForum.getRelatedLinkName() != null && !mForum.getRelatedLinkName().equals("")) {
                // A link row is kept only for a non-empty name; its click reads the URL at click
                // time, from whatever mForum holds then.
                relatedLinkName1.setText(mForum.getRelatedLinkName());
                relatedLinkName1Layout.setOnClickListener(v -> {
                    String url = mForum.getRelatedLinkUrl();
                    Router.launchUrl(v.getContext(), url);
                });
            } else {
                relatedLinkName1Layout.setVisibility(View.GONE);
            }

            //设置第二个话题链接
            if (mForum.getRelatedLinkName2() != null && !mForum.getRelatedLinkName2().equals("")) {
                relatedLinkName2.setText(mForum.getRelatedLinkName2());
                relatedLinkName2Layout.setOnClickListener(v -> {
                    String url = mForum.getRelatedLinkUrl2();
                    Router.launchUrl(v.getContext(), url);
                });
            } else {
                relatedLinkName2Layout.setVisibility(View.GONE);
            }
            //设置 banner 图
            Media media = mForum.getBannerImage();
            // Without a banner image, the banner view keeps whatever the layout gives it.
            if (media != null) {
                String imgUrl = media.url;
                AliImage.load(imgUrl).into(top_gb_banner);
                LogUtil.d("icon=" + imgUrl);
            }

            //设置游戏图标
            Media iconImg = mForum.getIconImage();
            if (iconImg != null) {
                // The icon is requested at 80 by 80 dp with 10 dp rounded corners.
                AliImage.load(iconImg.getUrl()).widthDp(80).heightDp(80).cornerDp(10).into(area_game_icon);
            }
            //设置圈子的名称
            forumName.setText(mForum.getName());

            //初始化关注按钮
            initAttention();
            // Counts are formatted by UserUtils.getStringNumber behind fixed labels; the follow
            // callbacks later rewrite only the follower count.
            area_guanzhus.setText("关注 " + UserUtils.getStringNumber(mForum.getFollowerCount()));
            area_topics.setText("帖子 " + UserUtils.getStringNumber(mForum.getTopicCount()));
            if (null != mForum.getGame() && mForum.getGame().getId() > 0) {
                btn_downloadgame.setVisibility(View.VISIBLE);
                btn_downloadgame.setOnClickListener(v -> {
                    String uri = Router.appScheme + "://game/" + mForum.getGame().getId();
                    Routers.open(v.getContext(), uri);
                });
            } else {
                //如果 game 没有id,则隐藏掉下载游戏的按钮
                btn_downloadgame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化关注按钮的状态
     */
    private void initAttention() {
        // Reads mForum, so it must run after the forum has loaded; both branches restyle the same
        // label and button.
        if (mForum.getIsFollowed()) {
            setIsFellowStyle();
        } else {
            setIsNotFellowStyle();
        }
    }

    /**
     * 设置 关注后的 样式
     */
    private void setIsFellowStyle(){
        // Followed style: outlined accent button with accent-colored text.
        area_guanzhu.setText("已关注");
        btn_guanzu.setBackgroundResource(R.drawable.stroke_accent_corner_3dp);
        area_guanzhu.setTextColor(getResources().getColor(R.color.gulu_accent));
    }
    /**
     * 设置 没有关注的样式
     */
    private void setIsNotFellowStyle(){
        // Unfollowed style: solid green button with white text.
        area_guanzhu.setText("+ 关注");
        btn_guanzu.setBackgroundResource(R.drawable.bg_btn_green_solid);
        area_guanzhu.setTextColor(Color.WHITE);
    }

    /**
     * 初始化 viewpage 中得Fragment
     */
    private void initViewPager() {
        //不同的帖子列表
        allFragment = GquanAreaAllFragment.newInstance(mForumId, tabType.ALL);
        bestFragment = GquanAreaAllFragment.newInstance(mForumId, tabType.BEST);
        // The maintenance tab gets the whole Forum object, while both post lists get only the
        // forum id and a tab type.
        groupManageFragment = GquanGroupManageFragment.newInstance(mForum);
        //设置title
        tabTitles = new String[]{getContext().getResources().getString(R.string.title_gquan_tab_all),
                getContext().getResources().getString(R.string.title_gquan_tab_best),
                getContext().getResources().getString(R.string.text_gquan_master)
        };
        // This order must match tabTitles and the tab indexes used elsewhere: index 2 is the
        // maintenance tab carrying the gift badge, and reloadData picks a fragment by the current
        // tab index.
        fragments = new Fragment[]{allFragment, bestFragment, groupManageFragment};

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The adapter is set first because the tab layout builds its tabs from the pager's adapter
        // and titles.
        tabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the maintenance tab saves the latest gift time seen, keyed by the forum
                // id string, and clears the badge; with no latest gift the saved value is -1.
                if (position == 2){
                   SpUtil.getSp().putLong(mForum.getForumId().toString(),lastestGiftTime);
                    tabLayout.hideMsg(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据 游戏圈 ID 获取详细信息
     *
     * @param forumId 圈子 ID
     */
    public void getForum(Long forumId) {
        // 调用接口查询圈子信息
        ApiService.getApi(QuanziApi.class).getForum(forumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResultModel<Forum>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // If the request fails before any result, mForum stays null and no tabs
                        // exist, so the follow and refresh handlers do nothing.
                        unsubscribe();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onNext(ApiResultModel<Forum> forumApiResultModel) {
                        // mForum is assigned even when the data is null; only a non-null forum
                        // builds the screen.
                        Forum forum = forumApiResultModel.getData();
                        //保存Forum对象
                        mForum = forum;
                        hideLoadingDialog();
                        if (forum != null) {
                            // Also remembered in CacheData as the last forum to publish into.
                            CacheData.lastPublishForum = mForum;
                            // 初始化圈子头部信息
                            initTop();
                            //初始化 最外头部布局
                            initCoordinatorLayoutInfo();
                            //初始化Viewpage
                            initViewPager();

                            Forum.LatestGift latestGift =  forum.getLatestGift();

                            if (latestGift != null) {
                                // The saved value is 0 if the maintenance tab was never opened, -1
                                // if it was opened while no gift existed, otherwise the gift time
                                // last seen. Example: saved 1000 with gift time 2000 shows the
                                // badge, gift time 500 hides it; with -1 saved, the badge shows
                                // only for a gift time later than now.
                                Long localLastTime = SpUtil.getSp().getLong(forum.getForumId().toString(),0);
                                long updateTime = forum.getLatestGift().getCreatedAt().getTime();
                                if (localLastTime == -1){
                                    if (updateTime > System.currentTimeMillis()){
                                        tabLayout.showMsg(2,0);
                                    }else {
                                        tabLayout.hideMsg(2);
                                    }
                                }else {
                                    if (updateTime > localLastTime){
                                        tabLayout.showMsg(2, 0);
                                    }else {
                                        tabLayout.hideMsg(2);
                                    }
                                }
                                // Kept for onPageSelected, which saves it when the maintenance tab
                                // is opened.
                                lastestGiftTime = latestGift.getCreatedAt().getTime();
                            }
                            //初始化 点击按钮状态
                            initAttention();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the fragment's references to the pager views once the view hierarchy is destroyed.
        adapter = null;
        viewPager = null;
        tabLayout = null;
    }

    /**
     * 点击 关注按钮操作
     */
    private void followed() {
        // Both branches replace mForum with the forum passed to the success callback, so later
        // follow clicks and the back result read the new follow state.
        UserOperationImpl followedForumService = new UserOperationImpl();
        if (mForum.getIsFollowed()) {
            // Unfollowing asks for confirmation in a dialog; following happens at once.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.gulu_gquan_followed_forum_delete);
            builder.setPositiveButton(R.string.text_btn_ok, (dialogInterface, i) -> {
                followedForumService.DeleteGquanFollowed(mForum.getForumId(), (f) -> {
                    // On success the style flips, the follower count is refreshed and a
                    // RefreshMyGquanEvent tells other screens to reload the user's followed
                    // forums.
                    setIsNotFellowStyle();
                    mForum = f;
                    //更新关注人数
                    area_guanzhus.setText("关注 " + UserUtils.getStringNumber(mForum.getFollowerCount()));
                    //刷新 我的 圈子
                    EventBus.getDefault().post(new RefreshMyGquanEvent());
                    return null;
                }, () -> {
                    // A failure leaves the style and mForum unchanged and only shows an error
                    // toast.
                    NewToast.show(R.string.error_message, false);
                    return null;
                });

            });
            builder.setNegativeButton(R.string.text_btn_cancel, (dialogInterface, i) -> {
                dialogInterface.dismiss();
            });
            builder.create().show();

        } else {
            followedForumService.AddGquanFollowed(mForum, (f) -> {
                // Same success path as unfollowing, with the followed style.
                setIsFellowStyle();
                mForum = f;
                //更新关注人数
                area_guanzhus.setText("关注 " + UserUtils.getStringNumber(mForum.getFollowerCount()));
                //刷新 我的 圈子
                EventBus.getDefault().post(new RefreshMyGquanEvent());
                return null;
            }, () -> {
                ToastUtil.show(R.string.error_message);
                return null;
            });
        }

    }

    /**
     * Views registered in onViewCreated each match one of the first three branches; any other id
     * shows the login-operation message.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.btn_guanzu) {
            // Until the forum has come back there is nothing to follow.
            if (isLogin() && mForum != null) {
                followed();
            }
        } else if (view.getId() == R.id.area_refresh) {
            // The spin is only visual; the refresh itself is reloadData, which does nothing before
            // the forum loads.
            area_refresh_center.startAnimation(refreshAnim);
            reloadData();
        } else if (view.getId() == R.id.area_post_topic) {
            if (isLogin()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), PublishActivity.class);
                intent.putExtra("forumId", mForumId);
                // Request code 1 is the one onActivityResult checks for; the forum id goes in as
                // the forumId extra.
                startActivityForResult(intent, 1);
            }
        }else {
            showMessage(R.string.error_login_op);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in onClick. The "all" list is
        // refreshed whatever the resultCode is, once the forum has come back and made it.
        if (requestCode == 1 && allFragment != null) {
            allFragment.refreshSelf();
        }
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        // Tab indexes match the order of fragments, so the current tab selects its fragment
        // directly. Only tabs holding a GquanAreaAllFragment are refreshed; until the forum has
        // come back there are no tabs.
        if (fragments == null) {
            return;
        }
        // Example: on tab 0 allFragment refreshes with true; on tab 2 the maintenance fragment is
        // not a GquanAreaAllFragment, so nothing happens.
        Fragment indexFragment = fragments[tabLayout.getCurrentTab()];
        if (indexFragment instanceof GquanAreaAllFragment) {
            ((GquanAreaAllFragment) indexFragment).refreshData(true);
        }
    }

    /**
     * 顶部布局的状态
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,     //展开
        COLLAPSED,    //折叠
        INTERNEDIATE  //中间状态
    }

    /**
     * 精彩内容的类型
     */
    public enum tabType {
        /**
         * ALL and BEST are passed to GquanAreaAllFragment.newInstance for the all and best tabs.
         */
        ALL,    // 全部
        BEST,   // 精华
        GIFT,  //   礼物
    }

    /**
     * viewpage 的 adapter
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept to run the replacement transaction in instantiateItem.
         */
        FragmentManager fm;
        MyFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fm = fragmentManager;
        }

        @Override
        public int getCount() {
            // One page per entry in fragments, which exists only after initViewPager.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions stay below getCount, so the modulo leaves them unchanged, e.g. 2 % 3 = 2.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItem:" +
                            "position=" + position +
                            ",fragment:" + fragment.getClass().getName() +
                            ",fragment.tag=" + fragment.getTag()
            );
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            //返回POSITION_NONE，让ViewPager每次都重新生成item
            return PagerAdapter.POSITION_NONE;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base adapter returns the fragment the manager already holds for this position if
            // there is one, otherwise the one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            // Two flags serve three pages, so position 2 reads flag 0 (2 % 2 = 0), the same flag
            // as position 0. A set flag swaps the held fragment for the current array entry under
            // the same tag, then is cleared so the swap happens once.
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }

        public CharSequence getPageTitle(int position) {
            // Indexes tabTitles directly, in the same order as fragments.
            return tabTitles[position];
        }

    }
}
