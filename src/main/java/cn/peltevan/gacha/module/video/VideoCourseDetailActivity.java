/*
 * Shows a video course detail screen. onCreate takes the course id from the launching intent, sets
 * up the title bar, and builds a one-page ViewPager with tabs that holds a CourseInfoFragment.
 * Each onStart asks the video API for that id's Bangumi info on the io scheduler, then writes its
 * title into the header on the main thread. Errors are dropped, so the header keeps its
 * placeholder text. onNewIntent replaces the id that the next onStart request will use. The pager
 * adapter serves fragments from a fixed array and can swap a cached page for the array's instance
 * when that position's reattach flag is set.
 */
package cn.peltevan.gacha.module.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.Bangumi;
import cn.peltevan.gacha.network.Network;

import com.flyco.tablayout.SlidingTabLayout;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoCourseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.btn_play)
    Button mPlayButton;

    @BindView(R.id.tv_play_count)
    TextView mPlayCount;

    @BindView(R.id.tv_comment_count)
    TextView mCommentCount;

    @BindView(R.id.iv_cover)
    ImageView mVideoCover;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.textMore)
    TextView textMore;

    @BindView(R.id.tabs)
    SlidingTabLayout tabs;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Page titles, index for index with fragments; the adapter reads both by position.
     */
    String[] titles = null;
    private Fragment[] fragments;
    private CourseInfoFragment courseFragment;
    /**
     * Indexed by position modulo 2. This class only ever clears them, so the replacement branch in
     * instantiateItem runs only for a flag set to true elsewhere.
     */
    boolean[] reattachFlags = new boolean[]{
            false, false
    };
    private final static String TAG = "VideoSpecialActivity";
    /**
     * The id sent to getBangumiInfo at every onStart.
     */
    private String videoId = "102";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_course);
        ButterKnife.bind(this);
        // The course asked for by the launch; one launched without an id shows the default course.
        if (getIntent().hasExtra("VideoId")) {
            videoId = getIntent().getStringExtra("VideoId");
        }
        initTopBar();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike onCreate, this reads the extra without checking for it, so an intent lacking it
        // leaves videoId null for the next request.
        videoId = intent.getStringExtra("VideoId");
        Log.d(TAG,"onNewIntent");
    }

    private void initTopBar() {
        mTitle.setText(getString(R.string.text_my_collect));
        Images.drawableImageToView(textMore, R.drawable.nav_icon_rubbish, Images.DrawableDirection.Right);
        initViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG,"onStart");
        // Runs on every onStart, so returning to the screen fetches the course info again.
        Network.getVideoApi()
                .getBangumiInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are ignored; the title keeps the string set in initTopBar.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw cast lets showBangumi treat the payload as
                        // ApiResultModel<Bangumi> without a checked type test.
                        ApiResultModel model = (ApiResultModel)o;
                        showBangumi(model);
                    }

                    public void showBangumi(ApiResultModel<Bangumi> apiresult){
                        Bangumi bangumi = apiresult.getData();
                        mTitle.setText(bangumi.getTitle());
                    }
                });
    }

    private void initViewPager() {
        titles = new String[]{
                getString(R.string.text_video_information),
        };
        fragments = new Fragment[titles.length];
        courseFragment = CourseInfoFragment.newInstance();
        fragments[0] = courseFragment;

        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Sets the pager height to the screen height from Utils.getScreenHeight, replacing the
        // height given in the layout.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.height = Utils.getScreenHeight(this);
        mViewPager.setLayoutParams(params);
        // Comes after setAdapter because the tab layout builds its tabs from the adapter's page
        // titles.
        tabs.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("--->3", "state = " + state);
            }
        });
    }

    class DetailPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fragmentManager;

        DetailPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragmentManager = fragmentManager;
        }

        @Override
        public int getCount() {
            // One page, since initViewPager sizes fragments from the one-entry titles array.
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItem:position=" + position + ",fragment:"
                    + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so each page goes through instantiateItem again.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the manager already holds under this page's tag, or
            // creates one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            // When flagged, the held fragment is removed and the array's instance is added under
            // the same tag. FragmentPagerAdapter's tag lookup then finds the array's instance next
            // time. The flag is cleared so the swap happens once.
            if (reattachFlags[position % reattachFlags.length]) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                fragment = fragments[position % fragments.length];
                transaction.add(container.getId(), fragment, tag);
                transaction.attach(fragment);
                transaction.commit();
                reattachFlags[position % reattachFlags.length] = false;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads titles directly; positions stay in range because getCount uses the array of
            // the same length.
            return titles[position];
        }
    }

}
