/*
 * Shows a plain colored strip whose height and color come from the Separator bean. The view is
 * created in code at full width. The first onBind sets its height and background, and later binds
 * leave it unchanged.
 */
package cn.peltevan.gacha.module.article.detail.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.peltevan.gacha.module.article.detail.bean.Separator;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class SeparatorHolder extends MViewHolder<Separator> {

    private boolean hasBinded = false;

    public SeparatorHolder(ViewGroup parent) {
        super(getSeparatorView(parent.getContext()));
    }


    @Override
    public void onBind(Separator data, int index) {
        if (!hasBinded) {
            // The cast holds because getSeparatorView gave the view RecyclerView.LayoutParams. The
            // height is applied as raw pixels.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.height = data.height;
            itemView.setBackgroundColor(data.color);
            // Setting the params back requests a new layout, so the height change takes effect.
            itemView.setLayoutParams(layoutParams);

            hasBinded = true;
        }
    }

    private static View getSeparatorView(Context context) {
        View separator = new View(context);
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        separator.setLayoutParams(param);
        return separator;
    }
}
