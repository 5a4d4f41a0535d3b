package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.view.View;

/**
 * The first-run guide of the daily page: the daily guide's steps run on to the live guide.
 */
public class GuidePopup extends HomePageGuidePopWindow {

    public GuidePopup(Context context) {
        super(context);
    }

    public void showDailyGuide(View postView, View signView) {
        showNewGuideRecommend(postView, signView);
    }
}
