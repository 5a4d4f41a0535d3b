/*
 * Fragment-scoped Dagger subcomponent built from the fragment module and created through the
 * application component.
 */
package cn.peltevan.gacha.dagger.component;

import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.dagger.modules.FragmentModule;
import cn.peltevan.gacha.gululive.components.LiveComponent;

import com.peltevan.basedomain.dagger.scope.FragmentScope;

import dagger.Subcomponent;

/**
 * Fragment内的全局Component
 * 提供相应的实现类
 */

@FragmentScope

@Subcomponent(
        modules = FragmentModule.class
)
public interface FragmentComponent extends BaseComponent{

    /**
     * Exposes the live feature's component within this fragment scope.
     */
    LiveComponent provideLiveComponent();

}
