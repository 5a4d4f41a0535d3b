/*
 * Fills an image slider with one slide per banner and wires each slide's click to a destination
 * chosen by the banner's target. bind hands the bean's banners to showBanners, which styles the
 * slider and its rectangular indicator. For each banner it builds a slide holding the banner in an
 * argument bundle under "banner", sets an image URL sized to the screen, and adds the slide.
 * Internal banners route by channel to a comic, game, topic, forum or article screen; any other
 * non-empty target opens a web page behind a login check. Finally the slider's height is set to a
 * third of the screen width.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.Utils;
import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.util.ScreenUtil;
import cn.peltevan.common.model.Banner;
import cn.peltevan.gacha.model.BannerBean;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.info.activity.InformationDetailActivity;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.List;

public class ComicBannerViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.slider)
    SliderLayout slider;

    public ComicBannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void showBanners(List<Banner> banners){

        // Null or empty input returns before the slider is touched, so slides from an earlier bind
        // stay in place.
        if(banners == null || banners.isEmpty()){
            return;
        }

        slider.c();
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);

        PagerIndicator pagerIndicator = slider.getPagerIndicator();


        pagerIndicator.setDefaultIndicatorShape(PagerIndicator.Shape.Rectangle);

        pagerIndicator.b(itemView.getResources().getColor(R.color.gulu_colorWrite),
                itemView.getResources().getColor(R.color.gulu_half_translucence_write));


        pagerIndicator.a(12,4,PagerIndicator.Unit.DP);
        pagerIndicator.b(4,4,PagerIndicator.Unit.DP);

        for(int i=0;i<banners.size();i++){
            final Banner banner = banners.get(i);

            // Each slide gets its own bundle holding its Banner, and the click listeners read the
            // banner back from the clicked slide under this same "banner" key, so the two keys
            // must match.
            Bundle args = new Bundle();
            args.putSerializable("banner", banner);

            com.daimajia.slider.library.SliderTypes.a_2 imgBanner =
                    new com.daimajia.slider.library.SliderTypes.a_2(itemView.getContext());
            imgBanner.a(args);

            Media media = banner.getImage();
            if (media != null && media.getUrl() != null) {
                String imgUrl = new StringBuffer().append(media.getUrl())
                        .append("@")
                        .append(ScreenUtil.getScreenWidth(itemView.getContext()))
                        .append("w_")
                        .append(ScreenUtil.getScreenWidth(itemView.getContext())/3)
                        .append("h_0r_2x_1e_1c_0i_1o")
                        .append(".jpg").toString();
                LogUtil.d("----imgBanner url is " + imgUrl);
                imgBanner.b(imgUrl);
            }

            String type = banner.getTarget();
            // A null or empty target still adds the slide, but without any click listener.
            if(!TextUtils.isEmpty(type)) {
                if (type.equals("internal")) {
                    imgBanner.a("GuluGulu");
                    imgBanner.a(new BaseSliderView.b() {
                        @Override
                        public void a(BaseSliderView slider) {

                            final Banner serializable = (Banner) slider.i()
                                    .getSerializable("banner");
                            Banner.Channnel dataChannnel = serializable
                                    .getDataChannnel();


                            // The click is tracked before routing, so it is recorded even when the
                            // channel matches none of the branches below and nothing opens.
                            UmengAnalytics
                                    .trackBannerClick(serializable.getBannerId()+"",serializable.getPosition());

                            // Channel strings are compared exactly and case-sensitively; each
                            // branch puts its id under its own extra key, such as "BOOK_ID" for
                            // comics and "gameId" for games.
                            if (dataChannnel.getChannel().equals("comic")) {

                                Intent comicIntent = new Intent(itemView.getContext(), ComicDetailActivity.class);
                                comicIntent.putExtra("BOOK_ID",dataChannnel.getBookId());
                                itemView.getContext().startActivity(comicIntent);
                            } else if (dataChannnel.getChannel().equals("game")) {

                                Intent gameIntent = new Intent(itemView.getContext(), GameDetailActivity.class);
                                gameIntent.putExtra("gameId",dataChannnel.getGameId());
                                itemView.getContext().startActivity(gameIntent);

                            } else if (dataChannnel.getChannel().equals("topic")) {

                                // Topics carry both the forum id and the topic id, each as a long
                                // extra.
                                Intent topicDetailIntent = new Intent(itemView.getContext(), TopicDetailActivity.class);
                                long forumId = dataChannnel.getForumId();
                                long topicId = dataChannnel.getTopicId();
                                topicDetailIntent.putExtra("forumId",forumId);
                                topicDetailIntent.putExtra("topicId",topicId);
                                itemView.getContext().startActivity(topicDetailIntent);
                            } else if (dataChannnel.getChannel().equals("forum")) {

                                Intent forumIntent = new Intent(itemView.getContext(), GquanActivity.class);
                                forumIntent.putExtra("forumId",dataChannnel.getForumId());
                                itemView.getContext().startActivity(forumIntent);
                            } else if (dataChannnel.getChannel().equals("article")) {

                                Intent articleIntent = new Intent(itemView.getContext(), InformationDetailActivity.class);
                                // The article id is concatenated with an empty string so the extra
                                // is sent as a String rather than a number.
                                articleIntent.putExtra("articleId",dataChannnel.getArticleId()+"");
                                itemView.getContext().startActivity(articleIntent);
                            }

                        }
                    });


                } else {

                    imgBanner.a("GuluGulu");
                    //当banner 是种外链接处理
                    imgBanner.a(new BaseSliderView.b() {
                        @Override
                        public void a(BaseSliderView slider) {

                            // A logged-out user is sent to the login screen, and the click is
                            // neither tracked nor opened as a web page; nothing here reopens the
                            // banner after login.
                            if (!Utils.isLogin(itemView.getContext())) {
                                Intent intent = new Intent(itemView.getContext(), LoginActivity.class);
                                itemView.getContext().startActivity(intent);
                            } else {

                                final Banner serializable = (Banner) slider.i()
                                        .getSerializable("banner");

                                UmengAnalytics
                                        .trackBannerClick(serializable.getBannerId()+"",serializable.getPosition());

                                Intent webIntent = new Intent(itemView.getContext(), WebViewActivity.class);

                                // The web screen receives the banner's title, its data string as
                                // the URL, and its auth-required flag.
                                webIntent.putExtra("title", serializable.getTitle());
                                webIntent.putExtra("stringUrl", serializable.getDataString());
                                webIntent.putExtra("authRequired", serializable.getAuthRequired());

                                itemView.getContext().startActivity(webIntent);
                            }

                        }
                    });
                }
            }
            slider.a(imgBanner);

        }

        // Posted to run later on the slider's UI queue. The height becomes a third of the screen
        // width, so 1080 px gives 360, the same height requested in the image URL.
        slider.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = slider.getLayoutParams();
                layoutParams.height = ScreenUtil.getScreenWidth(slider.getContext())/3;
                slider.setLayoutParams(layoutParams);

                LogUtil.d("-height is " + layoutParams.height);
            }
        });
    }

    public void bind(BannerBean bannerBean) {
        showBanners(bannerBean.banners);
    }
}
