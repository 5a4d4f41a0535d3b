/*
 * Inflates a panel that lists items in a wrapping grid backed by a FaceAdaper. builder keeps the
 * context and looks up the RecyclerView, bind installs the layout manager and a fresh adapter, and
 * setCallback forwards a selection callback to that adapter, so setCallback must follow bind.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.FaceAdaper;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import rx.functions.Func1;

public class YanTextWidget {


    private View view;

    /**
     * Context this widget was built with; bind uses it.
     */
    private Context mContext;

    RecyclerView yanRecyclerView;

    FaceAdaper faceAdaper;

    /**
     * Requires bind; faceAdaper is null before it.
     */
    public void setCallback(Func1<String, Void> callback) {
        faceAdaper.setCallback(callback);
    }

    public static YanTextWidget builder(Context context) {
        YanTextWidget yanTextWidget = new YanTextWidget();
        yanTextWidget.mContext = context;
        yanTextWidget.setView(LayoutInflater.from(context).inflate(R.layout.widget_yan, null));
        return yanTextWidget;
    }

    public void setView(View view) {
        this.view = view;
        yanRecyclerView = (RecyclerView) view.findViewById(R.id.yan_recyclerView);
    }

    /**
     * Items run left to right and wrap onto new rows, each stretched to its row's height. Calling
     * bind again replaces the adapter and drops any callback set before.
     */
    public YanTextWidget bind() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        yanRecyclerView.setLayoutManager(layoutManager);
        faceAdaper = new FaceAdaper();
        yanRecyclerView.setAdapter(faceAdaper);
        return this;
    }

    public void toParentView(LinearLayout layout) {
        layout.addView(view);
    }

}
