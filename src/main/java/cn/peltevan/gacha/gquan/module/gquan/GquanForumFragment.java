/*
 * Shows one forum's page: a collapsing header with banner, icon, name, counts, related links, a
 * game button and a follow button, over a three-tab pager of latest posts, best posts and group
 * management. The forum arrives as a fragment argument, so the fragment must be built with
 * newInstance(Forum); onCreate and onCreateView read mForum directly. onCreate also starts
 * getForum, which fetches fresh details and replaces mForum, the follow button style and the
 * manage-tab badge. Follow and unfollow go through UserOperationImpl and swap in the forum it
 * returns. Refresh, a publish result and the host activity's result callback all reload the list
 * tab that is currently showing.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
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
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.popup.TopticPopupWindow;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.api.GQuanApi;
import cn.peltevan.gacha.network.impl.UserOperationImpl;

import com.flyco.tablayout.SlidingTabLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 话题区里圈子
 */
public class GquanForumFragment extends BaseFragment {
    /**
     * Log tag used by the pager adapter's getItem trace.
     */
    private static final String TAG = "Gquan";

    public static final String RESULT_FORUM_KEY = "RESULT_FORUM_KEY";
    public interface BackListener {
        void onBack(Forum forum);
    }

    BackListener backListener;

    TextView mTvTitle;
    private View mIvBack;
    TextView tvDownloadgame;
    RelativeLayout btn_downloadgame;
    RelativeLayout btn_guanzu;
    RelativeLayout top_gb;
    ImageView top_gb_banner;
    Toolbar mToolbar;
    CollapsingToolbarLayout collapsing_toolbar_layout;
    AppBarLayout app_bar;
    private View mSearch;

    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView relatedLinkName1;
    LinearLayout relatedLinkName1Layout;
    TextView relatedLinkName2;
    LinearLayout relatedLinkName2Layout;
    ImageView area_game_icon;
    TextView forumName;
    TextView area_guanzhus;
    TextView area_topics;
    TextView area_guanzhu;
    ImageView area_post_topic;
    ImageView area_refresh;
    RelativeLayout areaLayout;
    RelativeLayout widgetCHeader;
    RelativeLayout myTabLayout;
    ImageView area_refresh_center;

    /**
     * Starts as the argument forum and is replaced by each non-null getForum response and each
     * follow or unfollow success, so click handlers that read it see the latest copy.
     */
    private Forum mForum;
    private static final String ARG_PARAM = "param";

    /**
     * Null until the first scroll; the offset listener sets only COLLAPSED and INTERNEDIATE, and
     * compares against this so the title changes only on transitions.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * Read in instantiateItem at position % 2, so pages 0 and 2 share the first flag; a true flag
     * makes that page's fragment get swapped in again and is then reset to false.
     */
    boolean[] fragmentsUpdateFlag = { false, false };

    Fragment[] fragments;
    String[] tabTitles = null;
    FragmentPagerAdapter adapter;
    GquanAreaAllFragment allFragment;
    GquanAreaAllFragment bestFragment;
    GquanGroupManageFragment groupManageFragment;

    Animation refreshAnim;
    /**
     * Creation time of the forum's latest gift as seen by getForum, or -1 if none was seen; it is
     * stored as the read mark when the manage tab is opened.
     */
    long lastestGiftTime = -1;
    /**
     * Forum id, handed to both list tabs so they load this forum's posts.
     */
    private long areaId;

    public enum tabType {
        ALL, BEST, GIFT
    }

    public GquanForumFragment() {
    }

    public static GquanForumFragment newInstance() {
        GquanForumFragment fragment = new GquanForumFragment();
        return fragment;
    }

