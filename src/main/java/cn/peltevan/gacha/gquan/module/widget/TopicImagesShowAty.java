/*
 * Shows a topic's images in a full-screen pager, opened with a serialized "medias" list and a
 * "position" string in its intent. onCreate stores both in static fields, builds one
 * ImageShowFragment per media up front, and hands the array to MyFragmentPagerAdapter before
 * jumping to the start page. Because the fields are static, a launch without a "position" extra
 * reuses the previous value, and any failure while building the pager is only logged.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.gquan.R;

import java.util.List;

/**
 * 动态查看图片界面
 */
public class TopicImagesShowAty extends AppCompatActivity {

    private static final String TAG = "TopicImagesShowAty";
    ViewPager pager;

    FragmentPagerAdapter adapter;

    Fragment[] fragments;


    /**
     * Pages kept alive on each side of the current one, passed to setOffscreenPageLimit.
     */
    private int cachePagers = 1;// 要缓存的页面,现在默认就是1
    /**
     * Indexed by position modulo 2, so one flag covers all even pages and the other all odd ones;
     * a true flag makes instantiateItem swap in the array's fragment once and clear the flag.
     */
    boolean[] fragmentsUpdateFlag = {false, false};// 刷新标记,对应的下标的fragment需要刷新
    private static String position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_image_view);
        medias = (List<Media>) getIntent().getSerializableExtra("medias");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            position = extras.getString("position");
        }
        pager = (ViewPager) findViewById(R.id.vp_image_container);
        initViewPager();

    }

    private static List<Media> medias;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation; this screen fades out.
        overridePendingTransition(0, R.anim.out_alpha);
    }

    private void initViewPager() {
        try {
            // A null list throws here, so no adapter is set and the catch below logs it.
            fragments = new Fragment[medias.size()];

            for (int i = 0; i < medias.size(); i++) {
                ImageShowFragment imageShowFragment = ImageShowFragment.newInstance(i, medias.size(), medias.get(i).getUrl());
                fragments[i] = imageShowFragment;
            }

            adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);

            pager.setOffscreenPageLimit(cachePagers);
            pager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicImagesShowAty.this.finish();
                }
            });
            // Integer.valueOf throws NumberFormatException for a null or non-numeric position,
            // leaving the pager on page 0.
            int target = Integer.valueOf(position);
            pager.setCurrentItem(target);


        } catch (Exception e) {
            Log.d("init_viewpager_error", e.getMessage(), e);
        }
    }

    /**
     * 填充pager内的fragment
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
            // ViewPager asks only for positions below getCount, so the modulo returns the same
            // index.
            Fragment content = fragments[position % fragments.length];
            Log.i(TAG, "getItem:position=" + position + ",fragment:" + content.getClass().getName() + ",fragment.tag=" + content.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-create every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The base class reuses a fragment already registered under this page's tag, so the
            // array entry is used through getItem on first creation or through the replacement
            // below.
            Fragment frag = (Fragment) super.instantiateItem(container, position);
            String tag = frag.getTag();

            // 标记需要刷新的页面用新的fragment替换
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(frag);
                frag = fragments[position % fragments.length];
                // Re-adds under the old tag so the base adapter finds the replacement on the next
                // lookup.
                ft.add(container.getId(), frag, tag);
                ft.attach(frag);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return frag;
        }
    }

}
