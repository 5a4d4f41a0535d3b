/*
 * Shows a game-center screen made of a collapsing app bar with a banner slider, a toolbar with a
 * search button, and a six-tab ViewPager of GameListFragment pages. onCreateView binds the views
 * and then runs initToolbar, initViewPager and loadBanners in that order. The banner request's
 * result reaches an rx subscriber, which hands the list to initBanners; each slider page's click
 * is routed to a detail, forum or web activity based on the banner's target and channel. The
 * app-bar offset listener tells currentFragment whether the bar is fully expanded, and the
 * page-change listener keeps currentFragment pointing at the selected tab.
 */
package cn.peltevan.gacha.module.game;

import android.app.Dialog;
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
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.util.ScreenUtil;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.daily.information.InformationDetailActivity;
import cn.peltevan.gacha.module.search.NewSearchActivity;
import cn.peltevan.gacha.network.ApiClient;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.a_2;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import rx.d.c;
import rx.d_2;

/**
 * subscription, beforeRequest and isClickAllowed are not declared here, so they come from
 * BaseFragment or its ancestors.
 */
public class OldGameFragment extends BaseFragment{
    private static final String TAG = "GameFragment";
    /**
     * TITLE_THRESHOLD：标题透明渐变的临界值
     */
    private static final float TITLE_THRESHOLD = 0.9f;
    /**
     * Milliseconds, handed to AlphaAnimation.setDuration in fadeView.
     */
    private static final int ANIMATION_DURATION = 200;//标题透明渐变的播放时间

    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds one GameListFragment per tab title, indexed by tab position. initViewPager fills it,
     * and GamePagerAdapter serves pages from it, so its length sets the page count.
     */
    Fragment[] fragments;
    @BindView(R.id.toolbar_btnSearch)
    ImageButton toolbarBtnSearch;
    protected Dialog dialog;
    /**
     * Receives the app bar's expanded state. It starts as tab 0 and is replaced in onPageSelected,
     * so it must be set before the app bar reports an offset.
     */
    GameListFragment currentFragment;

    private boolean resumed;
    //判断Fragment是否需要重新attach
    boolean[] needsReattach = {false, false};

    /**
     * Six localized labels; their count fixes the size of fragments and therefore the number of
     * pages.
     */
    String[] tabTitles = null;
    FragmentPagerAdapter pagerAdapter;
    /**
     * Tab to show first. It is read from the GAME_TAB_INDEX argument and stays 0 when no arguments
     * were supplied.
     */
    private int initialTab = 0;