    /**
     * Stores the forum under ARG_PARAM; onCreate reads it back and getForum needs its id.
     */
    public static GquanForumFragment newInstance(Forum forum) {
        GquanForumFragment fragment = new GquanForumFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, forum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mForum stays null, yet getForum and onCreateView both dereference it.
        if (getArguments() != null) {
            mForum = (Forum) getArguments().getSerializable(ARG_PARAM);
            LogUtil.d("---mForum is "+mForum);
            areaId = mForum.getForumId();
        }
        // Runs before any view exists, so the response may arrive before or after the header and
        // tabs are built.
        getForum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gquan_area_forum, container, false);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        collapsing_toolbar_layout = (CollapsingToolbarLayout)view.findViewById(R.id.collapsing_toolbar_layout);
        app_bar = (AppBarLayout)view.findViewById(R.id.app_bar);
        mToolbar = (Toolbar)view.findViewById(R.id.toolbar);
        mSearch = view.findViewById(R.id.iv_search);
        tabLayout = (SlidingTabLayout)view.findViewById(R.id.gquqnTabs);
        viewPager = (ViewPager)view.findViewById(R.id.viewPager);
        relatedLinkName1 = (TextView)view.findViewById(R.id.relatedLinkName1);
        relatedLinkName1Layout = (LinearLayout)view.findViewById(R.id.relatedLinkName1Layout);
        relatedLinkName2 = (TextView)view.findViewById(R.id.relatedLinkName2);
        relatedLinkName2Layout = (LinearLayout)view.findViewById(R.id.relatedLinkName2Layout);
        area_game_icon = (ImageView)view.findViewById(R.id.area_game_icon);
        forumName = (TextView)view.findViewById(R.id.forumName);
        area_guanzhus = (TextView)view.findViewById(R.id.area_guanzhus);
        area_topics = (TextView)view.findViewById(R.id.area_topics);
        area_guanzhu = (TextView)view.findViewById(R.id.area_guanzhu);
        mIvBack = view.findViewById(R.id.iv_back);
        tvDownloadgame = (TextView)view.findViewById(R.id.tv_downloadgame);
        btn_guanzu = (RelativeLayout)view.findViewById(R.id.btn_guanzu);
        btn_downloadgame = (RelativeLayout)view.findViewById(R.id.btn_downloadgame);
        top_gb = (RelativeLayout)view.findViewById(R.id.top_gb);
        top_gb_banner = (ImageView)view.findViewById(R.id.top_gb_banner);
        area_post_topic = (ImageView)view.findViewById(R.id.area_post_topic);
        area_refresh = (ImageView)view.findViewById(R.id.area_refresh);
        widgetCHeader = (RelativeLayout)view.findViewById(R.id.widget_c_header);
        myTabLayout = (RelativeLayout)view.findViewById(R.id.my_tab_layout);
        areaLayout = (RelativeLayout)view.findViewById(R.id.areaLayout);
        area_refresh_center = (ImageView)view.findViewById(R.id.area_refresh_center);

        btn_guanzu.setOnClickListener(onClickListener);
        area_refresh.setOnClickListener(onClickListener);
        area_post_topic.setOnClickListener(onClickListener);

        // Runs on every view creation, so opening a forum page overwrites the remembered publish
        // forum both in memory and under KEY_PUBLISH_FORUM_ID.
        CacheData.lastPublishForum = mForum;
        PreferencesUtils.putLong(getActivity(), Constants.KEY_PUBLISH_FORUM_ID, mForum.getForumId());

        // Header, toolbar and pager are built only when arguments exist; without them the views
        // keep their layout defaults.
        if (getArguments() != null) {
            initTop();
            initCoordinatorLayoutInfo();
            initViewPager();
        }
        ((GquanActivity)getActivity()).setCallActivityResult(new Func2<Integer,Intent,Void>(){
            @Override
            public Void call(Integer integer, Intent data) {
                LogUtil.d("-----back from detail interger is "+integer+"  Constans.activityRefresh is 1"+" intent is "+data);
                if(integer==1&&data==null){
                    reloadData();
                }
                return null;
            }
        });

        // Loaded once and reused by every refresh click; the linear interpolator keeps the
        // animation at a constant rate.
        refreshAnim = AnimationUtils.loadAnimation(view.getContext(),
                R.anim.refresh_0);
        LinearInterpolator interpolator = new LinearInterpolator();
        refreshAnim.setInterpolator(interpolator);

