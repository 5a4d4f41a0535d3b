/*
 * Holds the progress bar and load-more text of a list footer, looked up by id once in the
 * constructor; it has no behaviour of its own.
 */
package cn.peltevan.gacha.module.gquan.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.peltevan.gacha.R;

public class FooterViewHolder extends RecyclerView.ViewHolder{

    ProgressBar load_progress;
    TextView load_text;

    public FooterViewHolder(View itemView){
        super(itemView);

        load_progress = (ProgressBar)itemView.findViewById(R.id.pb_loading);
        load_text = (TextView)itemView.findViewById(R.id.tv_load_more);
    }
}
