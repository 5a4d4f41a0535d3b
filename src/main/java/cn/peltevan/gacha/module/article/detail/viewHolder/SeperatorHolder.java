/*
 * Shows a Seperator as a plain, full-width View in a RecyclerView. The view is built in code, with
 * no layout file, and the first bound Seperator gives it its height and background color.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.module.article.detail.bean.Seperator;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class SeperatorHolder extends MViewHolder<Seperator> {

    /**
     * Once true, later onBind calls change nothing, so a recycled holder keeps the height and
     * color of the first Seperator it showed.
     */
    private boolean hasBinded = false;

    public SeperatorHolder(ViewGroup parent) {
        super(getSeperatorView(parent.getContext()));
    }

    @Override
    public void onBind(Seperator seperator, int position) {
        if (!hasBinded){
            // The cast works because getSeperatorView gave the view RecyclerView.LayoutParams.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();

            lp.height = seperator.height;

            itemView.setBackgroundColor(seperator.color);
            itemView.setLayoutParams(lp);

            hasBinded = true;
        }
    }

    private static View getSeperatorView(Context context){
        View view = new View(context);

        // The WRAP_CONTENT height only lasts until the first onBind replaces it with the
        // separator's pixel height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        return view;
    }
}
