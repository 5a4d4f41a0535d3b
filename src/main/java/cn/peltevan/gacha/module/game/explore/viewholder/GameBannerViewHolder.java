/*
 * Shows a UISection as a looping banner pager above a list of game categories taken from the
 * cached config. The constructor sizes the pager, fills the category list and sets up the banner
 * adapter. onBind then gives the section's banners to the pager, or hides the pager when there are
 * none. Looping follows the window: it starts when the holder is attached and stops when it is
 * detached.
 */
package cn.peltevan.gacha.module.game.explore.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.config.ConfigCacher;
import cn.peltevan.common.model.GameCategory;
import cn.peltevan.common.model.OverAllConfig;
import cn.peltevan.common.model.UISection;
import cn.peltevan.common.ui.widget.BannerViewPager;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.category.GameCategoryActivity;
import cn.peltevan.gacha.module.home.adapter.BannerAdapter;
import cn.peltevan.gacha.module.home.adapter.SimpleAdapter;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.util.List;

/**
 * 轮播图
 */
public class GameBannerViewHolder extends MViewHolder<UISection> {
    @BindView(R.id.vp_banner)
    BannerViewPager mVpBanner;
    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    private BannerAdapter mBannerAdapter;
    private SimpleAdapter mCateAdapter;
    private int dp4;
    private int dp6;
    /**
     * Ensures the jump to a far-out pager item happens only on the first bind with banners, so
     * later binds leave the pager where it is.
     */
    private boolean isFirst = true;


    public GameBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.banner_game);
        ViewGroup.LayoutParams lp = mVpBanner.getLayoutParams();
        // Makes the banner a third of the screen width tall; for example, a 1080 px wide screen
        // gives 360 px.
        lp.height = DisplayUtil.getScreenWidth() * 1 / 3;
        mVpBanner.setLayoutParams(lp);
        initCategory();
        initViewpager();
        dp4 = DisplayUtil.dp2px(4);
        dp6 = DisplayUtil.dp2px(6);
    }

    private void initViewpager() {
        mBannerAdapter = new BannerAdapter();
        mBannerAdapter.setBannerItemHolderCreator((container, position) -> new GameBannerItemHolder(container));
        mVpBanner.setAdapter(mBannerAdapter);
    }

    private void initCategory() {
        OverAllConfig config = ConfigCacher.getConfig();
        // Without a cached config the category list gets no adapter, and onBind then skips
        // refreshing it.
        if (config != null) {
            mCateAdapter = new SimpleAdapter(GameCateViewHolder.class);
            List<GameCategory> categories = config.getGame().getCategories();
            // Lists longer than 9 are cut to indices 1 through 8, which is eight entries. For
            // example, 12 categories show the 2nd through the 9th. Lists of 9 or fewer are shown
            // whole.
            if (categories.size() > 9) {
                categories = categories.subList(1, 9);
            }
            mCateAdapter.setDatas(categories);
            mRvCategory.setAdapter(mCateAdapter);
        }
    }

    @Override
    public void onBind(UISection uiSection, int position) {
        int size = uiSection.getData().size();
        if (size > 0) {
            mVpBanner.setVisibility(View.VISIBLE);
            mBannerAdapter.setDatas(uiSection.getData());

            if (isFirst) {
                // Starts at a multiple of the banner count, far from index 0; for example, 3
                // banners give item 3000.
                mVpBanner.setCurrentItem(size * 1000);
                isFirst = false;
            }
        } else {
            mVpBanner.setVisibility(View.GONE);
        }
        // Runs on every bind when a category adapter exists, even when the section has no banners.
        if (mCateAdapter != null) {
            mCateAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_all)
    public void onAllClick() {
        GameCategoryActivity.launch(mContext);
    }


    public void stopLoop() {
        mVpBanner.stopLoop();
    }


    public void startLoop() {
        mVpBanner.startLoop();
    }

    @Override
    public void onAttachedToWindow() {
        startLoop();
    }

    @Override
    public void onDetachedFromWindow() {
        stopLoop();
    }
}