        // Opens the search screen from the library config with search_type 2.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getActivity(), GquanLibrary.getConfig().getSearchActivity());
                searchIntent.putExtra("search_type",2);
                getActivity().startActivity(searchIntent);
            }
        });

        return view;
    }

    /**
     * Installs the toolbar as the action bar, wires the back button and switches the toolbar title
     * as the header collapses.
     */
    private void initCoordinatorLayoutInfo() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back reports RESULT_OK when the current mForum is followed and RESULT_CANCELED
                // otherwise, so the caller can tell the follow state after a follow or unfollow
                // here.
                if(mForum.getIsFollowed()){
                    getActivity().setResult(Activity.RESULT_OK);
                }
                else{
                    getActivity().setResult(Activity.RESULT_CANCELED);
                }
                getActivity().onBackPressed();
            }
        });
        //CollapsingToolbarLayout和AppBarLayout的OffsetChangedListener(注意，这里使用AppBarLayout来添加监听，而不是使用CollapsingToolbarLayout)
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The listener fires on every scrolled pixel. With a range of 400, an offset of
                // -400 collapses and shows the name, while -150 is intermediate and clears the
                // title. Returning to 0 changes nothing, so the title stays cleared from the
                // intermediate pass.
                if (verticalOffset == 0) {
                    // 完全展开时保持当前标题
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    //折叠时
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;//修改状态标记为折叠
                        mTvTitle.setText(mForum.getName());//设置title为圈子名称
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;//修改状态标记为中间
                        mTvTitle.setText(null);
                    }
                }
            }
        });
    }

    /**
     * Fills the header from mForum. Each related link shows only when its name is non-null and
     * non-empty, and its URL is read at click time, so it uses whichever mForum is current then.
     */
    private void initTop() {
        if (mForum != null) {

            if (mForum.getRelatedLinkName() != null && !mForum.getRelatedLinkName().equals("")) {
                relatedLinkName1.setText(mForum.getRelatedLinkName());
                relatedLinkName1Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = mForum.getRelatedLinkUrl();
                        Router.launchUrl(view.getContext(), url);
                    }
                });
            } else {
                relatedLinkName1Layout.setVisibility(View.GONE);
            }

            if (mForum.getRelatedLinkName2() != null && !mForum.getRelatedLinkName2().equals("")) {
                relatedLinkName2.setText(mForum.getRelatedLinkName2());
                relatedLinkName2Layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = mForum.getRelatedLinkUrl2();
                        Router.launchUrl(view.getContext(), url);
                    }
                });
            } else {
                relatedLinkName2Layout.setVisibility(View.GONE);
            }

            Media media = mForum.getBannerImage();
            if (media != null) {
                // Asks for a banner sized to the screen: width is the screen width in pixels and
                // height is 200dp in pixels. On a 1080px screen at density 3 the suffix is
                // "@1080w_600h_0r_2x_1e_1c_0i_1o.jpg".
                String imgUrl = new StringBuffer()
                        .append(media.getUrl())
                        .append("@").append(UiUtil.getScreenWidth(getContext()))
                        .append("w_").append(Utils.dip2px(getContext(), 200.0F))
                        .append("h_0r_2x_1e_1c_0i_1o.jpg").toString();
                Images.loadImage(getContext(), imgUrl, top_gb_banner);
                LogUtil.d("imageUrl=" + imgUrl);
            }

            Media iconImg = mForum.getIconImage();
            if (iconImg != null) {
                // Loads the icon at 80 by 80 with corner radius 10, as the dp-based loader takes
                // them.
                Images.loadRoundCornerImageByDp(getContext(), iconImg.getUrl(),area_game_icon,80,80,10);
            }
            forumName.setText(mForum.getName());

            initAttention();

            // Counts come from the argument forum; getForum does not rewrite them, but follow and
            // unfollow success do rewrite the follower count.
            area_guanzhus.setText("关注 " + Utils.getStringNumber(mForum.getFollowerCount()));
            area_topics.setText("帖子 " + Utils.getStringNumber(mForum.getTopicCount()));

            // The game button appears only for a linked game with a positive id, and that id is
            // passed as "gameId".
            if (mForum.getGame() != null && mForum.getGame().getId() > 0) {
                btn_downloadgame.setVisibility(View.VISIBLE);
                btn_downloadgame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), GquanLibrary.getConfig().getGameActivity());
                        intent.putExtra("gameId", mForum.getGame().getId());
                        startActivity(intent);
                    }
                });
            } else {
                btn_downloadgame.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the button style from mForum's follow flag; called from initTop and again after
     * getForum replaces mForum.
     */
    private void initAttention(){
        //处理关注
        if (mForum.getIsFollowed()) { //如果已经关注则设置已关注样式
            setIsFellowStyle();
        } else {
            setIsNotFellowStyle();
        }
    }

    private void setIsFellowStyle() {
        area_guanzhu.setText("已关注");
        btn_guanzu.setBackgroundResource(R.drawable.stroke_accent_corner_3dp);
        area_guanzhu.setTextColor(getResources().getColor(R.color.gulu_colorAccent));
    }

    /**
     * Unfollowed style: green solid background with white text, the reverse of the followed accent
     * outline.
     */
    private void setIsNotFellowStyle() {
        area_guanzhu.setText("+ 关注");
        btn_guanzu.setBackgroundResource(R.drawable.bg_btn_green_solid);
        area_guanzhu.setTextColor(0xFFFFFFFF);
    }

    /**
     * The order of fragments must match tabTitles. Index 2 is the manage tab, which both the badge
     * code and onPageSelected address by number. The child fragment manager makes the pages belong
     * to this fragment.
     */
    private void initViewPager() {
        allFragment = GquanAreaAllFragment.newInstance(areaId, ForumHomeFragment.tabType.ALL);
        bestFragment = GquanAreaAllFragment.newInstance(areaId, ForumHomeFragment.tabType.BEST);
        groupManageFragment = GquanGroupManageFragment.newInstance(mForum);

        tabTitles = new String[] { getContext().getResources().getString(R.string.title_gquan_tab_all),
                getContext().getResources().getString(R.string.title_gquan_tab_best),
                getContext().getResources().getString(R.string.text_gquan_master)};

        fragments = new Fragment[] { allFragment, bestFragment,groupManageFragment};
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening the manage tab stores lastestGiftTime under the forum id string and
                // hides the badge, so later getForum calls compare against it; if no gift was
                // seen, -1 is stored.
                if(position == 2){//点开了管理项时，清除已读标记
                    PreferencesUtils.putLong(GquanForumFragment.this.getContext(),mForum.getForumId().toString(),lastestGiftTime);
                    tabLayout.hideMsg(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the forum on the IO scheduler and handles the result on the main thread. Both
     * completion and error only unsubscribe, so a failed request leaves the page as built from the
     * argument.
     */
    public void getForum() {
        // 获取圈子详情
        Network.getApi(Constants.guluBaseUrl, GQuanApi.class).getSingleForums(mForum.getForumId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApiResultModel<Forum>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                    }

                    @Override
                    public void onNext(ApiResultModel<Forum> forumApiResultModel) {
                        Forum forum = forumApiResultModel.getData();
                        Context context = getContext();
                        // Only a response with a forum replaces mForum; a null payload keeps the
                        // forum already shown. Only the badge and the follow button are refreshed
                        // here, not the header text or counts.
                        if (forum != null) {
                            mForum = forum;
                            Forum.LatestGift latestGift = forum.getLatestGift();
                            if (latestGift != null) {
                                // A stored value of -1 is treated as never read. Then the badge
                                // shows only if the gift is dated after the device clock.
                                // Otherwise it compares times: with a stored 1000, a gift at 1500
                                // shows the badge and one at 900 hides it.
                                Long localLastTime = PreferencesUtils.getLong(context,forum.getForumId().toString());
                                long updateTime = forum.getLatestGift().getCreatedAt().getTime();
                                if (localLastTime == -1) {
                                    if(updateTime>System.currentTimeMillis()){
                                        tabLayout.showMsg(2, 0);
                                    }else{
                                        tabLayout.hideMsg(2);
                                    }
                                } else {
                                    if (updateTime > localLastTime) {
                                        tabLayout.showMsg(2, 0);
                                    } else {
                                        tabLayout.hideMsg(2);
                                    }
                                }
                                // Remembered but not stored yet; it becomes the read mark only
                                // when the user opens the manage tab.
                                lastestGiftTime = latestGift.getCreatedAt().getTime();
                            }
                            initAttention();
                        }
                    }
                });
    }

    /**
     * Serves the prebuilt fragments instead of creating new ones, so each tab keeps one instance
     * for the page's lifetime.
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
            // The modulo keeps any position inside the array; for the three-page count it leaves 0
            // to 2 unchanged.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItem:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE marks every page as changed, so each data-set change makes
            // the ViewPager instantiate all pages again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The parent returns the fragment already attached under its generated tag, or the one
            // from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            // 如果这个Fragment需要更新
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                // A flagged page is removed and the current instance is added under the old tag,
                // so the parent's tag lookup finds the replacement next time.
                FragmentTransaction ft = fm.beginTransaction();
                    /*移除旧的Fragment*/
                ft.remove(fragment);
                    /*换成新的Fragment*/
                fragment = fragments[position % fragments.length];
                    /*添加*/
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                ft.commit();
                    /*复位*/
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed directly, so tabTitles must have an entry for each page.
            return tabTitles[position];
        }
    }

    /**
     * Clears the activity callback before the view goes away, then drops the pager references.
     */
    @Override
    public void onDestroyView() {
        ((GquanActivity)getActivity()).setCallActivityResult(null);
        super.onDestroyView();
        adapter = null;
        viewPager = null;
        tabLayout = null;
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE

    }

    /**
     * Unfollowing needs a confirmation dialog first; following happens at once. On success the
     * button style is set from the action taken, then mForum is replaced by the returned forum for
     * the follower count. Failure shows a toast and leaves mForum unchanged.
     */
    private void followed() {
        final UserOperationImpl followedForumService = new UserOperationImpl();
        if (mForum.getIsFollowed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.gulu_gquan_followed_forum_delete);
            builder.setPositiveButton(R.string.text_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    followedForumService.DeleteGquanFollowed(mForum.getForumId(), new Func1<Forum, Void>() {
                        @Override
                        public Void call(Forum forum) {
                            setIsNotFellowStyle();
                            mForum = forum;
                            area_guanzhus.setText("关注 " + Utils.getStringNumber(mForum.getFollowerCount()));//真实数据
                            return null;
                        }
                    }, new Func0() {
                        @Override
                        public Object call() {
                            ToastUtil.show(R.string.error_message);
                            return null;
                        }
                    });
                }
            });
            builder.setNegativeButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        } else {
            followedForumService.AddGquanFollowed(mForum, new Func1<Forum, Void>() {
                @Override
                public Void call(Forum forum) {
                    setIsFellowStyle();
                    mForum = forum;
                    area_guanzhus.setText("关注 " + Utils.getStringNumber(mForum.getFollowerCount()));//真实数据
                    return null;
                }
            }, new Func0() {
                @Override
                public Object call() {
                    ToastUtil.show(R.string.error_message);
                    return null;
                }
            });
        }

    }

    /**
     * One listener is shared by the follow, refresh and post buttons and routes by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCustomClick(v);
        }
    };

    /**
     * Follow and post require isLogin(); refresh does not. Any view id other than the three
     * handled here gets the login error message.
     */
    public void onCustomClick(View view) {
        if (view.getId() == R.id.btn_guanzu) {
            if (isLogin()) {
                followed();
            }
        } else if (view.getId() == R.id.area_refresh) {
            // Animates the centre refresh icon while the current list tab reloads.
            area_refresh_center.startAnimation(refreshAnim);
            reloadData();
        } else if (view.getId() == R.id.area_post_topic) {
            if (isLogin()) {

                // Utils.isPublishPoll chooses between the post-type popup and opening the publish
                // screen directly with request code 1.
                if (Utils.isPublishPoll()) {

                    TopticPopupWindow TopticPopupWindow = new TopticPopupWindow(getActivity(), null);
                    TopticPopupWindow.setFragmentTransaction(getFramentTransaction());
                    TopticPopupWindow.setActivity(getActivity());
                    TopticPopupWindow.setFragment(this);
                    TopticPopupWindow.show(getActivity());

                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), PublishActivity.class);
                    intent.putExtra("hasExpression", true);
                    startActivityForResult(intent, 1);
                }
            }
        } else {
            showMessage(R.string.error_login_op);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from request 1 refreshes the latest-posts
        // tab, whichever tab is showing.
        if (requestCode == 1) {
            allFragment.refreshSelf();
        }
        LogUtil.d("---onActivityResult  222");
    }

    /**
     * Uses the selected tab index to pick the fragment. Only the two list tabs are refreshed, with
     * refreshData(true); on the manage tab nothing happens.
     */
    private void reloadData(){
        Fragment currentFragment = fragments[tabLayout.getCurrentTab()];
        if(currentFragment instanceof GquanAreaAllFragment){
            ((GquanAreaAllFragment)currentFragment).refreshData(true);
        }
    }
}
