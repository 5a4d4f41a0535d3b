/*
 * A panel with a delete view and a RecyclerView driven by a FaceAdaper. builder inflates the panel
 * and wires the delete view, bind attaches a FlexboxLayoutManager and the adapter, and callback
 * forwards the selection callback to that adapter. Calls must run in the order builder, bind,
 * callback, because callback uses the adapter that bind creates.
 */
package cn.peltevan.gacha.gquan.module.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.FaceAdaper;

import com.google.android.flexbox.FlexboxLayoutManager;

import rx.functions.Func1;

public class PublishFaceWidget {

    private View view;
    RecyclerView faceView;
    TextView tvDelete;
    /**
     * This is static and replaced on every builder call, so bind uses the application context from
     * the latest builder call of any instance.
     */
    private static Context mContext;

    private Func1<Void,Void> deleteCallback;
    public void setDeleteCallBack(Func1<Void,Void> callback){
        deleteCallback=callback;
    }

    FaceAdaper faceAdaper;

    public static PublishFaceWidget builder(Context context) {
        mContext=context.getApplicationContext();
        PublishFaceWidget publishFaceWidget = new PublishFaceWidget();
        publishFaceWidget.SetView(LayoutInflater.from(context).inflate(R.layout.widget_publish_face, null));
        return publishFaceWidget;
    }

    public void SetView(View view) {
        this.view = view;
        faceView = (RecyclerView) view.findViewById(R.id.faceView);
        tvDelete = (TextView) view.findViewById(R.id.tv_delete);

        tvDelete.setOnClickListener(v -> {
            // The delete callback runs with no null check and receives null, so setDeleteCallBack
            // must be called before this view can be tapped.
            deleteCallback.call(null);
        });
    }

    //绑定表情资源
    public PublishFaceWidget bind() {
        FlexboxLayoutManager layoutManager=new FlexboxLayoutManager(mContext);
        layoutManager.setJustifyContent(3);
        faceView.setLayoutManager(layoutManager);
        // Each bind makes a fresh adapter, so any callback set on an earlier adapter must be set
        // again through callback.
        faceAdaper = new FaceAdaper();
        faceView.setAdapter(faceAdaper);
        return this;
    }

    public PublishFaceWidget callback(Func1<String,Void> callback) {
        faceAdaper.setCallback(callback);
        return this;
    }


    public void toParentView(LinearLayout linearLayout) {
        linearLayout.addView(view);
    }
}