    /**
     * Remembers the current title state so that fades run only on a change and not on every offset
     * callback.
     */
    private boolean titleShown = false;
    private View.OnClickListener navigationClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {

        }
    };
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int maxScroll = appBarLayout.getTotalScrollRange();
            // verticalOffset is 0 when the bar is fully expanded and -maxScroll when it is fully
            // collapsed, so the absolute value gives the collapsed fraction. For example, an
            // offset of -150 with a range of 300 gives 0.5.
            float rate = (float) Math.abs(verticalOffset) / (float) maxScroll;
            // Only an exact 0 counts as expanded, so any amount of scrolling reports the bar as
            // collapsed to the list page.
            if (rate == 0){
                currentFragment.setAppBarExpanded(true);
            }else {
                currentFragment.setAppBarExpanded(false);
            }
            LogUtil.d("-----percentage is " + rate);
        }
    };

    /**
     * The tab index goes into the arguments Bundle rather than a field, so it survives the
     * framework re-creating the fragment; onCreate reads it back.
     */
    public static OldGameFragment newInstance(int initialTab){
        OldGameFragment fragment = new OldGameFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("GAME_TAB_INDEX", initialTab);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor, in which
        // case the first tab is kept.
        if (getArguments() != null){
            initialTab = getArguments().getInt("GAME_TAB_INDEX");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        // Binding must come before the init calls, because each of them dereferences the bound
        // views.
        ButterKnife.bind(this, view);
        initToolbar();
        // initViewPager sets currentFragment, which the offset listener registered in initToolbar
        // dereferences whenever the app bar moves.
        initViewPager();
        loadBanners();
        Log.d("--->game_onCreateView", "onCreateView");
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }


    //初始化Toolbar
    private void initToolbar() {
        toolbarTitle.setText(R.string.game_center);
        collapsingToolbarLayout.setTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.btn_transparent);//透明
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(navigationClickListener);
        appBar.addOnOffsetChangedListener(offsetChangedListener);
        //搜索
        bindSearchClick(toolbarBtnSearch);
    }

    //搜索
    private void bindSearchClick(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSearch();
            }
        });
    }

    private void openSearch() {
        Intent intent = new Intent(getActivity(), NewSearchActivity.class);
        intent.putExtra("search_type", 1);
        getActivity().startActivity(intent);
    }


    /**
     * Shows the title once the collapsed fraction reaches TITLE_THRESHOLD. For example, 0.95 fades
     * it in, while 0.5 fades it out only if it was showing.
     */
    private void updateTitleVisibility(float percentage) {
        final boolean shouldShowTitle = percentage >= TITLE_THRESHOLD;

        if (shouldShowTitle) {
            if (!titleShown) {
                fadeView(toolbarTitle, ANIMATION_DURATION, View.VISIBLE);

                // Showing also sets the title, toolbar and search button to VISIBLE. Hiding only
                // runs the fade-out, so the title keeps VISIBLE and its alpha is held at 0 by the
                // fill-after animation.
                toolbarTitle.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                toolbarBtnSearch.setVisibility(View.VISIBLE);

                titleShown = true;
            }
        } else {
            if (titleShown) {
                fadeView(toolbarTitle, ANIMATION_DURATION, View.INVISIBLE);
                titleShown = false;
            }
        }

    }

    /**
     * Any visibility other than VISIBLE produces a fade-out. setFillAfter keeps the end alpha
     * after the animation finishes, and the view's visibility property is never changed here.
     */
    public static void fadeView(View view, long duration, int visibility) {
        AlphaAnimation anim;
        if (visibility == View.VISIBLE) {
            anim = new AlphaAnimation(0f, 1f);
        } else {
            anim = new AlphaAnimation(1f, 0f);
        }
        anim.setDuration(duration);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }



    private void initBanners(List<Banner> list) {
        // Makes the slider one third of the screen width using integer division; for example, 1080
        // px gives 360 px.
        slider.getLayoutParams().height = ScreenUtil.getScreenWidth(slider.getContext()) / 3;
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        PagerIndicator pagerIndicator = slider.getPagerIndicator();
        pagerIndicator.setDefaultIndicatorShape(PagerIndicator.Shape.Rectangle);
        pagerIndicator.b(getActivity().getResources().getColor(R.color.gulu_colorWrite),
                getActivity().getResources().getColor(R.color.gulu_half_translucence_write));
        pagerIndicator.a(12, 4, PagerIndicator.Unit.DP);
        pagerIndicator.b(4, 4, PagerIndicator.Unit.DP);
        for (int i = 0; i < list.size(); i++) {
            a_2 sliderView = new a_2(getActivity());

            Banner banner = list.get(i);
            Media image = banner.getImage();
            //添加自动剪裁
            if (image != null && image.getUrl() != null) {
                // Appends sizing to the image URL as "@", the width, "w_", the width divided by 3
                // and a fixed suffix. For a 1080 px screen this gives url@1080w_360 followed by
                // that suffix. Banners with no image or no URL get no image URL set.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(image.getUrl()).append("@").append(ScreenUtil.getScreenWidth(getContext())).append("w_")
                        .append(ScreenUtil.getScreenWidth(getContext()) / 3).
                        append("h_0r_2x_1e_1c_0i_1o.jpg");
                String imgurl = stringBuffer.toString();
                Log.d("---->imgurl" + i, imgurl);
                sliderView.b(imgurl);
            }
            // Only the exact target "internal" is routed by channel; any other target is treated
            // as a web page opened from getDataString.
            if (banner.getTarget().equals("internal")) {
                final Banner.Channnel channel = banner.getDataChannnel();
                Log.d("---->channel", channel.getChannel());
                sliderView.a("GuluGulu");
                sliderView.a(new BaseSliderView.b() {
                    @Override
                    public void a(BaseSliderView baseSliderView) {
                        // The channel is compared against game, topic, forum and article. Any
                        // other channel value makes the click do nothing.
                        if (channel.getChannel().equals("game")) {
                            Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                            intent.putExtra("gameId",channel.getGameId());
                            getActivity().startActivity(intent);
                        } else if (channel.getChannel().equals("topic")) {
                            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);

                            // A topic needs both the forum id and the topic id, passed as long
                            // extras.
                            long forumId = channel.getForumId();
                            long topicId = channel.getTopicId();
                            intent.putExtra("forumId", forumId);
                            intent.putExtra("topicId", topicId);
                            getActivity().startActivity(intent);
                        } else if (channel.getChannel().equals("forum")) {
                            Intent intent = new Intent(getActivity(), GquanActivity.class);
                            intent.putExtra("forumId", channel.getForumId());
                            getActivity().startActivity(intent);
                        } else if (channel.getChannel().equals("article")) {
                            Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                            // Concatenating with "" sends the article id as a String extra rather
                            // than a number.
                            intent.putExtra("articleId", channel.getArticleId() + "");
                            getActivity().startActivity(intent);
                        }
                    }
                });
            } else {
                final String url = banner.getDataString();
                sliderView.a("GuluGulu");
                sliderView.a(new BaseSliderView.b() {
                    @Override
                    public void a(BaseSliderView baseSliderView) {
                        // Web banners open only when the inherited isClickAllowed check passes.
                        // The internal-channel branch has no such check.
                        if (OldGameFragment.this.isClickAllowed()) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("stringUrl", url);
                            intent.putExtra("title", banner.getTitle());
                            intent.putExtra("authRequired", banner.getAuthRequired());
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
            slider.a(sliderView);
        }
    }

    /**
     * Each tab looks up its child fragment under the "android:switcher:<pagerId>:<index>" tag that
     * FragmentPagerAdapter gives its pages. After re-creation, a restored GameListFragment is
     * reused instead of creating a second one for the same slot.
     */
    private void initViewPager() {
        tabTitles = new String[]{getString(R.string.game_down_sort), getString(R.string.game_newest_sort),
            getString(R.string.game_update_sort), getString(R.string.game_rank_sort),
            getString(R.string.game_zh_sort), getString(R.string.game_non_zh_sort)};
        fragments = new Fragment[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            Fragment existing = getChildFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            GameListFragment fragment = existing instanceof GameListFragment ? (GameListFragment) existing : GameListFragment.newInstance(i);
            // currentFragment starts at tab 0 even when initialTab differs. The later
            // setCurrentItem call moves it through onPageSelected.
            if (i == 0){
                currentFragment = fragment;
            }
            fragments[i] = fragment;
        }
        pagerAdapter = new GamePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Fixes the pager height to the full screen height instead of the layout's value.
        layoutParams.height = Utils.getScreenHeight(getContext());
        viewPager.setLayoutParams(layoutParams);
        tabs.setViewPager(viewPager);
        //监听viewpager的滑动
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Casting from the fragments array is valid because initViewPager stores only
                // GameListFragment instances there.
                currentFragment = (GameListFragment) fragments[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the page-change listener is added, so a non-zero initialTab fires
        // onPageSelected and updates currentFragment.
        viewPager.setCurrentItem(initialTab);
    }

    /**
     * Serves pre-built fragments from the outer fragments array and can swap a stale attached
     * fragment for the array's instance.
     */
    class GamePagerAdapter extends FragmentPagerAdapter {
        FragmentManager fragmentManager;

        GamePagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Because getCount equals fragments.length, the modulo leaves every valid position
            // unchanged.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItem:position=" + position + ",fragment:" + fragment.getClass().getName()
                    + ",fragment.tag=" + fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE, ViewPager treats every page as gone on notifyDataSetChanged and
            // instantiates them all again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already registered under this slot's tag, or
            // calls getItem and adds it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            // Flags are indexed by position modulo their own length, so with two entries even
            // positions share the first flag and odd positions the second. A set flag removes the
            // found fragment, adds the array's fragment to the same container under the same tag,
            // and is then cleared, so the swap happens once.
            if (needsReattach[position % needsReattach.length]) {
                FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                removeTransaction.remove(fragment);
                Fragment replacedFragment = fragments[position % fragments.length];
                removeTransaction.add(container.getId(), replacedFragment, tag);
                removeTransaction.attach(replacedFragment);
                removeTransaction.commit();
                fragment = replacedFragment;
                needsReattach[position % needsReattach.length] = false;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // SlidingTabLayout reads these labels for its tabs; position indexes tabTitles
            // directly.
            return tabTitles[position];
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        slider.b();
    }

    /**
     * The request observable is stored in the inherited subscription field. Results are delivered
     * to handleBanners, while onCompleted and onError do nothing, so a failed request leaves the
     * slider empty.
     */
    private void loadBanners() {
        beforeRequest();
        subscription = ApiClient.getInstance().getBannerApi().getBanners(10, 2)
                .d(c.e())
                .a(rx.android.b.a_2.a())
                .b(new d_2() {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is untyped, so each item is cast to
                        // ApiResultListModel<Banner> without a check.
                        handleBanners((ApiResultListModel<Banner>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleBanners(ApiResultListModel<Banner> bannerList) {
                        List<Banner> data = bannerList.getData().getItems();
                        // A null item list leaves the slider without pages, while an empty list
                        // still runs the slider and indicator setup in initBanners.
                        if (data != null) {
                            initBanners(data);
                        }
                    }
                });
    }
}
