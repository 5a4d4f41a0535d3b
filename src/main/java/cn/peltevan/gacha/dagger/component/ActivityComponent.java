/*
 * Activity-scoped Dagger subcomponent built from the activity module and created through the
 * application component.
 */
package cn.peltevan.gacha.dagger.component;

import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.dagger.modules.ActivityModule;
import cn.peltevan.gacha.gululive.components.LiveComponent;

import com.peltevan.basedomain.dagger.scope.ActivityScope;

import dagger.Subcomponent;

/**
 * Activity 内的全局Component
 */
@ActivityScope
@Subcomponent(
        modules = ActivityModule.class
)
public interface ActivityComponent extends BaseComponent {

    /**
     * Exposes the live feature's component within this activity scope.
     */
    LiveComponent provideLiveComponent();
}
