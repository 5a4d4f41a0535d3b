/*
 * Lets a fragment build its own component from the shared fragment component.
 */
package cn.peltevan.gacha.dagger.base;

import android.support.annotation.NonNull;

import cn.peltevan.gacha.dagger.component.FragmentComponent;

public interface BaseFragmentDagger<C extends BaseComponent> {

    C initComponent(@NonNull FragmentComponent fragmentComponent);

}
