/*
 * Shows a full-screen guide layout in a PopupWindow over an activity and dismisses it when the
 * guide area is tapped. The layout is inflated once in the constructor, while each
 * showPublishGuide call builds a new PopupWindow. isShow and dismiss act on the most recent popup;
 * before the first show, isShow returns false and dismiss does nothing.
 */
package cn.peltevan.gacha.gquan.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.gquan.R;
import cn.peltevan.common.util.UiUtil;

public class PublishGuide {

    View contentView;
    private PopupWindow popupWindow;
    Context context;

    public PublishGuide(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_publish_guide, null);
    }

    public void showPublishGuide() {

        RelativeLayout relaPublish = (RelativeLayout) contentView.findViewById(R.id.relaPublishGuide);

        // The context given to the constructor must be an Activity, since its decor view anchors
        // the popup.
        popupWindow = new PopupWindow();

        popupWindow.setHeight(Utils.getScreenHeight(context));
        popupWindow.setWidth(Utils.getScreenWidth(context));
        popupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable and focusable lets outside touches
        // and the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setContentView(contentView);
        LogUtil.d("-0--222----11111---naviBarHeight is " + UiUtil.getVirtualNaviBarHeight(context));
        // Anchored top-right and shifted up by the virtual navigation bar height reported by
        // UiUtil.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, -UiUtil.getVirtualNaviBarHeight(context));

        relaPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public boolean isShow() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }


}
