/*
 * Shows a list of promotional entries as an image carousel and opens an entry's link when it is
 * tapped. The constructor binds the banner view and installs the click listener. bind then stores
 * the list and gives the banner one image record and one title per entry, both built in list
 * order. The click handler reads the list that bind last stored, so a click's position selects the
 * matching stored entry.
 */
package cn.peltevan.gacha.module.game.template.introduce.viewholder.generalize;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.overall.GeneralizeModel;

import com.peltevan.gulutool.statistics.Statistics;
import com.peltevan.gulutool.widget.banner.BannerImageLoader;
import com.peltevan.gulutool.widget.banner.model.BannerModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GeneralizeViewHolder {
    private static final int LAYOUT = R.layout.section_game_generalize;

    @BindView(R.id.banner)
    Banner mBanner;
    private Context mContext;
    private List<GeneralizeModel> mTotalList;
    private Game mGame;

    public static GeneralizeViewHolder init(Context context, View parent, Game game) {
        return new GeneralizeViewHolder(context, parent, game);
    }

    public GeneralizeViewHolder(Context context, View view, Game game) {
        mGame = game;
        // ButterKnife fills mBanner here, and initClick below uses it, so binding has to come
        // before the listener is set.
        ButterKnife.bind(this, view);
        mContext = context;
        initClick();
    }

    public void bind(List<GeneralizeModel> data) {
        mTotalList = data;
        showContent();
    }

    /**
     * Images and titles both come from mTotalList in the same order, so the banner's page i pairs
     * the i-th image with the i-th title.
     */
    private void showContent() {
        mBanner.setImages(getBannerList())
                .setBannerTitles(getTitles())
                .setImageLoader(new BannerImageLoader())
                .start();

        // circle indicator with title
        mBanner.updateBannerStyle(4);
    }

    private void initClick() {
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tracking event is sent before the link is opened. The banner position is
                // used directly as an index into mTotalList, which matches because getBannerList
                // makes exactly one entry per model, in order.
                Statistics.clickGameTemplateEventClick(mGame);
                GeneralizeModel bannerModel = mTotalList.get(position);
                String url = bannerModel.link;
                Router.launchUrl(mContext,url);
            }
        });
    }

    private List<BannerModel> getBannerList(){
        List<BannerModel> bannerModelList = new ArrayList<>();
        for (GeneralizeModel model : mTotalList){
            BannerModel bannerModel = new BannerModel();
            bannerModel.imgUrl =  model.background.getUrl();
            // The banner record keeps the raw content text; only the titles below get their
            // escaped line breaks converted.
            bannerModel.content = model.content;
            bannerModelList.add(bannerModel);
        }
        return bannerModelList;
    }

    private List<String> getTitles() {
        List<String> list = new ArrayList<>();
        for (GeneralizeModel model : mTotalList) {
            // Turns each literal backslash-n pair in the content into a real line break, so "Line
            // one\nLine two" written with a literal backslash shows as two title lines.
            String title = model.content.replace("\\n","\n");
            list.add(title);
        }
        return list;
    }
}
