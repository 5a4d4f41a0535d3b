/*
 * Implements a RecyclerView item that holds an image slider of banners. create inflates and binds
 * the view. loadBanners starts an RxJava banner request that runs on the io scheduler and delivers
 * results on the main thread to a BannerSubscriber built with this holder. showBanners turns a
 * list of banners into slides. The one subscription field is shared by subscribeBanners and
 * cancelSubscription, so at most one request is live per holder.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.common.model.Banner;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.gquan.util.ScreenUtil;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.List;

import rx.Subscription;

/**
 * Banner组件
 */
public class DailyRecommendBannerWidget extends RecyclerView.ViewHolder {



    @BindView(R.id.slider)
    SliderLayout slider;

    private Subscription subscription;

    public DailyRecommendBannerWidget(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public static DailyRecommendBannerWidget create(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_daily_recommend_banner, null);
        return new DailyRecommendBannerWidget(view);
    }

    public DailyRecommendBannerWidget loadBanners() {
        subscribeBanners();
        // Returns the holder so a call can be chained, as in create(context).loadBanners().
        return this;
    }

    /**
     * 取消请求
     */
    public void cancelSubscription() {
        // Harmless to call at any time: a holder that never loaded has a null subscription, and a
        // finished or cancelled one is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }


    private void subscribeBanners() {
        // Any earlier request is dropped before a new one starts, so its results can't arrive
        // late.
        cancelSubscription();
        this.subscription = ApiClient.getInstance().getBannerService().getBanners(10, 1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BannerSubscriber(this));
    }

    void showBanners(List<Banner> list) {
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        PagerIndicator pagerIndicator = slider.getPagerIndicator();
        pagerIndicator.setDefaultIndicatorShape(PagerIndicator.Shape.Rectangle);
        pagerIndicator.setDefaultIndicatorColor(itemView.getResources().getColor(R.color.gulu_colorWrite), itemView.getResources().getColor(R.color.gulu_half_translucence_write));
        pagerIndicator.setDefaultSelectedIndicatorSize(12, 4, PagerIndicator.Unit.DP);
        pagerIndicator.setDefaultUnselectedIndicatorSize(4, 4, PagerIndicator.Unit.DP);
        // addSlider appends, so slides already in the slider stay alongside the new ones.
        for (int i = 0; i < list.size(); i++) {
            Banner banner = list.get(i);
            Bundle bundle = new Bundle();
            // The banner travels with its slide through the slide's bundle.
            bundle.putSerializable("banner", banner);
            TextSliderView textSliderView = new TextSliderView(itemView.getContext());
            textSliderView.bundle(bundle);
            Media image = banner.getImage();
            if (image != null && image.getUrl() != null) {
                String url = new StringBuffer().append(image.getUrl()).append("@").append(ScreenUtil.getScreenWidth(itemView.getContext()))
                        .append("w_").append(ScreenUtil.getScreenWidth(itemView.getContext()) / 11 * 5).append("h_0r_2x_1e_1c_0i_1o.jpg").toString();
                LogUtil.d("----imgBanner url is " + url);
                textSliderView.image(url);
            }

            String target = banner.getTarget();

            // A null or empty target leaves the slide with no description and no click listener.
            // "internal" gets InternalClickListener, and any other value gets
            // ExternalClickListener.
            if (!TextUtils.isEmpty(target)) {
                if (target.equals("internal")) {
                    textSliderView.description("GuluGulu");
                    textSliderView.setOnSliderClickListener(new InternalClickListener(this));
                } else {
                    textSliderView.description("GuluGulu");
                    textSliderView.setOnSliderClickListener(new ExternalClickListener(this));
                }
            }
            slider.addSlider(textSliderView);
        }
        ViewGroup.LayoutParams params = slider.getLayoutParams();
        // Multiplies before dividing, so it can round differently from the image URL. With width
        // 1081 the URL asks for 490 (1081 / 11 = 98, times 5), while the height is 5405 / 11 =
        // 491.
        params.height = ScreenUtil.getScreenWidth(slider.getContext()) * 5 / 11;
        LogUtil.d("-height is " + params.height);
        slider.setLayoutParams(params);
    }
}
