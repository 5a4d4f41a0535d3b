/*
 * Holds the views of a header row, a name label, a right-arrow image and a bottom view, looked up
 * once when the holder is created so binding code can set them directly.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.gacha.R;

public class GQHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView tvGQName;
    public ImageView imageRigthArrow;
    public View viewBottom;
    public GQHeaderViewHolder(View itemView) {
        super(itemView);
        tvGQName=(TextView)itemView.findViewById(R.id.tvGQName);
        imageRigthArrow=(ImageView)itemView.findViewById(R.id.imageRight);
        viewBottom =  itemView.findViewById(R.id.viewBottom);
    }
}
