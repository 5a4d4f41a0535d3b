/*
 * Shows every string of YanText.texts as one tappable text item in a RecyclerView. A tap reads the
 * text the item currently displays and hands it first to the Func1 callback, then to the
 * OnClickYanListener, each only if set. Under a FlexboxLayoutManager each item's flex grow is set
 * to 1 so items stretch to fill their line.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.YanText;

import com.google.android.flexbox.FlexboxLayoutManager;

import rx.functions.Func1;

public class FaceAdaper extends RecyclerView.Adapter {

    /**
     * Refers to the shared YanText.texts array directly; the item count and binding both read it
     * by index.
     */
    private String[] data = YanText.texts;
    private OnClickYanListener mOnClickYanListener;
    private Func1<String, Void> mCallback;

    public void setCallback(Func1<String, Void> callback) {
        this.mCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .widget_publish_face_item, parent, false);
        return new FaceAdaper.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String yanText = data[position];
        viewHolder.mTvText.setText(yanText);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.length;
    }

    public void setOnYanTextClickListener(OnClickYanListener onClickYanListener) {
        this.mOnClickYanListener = onClickYanListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvText;

        public ViewHolder(View view) {
            super(view);
            mTvText = (TextView) view.findViewById(R.id.textFace);
            // Only Flexbox layout params carry flex grow; under other layout managers the params
            // are left as inflated.
            ViewGroup.LayoutParams lp = mTvText.getLayoutParams();
            if (lp instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) mTvText.getLayoutParams()).setFlexGrow(1f);
            }

            itemView.setOnClickListener(v -> {
                if(mCallback != null){
                    // The text comes from the view, not a position, so both listeners get exactly
                    // what the item shows; the callback's Void return is ignored.
                    String yanText = mTvText.getText().toString();
                    mCallback.call(yanText);
                }
                if(mOnClickYanListener != null){
                    String yanText = mTvText.getText().toString();
                    mOnClickYanListener.onClickYan(yanText);
                }
            });
        }
    }

    public interface OnClickYanListener {
        void onClickYan(String text);
    }

}
