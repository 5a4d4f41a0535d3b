/*
 * Shows the item_error layout as a list row with no data. It extends the raw MViewHolder type, and
 * its onBind ignores both arguments.
 */
package cn.peltevan.gacha.module.article.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class ErrorViewHolderDebug extends MViewHolder {

    private TextView mTv;

    public ErrorViewHolderDebug(ViewGroup parent) {
        super(parent, R.layout.item_error);
    }

    @Override
    public void onBind(Object data, int position) {
    }
}
