/*
 * Full-screen image pager that shows a list of URLs with one PictureShowFragment per page, a
 * "position/total" label and a save button. launch and launch2 pack the URL list, start index and
 * ImageType into the intent, and onCreate reads them back and builds the pager. Saving goes
 * through PictureSaver: wallpapers need a login, and a storage permission check is cached. Saved
 * URLs are remembered so that repeat taps are ignored and the label shows pages already saved.
 */
package cn.peltevan.gacha.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.business.ImageType;
import cn.peltevan.gacha.common.business.PictureSaver;
import cn.peltevan.gacha.common.fragment.PictureShowFragment;
import cn.peltevan.gacha.module.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A picture browser
 */
public class PictureBrowserActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private static final String TAG = "PictureBrowserActivity";
    private static final String INDEX = "index";
    private static final String URLS = "urls";
    private static final String IMAGE_TYPE = "imageType";

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_index)
    TextView mTvIndex;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    private int mIndex;

    /**
     * Default for intents without an image type; onCreate assigns it in both branches.
     */
    private ImageType mImageType = ImageType.NORMAL;
    private List<String> mUrls;
    /**
     * Tri-state: null until the first save attempt checks permission, then the cached result,
     * which onPermissionSuccess can later set to true.
     */
    private Boolean mHasPermission;
    /**
     * URLs saved during this activity instance, used to skip repeat saves and to label pages as
     * saved.
     */
    private List<String> mSavedUrls = new ArrayList<>();

    /**
     * 图片浏览，使用普通图片类型
     */
    public static void launch(Context context, ArrayList<String> urls, int index) {
        launch(context, urls, index, ImageType.NORMAL);
    }

    /**
     * 图片浏览，imageType 指定图片保存的路径
     * @param imageType 影响保存图片的路径
     */
    public static void launch(Context context, ArrayList<String> urls, int index,
                              ImageType imageType) {
        // A null or empty list is only logged and no activity starts.
        if (isEmpty(urls)) {
            Log.e(TAG, "urlList is empty!");
        } else {
            Intent it = new Intent(context, PictureBrowserActivity.class);
            it.putStringArrayListExtra(URLS, urls);
            it.putExtra(INDEX, index);
            it.putExtra(IMAGE_TYPE, imageType);
            context.startActivity(it);
        }
    }

    public static void launch2(Context context, ArrayList<Media> list, int index, ImageType imageType) {
        if (isEmpty(list)) {
            Log.e(TAG, "mediaList is empty!");
        } else {
            // Keeps only each media item's URL, in the same order, so index still points at the
            // same item.
            ArrayList<String> urlList = new ArrayList<>();
            for (Media e:list) {
                urlList.add(e.getUrl());
            }
            launch(context, urlList, index, imageType);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browser);
        ButterKnife.bind(this);

        mUrls = getIntent().getStringArrayListExtra(URLS);
        mIndex = getIntent().getIntExtra(INDEX, 0);
        ImageType imageType = (ImageType) getIntent().getSerializableExtra(IMAGE_TYPE);
        // Intents without this extra yield null, so fall back to NORMAL.
        if (imageType == null) {
            mImageType = ImageType.NORMAL;
        } else {
            mImageType = imageType;
        }

        mPager.setAdapter(new PictureBrowserAdapter(getSupportFragmentManager()));
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(mIndex);
        // The label is built from the requested index, e.g. index 2 with five URLs shows "3/5";
        // onPageSelected updates it afterwards.
        mTvIndex.setText((mIndex + 1) + "/" + mUrls.size());
    }

    private String getCurrentUrl(){
        // Indexes mUrls by the pager position, which stays in range because the adapter's getCount
        // is mUrls.size().
        return mUrls.get(mPager.getCurrentItem());
    }


    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        // 如果已经保存过,不做处理
        if(mSavedUrls.contains(getCurrentUrl())){
            return;
        }
        // 未登录的状态下只能保存普通图,且不能保存壁纸
        if (mImageType == ImageType.WALLPAPER && !UserUtils.isLogin(this)) {
            NewToast.show("需要登录才能下载壁纸哦!", false);
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Permission is checked at most once per instance; a false result is kept until
            // onPermissionSuccess reports request code 1.
            if (mHasPermission == null) {
                mHasPermission = checkAndReqSDcardPermission();
            }
            if (mHasPermission) {
                final String url = getCurrentUrl();
                PictureSaver.save(url, mImageType, (urlSaved, rootDir) -> {
                    // 图片成功保存到指定目录
                    NewToast.show("图片已成功保存至以下目录中:\n" + rootDir, true);
                    mSavedUrls.add(urlSaved);
                    // The user may have swiped away since the save started, so the label changes
                    // only if the saved URL is still the page on screen.
                    if(urlSaved.equals(getCurrentUrl())){
                        mTvSave.setText("已保存");
                    }
                });
            }
        }
    }


    @Override
    protected void onPermissionSuccess(int requestCode) {
        // Only request code 1 updates the cached flag; other codes are ignored here.
        if (requestCode == 1) {
            mHasPermission = true;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        mTvIndex.setText((position + 1) + "/" + mUrls.size());
        // Resets the save label for the newly shown page from the saved-URL list.
        boolean hasSavedThisImage = mSavedUrls.contains(getCurrentUrl());
        mTvSave.setText(hasSavedThisImage? "已保存" : "保存");
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * FragmentPagerAdapter keeps created fragments in the manager, so getItem builds a
     * PictureShowFragment only for pages that have none yet.
     */
    private class PictureBrowserAdapter extends FragmentPagerAdapter {


        public PictureBrowserAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            return PictureShowFragment.newInstance(mUrls.get(position));
        }
    }

    /**
     * Takes a raw Collection so both the String and the Media lists can be checked.
     */
    private static boolean isEmpty(Collection collection) {
        return (collection == null || collection.size() == 0);
    }

}
