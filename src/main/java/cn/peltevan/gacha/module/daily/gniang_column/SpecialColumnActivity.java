/*
 * Shows daily special-column content as eight pages under a horizontal strip of eight tabs: a
 * fixed "latest" tab, then today and the six days after it. initTabs builds the tab models, and
 * initFragments builds one fragment per tab in the same order, so tab index and page index refer
 * to the same weekday. Selection moves both ways: tapping a tab marks it selected and moves the
 * ViewPager, and swiping the ViewPager marks the matching tab and scrolls the strip to it. A guide
 * highlights today's tab once, tracked through a stored preference.
 */
package cn.peltevan.gacha.module.daily.gniang_column;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.PreferencesUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.newguide.GuideHighlighter;
import cn.peltevan.gacha.model.SpecialColumnTabModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpecialColumnActivity extends BaseActivity {
    private static final String TAG = "SpecialColumnActivity";

    /**
     * Starts the screen from the given activity with no extras, so all content comes from the
     * current date when the screen is created.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SpecialColumnActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.relative_topbar)
    RelativeLayout relativeTopbar;
    @BindView(R.id.c_header_line)
    LinearLayout cHeaderLine;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Shared by the tab adapter and initFragments. Index i holds the weekday code for tab i and
     * page i: 0 for the latest tab, and 1 to 7 as Calendar.DAY_OF_WEEK gives them, with Sunday as
     * 1.
     */
    private List<SpecialColumnTabModel> tabModels;
    private SpecialColumnTabAdapter tabAdapter;
    /**
     * Built once in initFragments with length 8 and handed out by the pager adapter, so the
     * adapter never has to create its own fragments.
     */
    Fragment[] fragments;
    /**
     * Per-page flags read by instantiateItem. There are only two entries, so positions are folded
     * with position % 2; for example, pages 1, 3, 5 and 7 all share the second flag.
     */
    boolean[] pendingRefresh = new boolean[]{false, false};
    FragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_column);
        ButterKnife.bind(this);
        textTopTitle.setText(getString(R.string.text_daily_recommend_special_column));

        // initTabs must run first, because initFragments reads tabModels to pick each fragment's
        // weekday and the page listener it installs calls tabAdapter.
        initTabs();
        initFragments();
    }

    private void initTabs() {
        tabModels = new ArrayList<>();

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.format(currentTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // Calendar reports Sunday as 1 through Saturday as 7, which are the same codes the tab
        // models use.
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekday < 0) {
            weekday = 0;
        }
        int current = weekday;

        // On a Wednesday (DAY_OF_WEEK 4) this loop yields weekdays 0, 4, 5, 6, 7, 1, 2, 3. That is
        // the latest tab, then today, then the six following days, and each day appears once.
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                SpecialColumnTabModel tab0 = new SpecialColumnTabModel();
                tab0.setWeekday(0);
                // The latest tab starts selected to match the ViewPager's initial page 0.
                tab0.setSelect(true);
                tabModels.add(tab0);
            } else if (i == 1) {
                SpecialColumnTabModel tab = new SpecialColumnTabModel();
                tab.setWeekday(weekday);
                tab.setSelect(false);
                tabModels.add(tab);
            } else {
                SpecialColumnTabModel tabx = new SpecialColumnTabModel();
                current++;
                // Wraps Saturday (7) back to Sunday (1).
                if (current == 8) {
                    current = 1;
                }
                tabx.setWeekday(current);
                tabx.setSelect(false);
                tabModels.add(tabx);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        tabAdapter = new SpecialColumnTabAdapter();
        tabAdapter.setTabs(tabModels);
        recyclerView.setAdapter(tabAdapter);

        // The guide is shown only while this preference is empty. A non-empty value is stored
        // right away, so the guide does not appear on later visits.
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, Constants.KEY_GNXW))) {
            PreferencesUtils.putString(this, Constants.KEY_GNXW, Constants.KEY_GNXW);
            // Posted so it runs after the RecyclerView has laid out its children; before layout,
            // getChildAt(1) has no child to return.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Child 1 is the today tab while the strip is unscrolled, because children are
                    // indexed from the first one on screen.
                    View hostview = recyclerView.getChildAt(1);
                    new GuideHighlighter(SpecialColumnActivity.this, 0)
                            .addHighlightView(hostview, 1)
                            .show();
                }
            });
        }
    }

    private void initFragments() {
        // Same length as tabModels and filled in the same order, so page i shows content for tab
        // i's weekday.
        fragments = new Fragment[8];
        int len = fragments.length;
        for (int i = 0; i < len; i++) {
            fragments[i] = ColumnFragmentFactory.newInstance(tabModels.get(i).getWeekday());
        }

        pagerAdapter = new SpecialColumnPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. scrollToPosition brings the
                // newly selected tab into view if it is off screen.
                tabAdapter.selectTab(position);
                recyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Closes the screen when the bound back button is tapped.
     */
    @OnClick(R.id.btnBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Draws the tab strip from the shared tabModels list. The list is held by reference, so
     * selectTab changes the same model objects the activity built.
     */
    class SpecialColumnTabAdapter extends RecyclerView.Adapter {

        private List<SpecialColumnTabModel> tabs;

        private void setTabs(List<SpecialColumnTabModel> tabs) {
            this.tabs = tabs;
        }

        /**
         * Marks exactly one tab selected, or none if selected is outside the list. It then rebinds
         * every row so the previous highlight is cleared.
         */
        private void selectTab(int selected) {
            for (int i = 0; i < tabs.size(); i++) {
                if (i == selected) {
                    tabs.get(i).setSelect(true);
                } else {
                    tabs.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Inflated against the parent for its layout params but not attached; the RecyclerView
            // attaches it itself.
            View itemLayout = LayoutInflater.from(context).inflate(R.layout.item_special_column_tab, parent, false);
            return new ColumnTabViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ColumnTabViewHolder) holder).bind(position);
        }

        @Override
        public int getItemCount() {
            // Reports zero until setTabs has been called.
            return tabs == null ? 0 : tabs.size();
        }

        class ColumnTabViewHolder extends RecyclerView.ViewHolder {
            /**
             * Updated on every bind, so the click listener, which is created once per holder, acts
             * on whatever row the holder shows after recycling.
             */
            private int position;

            @BindView(R.id.tv_category)
            TextView tvCategory;
            @BindView(R.id.iv_category)
            ImageView ivCategory;
            @BindView(R.id.ll_category)
            LinearLayout llCategory;


            ColumnTabViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When the page actually changes, setCurrentItem also fires
                        // onPageSelected, which selects this same tab again and scrolls the strip
                        // to it.
                        selectTab(position);
                        viewPager.setCurrentItem(position);
                    }
                });
            }

            private void bind(int position) {
                this.position = position;
                SpecialColumnTabModel tab = tabs.get(position);
                // Weekday codes map to labels shifted by one: code 1 (Sunday) uses tab_7, code 2
                // (Monday) uses tab_1, and so on up to code 7 (Saturday) using tab_6. A selected
                // day tab gets the yellow background and that day's icon, and an unselected tab of
                // any kind hides llCategory.
                switch (tab.getWeekday()) {
                    case 0: {
                        //最新
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_new));
                        // The latest tab uses its own drawable background when selected and hides
                        // the icon instead of showing one.
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundResource(R.drawable.bg_tab_new);
                            ivCategory.setVisibility(View.GONE);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    //tab类型(0最新，1 星期日，2 周一，3周二，4 周三，5周四 ,6周五，7 周六)
                    case 1: {
                        //周日
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_7));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_sunday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 2: {
                        //周一
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_1));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_monday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 3: {
                        //周二
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_2));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_tuesday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 4: {
                        //周三
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_3));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_wednesday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 5: {
                        //周四
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_4));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_thursday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 6: {
                        //周五
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_5));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_friday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 7: {
                        //周六
                        tvCategory.setText(itemView.getResources().getString(R.string.text_special_column_tab_6));
                        if (tab.isSelect()) {
                            llCategory.setVisibility(View.VISIBLE);
                            llCategory.setBackgroundColor(itemView.getResources().getColor(R.color.gulu_yellow));
                            ivCategory.setVisibility(View.VISIBLE);
                            ivCategory.setImageResource(R.drawable.icon_tab_saturday);
                        } else {
                            llCategory.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }
        }

    }

    /**
     * Serves the prebuilt fragments by position and can swap a page's fragment when its
     * pendingRefresh flag is set.
     */
    class SpecialColumnPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;

        SpecialColumnPagerAdapter(FragmentManager fm) {
            super(fm);
            // Kept so instantiateItem can run its own transaction on the same manager the base
            // class uses.
            this.fragmentManager = fm;
        }

        @Override
        public int getCount() {
            // Eight pages, one per tab.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount equals the array length, so position is already in range and the modulo
            // leaves it unchanged; for example, 5 % 8 is 5.
            Fragment f = fragments[position % fragments.length];
            // The tag is null the first time a fragment is handed out, because it has not yet been
            // added to the manager.
            Log.i(TAG, "getItem:position=" + position + ",fragment:" + f.getClass().getName() + ",fragment.tag=" + f.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed after
            // notifyDataSetChanged. Each page is then destroyed and instantiated again, which
            // gives instantiateItem a chance to swap it.
            return POSITION_NONE;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The base class reuses the fragment already registered under this page's tag;
            // otherwise it calls getItem and adds the result in its own pending transaction.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();

            // When this page's flag is set, the fragment just found is removed and the prebuilt
            // fragment for this position is added under the same tag, so later lookups by tag find
            // the replacement. Clearing the flag afterwards limits this to one swap per request.
            if (pendingRefresh[position % pendingRefresh.length] == true) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                fragment = fragments[position % fragments.length];
                ft.add(container.getId(), fragment, fragmentTag);
                ft.attach(fragment);
                // Committed on its own, apart from the base class's transaction, which the
                // ViewPager commits later in finishUpdate.
                ft.commit();
                pendingRefresh[position % pendingRefresh.length] = false;
            }
            return fragment;
        }
    }
}
