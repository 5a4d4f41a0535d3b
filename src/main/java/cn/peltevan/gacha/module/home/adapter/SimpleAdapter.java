/*
 * A MultipleAdapter for lists with a single holder class. The constructor looks up the class's
 * ViewGroup constructor and installs a creator that calls it reflectively for each holder. Any
 * failure yields null, which MultipleAdapter replaces with an error holder.
 */
package cn.peltevan.gacha.module.home.adapter;

import android.view.ViewGroup;

import cn.peltevan.gacha.module.home.viewHolder.MViewHolder;

import java.lang.reflect.Constructor;

public class SimpleAdapter extends MultipleAdapter {
    public SimpleAdapter(Class<? extends MViewHolder> clazz) {
        Constructor<? extends MViewHolder> constructor = null;
        try {
            // Only public constructors are found. If the lookup fails, the later newInstance call
            // throws and is caught.
            constructor = clazz.getConstructor(ViewGroup.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        final Constructor<? extends MViewHolder> finalConstructor = constructor;
        setViewHolderCreator(new ViewHolderCreator() {
            @Override
            public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                MViewHolder holder = null;
                try {
                    holder = finalConstructor.newInstance(parent);
                } catch (Exception e) {
                }
                return holder;
            }
        });
    }
}
