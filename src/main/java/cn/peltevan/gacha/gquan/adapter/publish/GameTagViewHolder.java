/*
 * Holds a RecyclerView item view with no fields or binding of its own.
 */
package cn.peltevan.gacha.gquan.adapter.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GameTagViewHolder extends RecyclerView.ViewHolder {

    public GameTagViewHolder(View itemView) {
        super(itemView);
    }
}
