/*
 * Section holder that takes its layout id from the caller; onBind is empty, so nothing from the
 * section reaches the views.
 */
package cn.peltevan.gacha.module.game.explore;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import cn.peltevan.common.model.UISection;
import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

public class BaseGameExplItemHolder extends MViewHolder<UISection> {


    public BaseGameExplItemHolder(ViewGroup parent, @LayoutRes int layout) {
        super(parent, layout);
    }


    @Override
    public void onBind(UISection data, int position) {

    }
}
