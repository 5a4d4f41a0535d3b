/*
 * Builds an emoticon pager with one PackageEmoticonFragment page per EmoticonProduct. builder
 * inflates the panel, bind creates the pages, and toParentView appends the panel to a container.
 * Pages are served by a FragmentPagerAdapter on the hosting activity's support fragment manager,
 * so the context given to builder must be an AppCompatActivity. setCurrentItem lets a caller jump
 * to one product's page.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.peltevan.common.model.EmoticonProduct;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.module.publish.EmoticonFragment;
import cn.peltevan.gacha.gquan.module.publish.PackageEmoticonFragment;

import java.util.List;

import rx.functions.Func1;

public class EmoticonWidget {
    private static final String TAG = "EmoticonWidget";

    private View view;
    private ViewPager viewPager;
    private List<EmoticonProduct> emoticons;
    private PackageEmoticonFragment[] fragments;
    private FragmentPagerAdapter adapter;

    Func1<String,Void> callback;
    public void setCallback(Func1<String,Void> callback){
        this.callback=callback;
        // The static call sets the callback on the EmoticonFragment class, not on one of this
        // widget's fragments.
        EmoticonFragment.setCallback(callback);
    }

    public static EmoticonWidget builder(Context context) {
        EmoticonWidget emoticonWidget = new EmoticonWidget();
        emoticonWidget.setView(LayoutInflater.from(context).inflate(R.layout.widget_emoticon, null));
        return emoticonWidget;
    }

    public void setView(View view) {
        this.view = view;
        viewPager=(ViewPager) view.findViewById(R.id.viewPager);
    }

    //绑定表情资源
    public EmoticonWidget bind(List<EmoticonProduct> emoticons) {
        this.emoticons = emoticons;
        initViewPager();
        return this;
    }
    /**
     * Returns the widget unchanged and sets no callback; only setCallback does that.
     */
    public EmoticonWidget callback(){
        return this;
    }

    public void toParentView(LinearLayout linearLayout) {
        linearLayout.addView(view);
    }

    private void initViewPager() {

        //高度取屏幕宽度的0.6再加30dp
        int screenWidth = DisplayUtil.getScreenWidth();
        // The cast truncates. For example, a 1080 px wide screen gives 648 px, and 30dp converted
        // to pixels is added on top.
        viewPager.getLayoutParams().height = (int) (screenWidth * 0.6) + DisplayUtil.dp2px(30);

        // Pages follow the list order, and an empty list gives a pager with no pages.
        fragments = new PackageEmoticonFragment[emoticons.size()];

        for (int i=0;i<emoticons.size();i++) {
            fragments[i] = PackageEmoticonFragment.newInstance(emoticons.get(i).getItems());
        }

        adapter = new MyFragmentPagerAdapter(((AppCompatActivity) view.getContext()).getSupportFragmentManager());

        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    //复写getItemPosition 以便于通知adater数据现在
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm=fm;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount equals the array length, so position is always below it and the modulo
            // leaves it unchanged.
            Fragment fragment = fragments[position % fragments.length];
            Log.i(TAG, "getItem:position=" + position + ",fragment:" + fragment.getClass().getName() + ",fragment.tag=" + fragment.getTag());
            return fragments[position % fragments.length];
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged drop and rebuild
            // all pages instead of keeping the existing ones.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String fragmentTag = fragment.getTag();
            // Flags are indexed by position modulo 2, so pages 0 and 2 share flag 0, and pages 1
            // and 3 share flag 1. A set flag replaces the fragment found by tag with the array's
            // fragment under the same tag, then clears the flag.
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


    }

    /**
     * 记录需要更新的Fragment列表
     */
    boolean[] fragmentsUpdateFlag = {false, false};

    public void setCurrentItem(int position){
        // ViewPager clamps the index to the page range, so a position past the last product shows
        // the last page.
        viewPager.setCurrentItem(position);
    }

}
