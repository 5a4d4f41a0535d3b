/*
 * Shows a paging banner carousel as a RecyclerView item. bind records the banner type and loads:
 * it first fills the slider from the list saved in the app cache, then requests up to 10 banners
 * of that type. A result replaces the slides and is written back to the cache, so the next bind
 * starts from it. Each slide keeps its Banner in a bundle. A click routes by the banner's target:
 * "internal" opens an in-app screen chosen by channel, and any other non-empty target sends the
 * user to login or to a web page. After rebuilding, the slider height is set to a third of the
 * screen width.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.base.ApiListModel;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.common.util.UiUtil;
import cn.peltevan.gacha.gululive.view.activitys.LivePlayingActivity;
import cn.peltevan.gacha.gululive.view.activitys.ObsLiveActivity;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.info.activity.InformationDetailActivity;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.network.Network;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.peltevan.basedomain.constant.Constant;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The slider field is filled by ButterKnife from R.id.slider, so the inflated item layout must
 * contain that view.
 */
public class RecommendBannerWidget extends RecyclerView.ViewHolder {
    @BindView(R.id.slider)
    SliderLayout slider;

    /**
     * Holds the pending banner request so a later bind or unsubscribe can cancel it before a stale
     * result reaches the views.
     */
    private Subscription subscription;
    /**
     * Sent as the second argument of getBanner. It stays 1 until bind replaces it.
     */
    private int bannerType = 1;

