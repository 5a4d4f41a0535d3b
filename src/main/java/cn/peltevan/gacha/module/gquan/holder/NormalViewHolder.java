/*
 * A plain RecyclerView row holder that only wraps itemView, with no bound views or data.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class NormalViewHolder extends RecyclerView.ViewHolder{
    public NormalViewHolder(View itemView) {
        super(itemView);
    }
}
