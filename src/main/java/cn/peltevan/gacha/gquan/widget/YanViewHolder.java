/*
 * Builds the emoticon panel once from its layout: a RecyclerView using a flexbox layout manager
 * and a FaceAdaper, plus a delete icon. The container passed in supplies the context and layout
 * params for inflation but is not attached to, so the caller adds getView() itself. Setters
 * forward click listeners to the delete icon and to the adapter, which reports the chosen text.
 */
package cn.peltevan.gacha.gquan.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.FaceAdaper;

import com.google.android.flexbox.FlexboxLayoutManager;

public class YanViewHolder {
    RecyclerView mRvYan;
    ImageView mIvDelete;
    private View mView;
    private FaceAdaper mAdapter;

    public YanViewHolder(FrameLayout container) {
        // Passing false keeps the view detached while still applying the container's layout
        // params.
        mView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_emotion_list, container, false);
        mRvYan = ((RecyclerView) mView.findViewById(R.id.rv_yan));
        mIvDelete = ((ImageView) mView.findViewById(R.id.iv_delete));
        FlexboxLayoutManager lm = new FlexboxLayoutManager(container.getContext());
        lm.setJustifyContent(3);
        mRvYan.setLayoutManager(lm);
        mAdapter = new FaceAdaper();
        mRvYan.setAdapter(mAdapter);
    }

    public View getView() {
        return mView;
    }

    public void setOnDeleteClickListener(View.OnClickListener onDeleteClickListener) {
        mIvDelete.setOnClickListener(onDeleteClickListener);
    }

    public void setOnYanTextClickListener(FaceAdaper.OnClickYanListener onYanTextClickListener) {
        mAdapter.setOnYanTextClickListener(onYanTextClickListener);
    }


}