    public RecommendBannerWidget(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Inflating with a null parent means the root's layout_ attributes are not applied until the
     * RecyclerView attaches the view.
     */
    public static RecommendBannerWidget builder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_daily_recommend_banner, null);
        return new RecommendBannerWidget(view);
    }

    /**
     * Returns this so creation and loading can be chained, e.g. builder(context).bind(2).
     */
    public RecommendBannerWidget bind(int bannerType) {
        this.bannerType = bannerType;
        getBannerInfo();
        return this;
    }

    /**
     * Does nothing when no request has been made or it has already ended, so it can be called any
     * number of times.
     */
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Cancels the previous request before starting a new one, so two binds in a row never deliver
     * two lists. The cached slides appear at once, without waiting for the network. The request
     * runs on the io scheduler and is observed on the main thread because initBanner changes
     * views.
     */
    private void getBannerInfo() {
        unsubscribe();
        initBanner(getSavedBannerData());
        subscription = Network.getBannerApi().getBanner(10, bannerType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<Banner>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so whatever slides the cache produced stay on
                        // screen.
                        LogUtil.e("___________error: " + e);
                    }

                    @Override
                    public void onNext(ApiResultListModel<Banner> bannerInfoApiResultModel) {
                        // The slides are rebuilt before the list is saved, so the new data shows
                        // even if saving fails.
                        ApiListModel<Banner> apiResultModel = bannerInfoApiResultModel.getData();
                        initBanner(apiResultModel);
                        saveBannerData(apiResultModel);
                    }
                });
    }

    private void saveBannerData(ApiListModel<Banner> bannerList) {
        LogUtil.d("----save BannerList is " + bannerList);
        GuluguluApp.getInstance().getCache().put(Constants.KEY_DAILY_RECOMMENT_BANNER, bannerList);
    }

    /**
     * Unchecked cast: the cached value is assumed to be what saveBannerData stored under the same
     * key. A null here leaves the slider as it is.
     */
    private ApiListModel<Banner> getSavedBannerData() {
        ApiListModel<Banner> apiBannerListModel = (ApiListModel<Banner>) GuluguluApp.getInstance().getCache().getAsObject(Constants.KEY_DAILY_RECOMMENT_BANNER);
        LogUtil.d("---ApiListBannerModel is " + apiBannerListModel);
        return apiBannerListModel;
    }

    /**
     * A null list or null items changes nothing and keeps the current slides. An empty list still
     * clears all slides and adds none.
     */
    private void initBanner(ApiListModel<Banner> bannerList) {
        final List<Banner> banners = bannerList == null ? null : bannerList.getItems();
        LogUtil.d("---bannerList is " + banners);
        if (banners != null) {
            slider.removeAllSliders();
            slider.setPresetTransformer(SliderLayout.Transformer.Default);
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            PagerIndicator indicator = slider.getPagerIndicator();
            indicator.setDefaultIndicatorShape(PagerIndicator.Shape.Rectangle);
            indicator.setDefaultIndicatorColor(
                    itemView.getResources().getColor(R.color.white),
                    itemView.getResources().getColor(R.color.gulu_half_translucence_write));
            indicator.setDefaultSelectedIndicatorSize(12f, 4f, PagerIndicator.Unit.DP);
            indicator.setDefaultUnselectedIndicatorSize(4f, 4f, PagerIndicator.Unit.DP);
            // Each banner becomes one DefaultSliderView in list order. Its Banner is stored under
            // "banner" so the click listener can read it back.
            for (int i = 0; i < banners.size(); i++) {
                Banner banner = banners.get(i);
                Bundle bundle = new Bundle();
                bundle.putSerializable("banner", banner);
                DefaultSliderView textSliderView = new DefaultSliderView(itemView.getContext());
                textSliderView.bundle(bundle);

                // A banner without an image or URL still gets a slide, just with no picture.
                Media image = banner.getImage();
                if (image != null && image.getUrl() != null) {
                    // Request the image scaled to screen width with a height of a third of it
                    String imgUrl = new StringBuffer()
                            .append(image.getUrl())
                            .append("@")
                            .append(UiUtil.getScreenWidth(itemView.getContext()))
                            .append("w_")
                            .append(UiUtil.getScreenWidth(itemView.getContext()) / 3)
                            .append("h_0r_2x_1e_1c_0i_1o.jpg").toString();
                    LogUtil.d("----imgBanner mLoadUrl is " + imgUrl);
                    textSliderView.image(imgUrl);
                }

                // A null or empty target leaves the slide with no description and no click
                // listener.
                String target = banner.getTarget();
                if (!TextUtils.isEmpty(target)) {
                    if (target.equals("internal")) {
                        textSliderView
                                .description("GuluGulu");
                        textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                // The banner is read back from the clicked slide's bundle, not
                                // taken from the loop.
                                Banner mBanner = (Banner) slider.getBundle().getSerializable("banner");
                                Banner.Channnel channel = mBanner.getDataChannnel();
                                // Every internal click is counted with the banner id and position
                                // before routing, even when no screen is opened.
                                Statistics.bannerClick("" + mBanner.getBannerId(), mBanner.getPosition());

                                // Channel names are matched exactly. A name matching none of the
                                // branches opens nothing.
                                if (channel.getChannel().equals("game")) {
                                    Statistics.gameBannerClick("" + mBanner.getBannerId(), mBanner.getTitle(), mBanner.getPosition() + "");
                                    Intent intent = new Intent(itemView.getContext(), GameDetailActivity.class);
                                    long gameId = channel.getGameId();
                                    intent.putExtra("gameId", gameId);
                                    itemView.getContext().startActivity(intent);
                                } else if (channel.getChannel().equals("topic")) {
                                    //主题id
                                    Intent intent = new Intent(itemView.getContext(), TopicDetailActivity.class);
                                    long forumId = channel.getForumId();
                                    long topicId = channel.getTopicId();
                                    intent.putExtra("forumId", forumId);
                                    intent.putExtra("topicId", topicId);
                                    itemView.getContext().startActivity(intent);

                                } else {
                                    // Room id and type arrive as strings and are parsed here. Type
                                    // 1 and type 2 each open a different player screen, and any
                                    // other type opens nothing.
                                    if (channel.getChannel().equals("live")) {
                                        int roomId = Integer.valueOf(channel.getRoomId());
                                        int roomType = Integer.valueOf(channel.getRoomType());
                                        if (roomType == 1) {
                                            Intent intent = new Intent(itemView.getContext(), LivePlayingActivity.class);
                                            intent.putExtra(Constant.ROOMID, roomId);
                                            itemView.getContext().startActivity(intent);
                                        } else if (roomType == 2) {
                                            Intent intent = new Intent(itemView.getContext(), ObsLiveActivity.class);
                                            intent.putExtra(Constant.ROOMID, roomId);
                                            itemView.getContext().startActivity(intent);
                                        }
                                    }

                                    // This check runs after the live check rather than as an else.
                                    // Because a channel name equals only one value, at most one
                                    // screen still opens.
                                    if (channel.getChannel().equals("forum")) {//论坛
                                        Intent intent = new Intent(itemView.getContext(), GquanActivity.class);
                                        long forumId = channel.getForumId();
                                        intent.putExtra("forumId", forumId);
                                        itemView.getContext().startActivity(intent);

                                    } else if (channel.getChannel().equals("article")) {//资讯
                                        Intent intent = new Intent(itemView.getContext(), InformationDetailActivity.class);
                                        long articleId = channel.getArticleId();
                                        // The article id is sent as a String extra, unlike the
                                        // long ids used in the other branches.
                                        intent.putExtra("articleId", articleId + "");
                                        itemView.getContext().startActivity(intent);

                                    }

                                }
                            }
                        });


                    } else {
                        // Any other non-empty target opens a web page. A logged-out user goes to
                        // the login screen instead, and that click is not counted.
                        textSliderView
                                .description("GuluGulu");
                        textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                            @Override
                            public void onSliderClick(BaseSliderView slider) {
                                if (!Utils.isLogin(itemView.getContext())) {
                                    Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
                                    itemView.getContext().startActivity(intent);
                                } else {
                                    Banner mBanner = (Banner) slider.getBundle().getSerializable("banner");
                                    Statistics.bannerClick("" + mBanner.getBannerId(), mBanner.getPosition());
                                    Intent intent = new Intent(itemView.getContext(), WebViewActivity.class);
                                    intent.putExtra("title", mBanner.getTitle());
                                    // The page address comes from getDataString. getAuthRequired
                                    // is passed along for the web view to use.
                                    intent.putExtra("stringUrl", mBanner.getDataString());
                                    intent.putExtra("authRequired", mBanner.getAuthRequired());
                                    itemView.getContext().startActivity(intent);
                                }
                            }
                        });
                    }
                }
                // Slides are added even when no click listener was set, so they still show and
                // page.
                slider.addSlider(textSliderView);
            }

            // Posted so the resize runs from the message queue after the current work, not during
            // the rebuild. The height becomes a third of the screen width, e.g. 1080 gives 360 px,
            // matching the image size requested above.
            slider.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = slider.getLayoutParams();
                    int screenWidth = UiUtil.getScreenWidth(slider.getContext());
                    layoutParams.height = screenWidth / 3;
                    LogUtil.d("-height is " + layoutParams.height);
                    slider.setLayoutParams(layoutParams);
                }
            });
        }
    }
}
