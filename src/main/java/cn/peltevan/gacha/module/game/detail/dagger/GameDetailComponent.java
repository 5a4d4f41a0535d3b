/*
 * Dagger component interface, scoped to ActivityScope and using GameDetailModule, that injects
 * presenters into GameDetailFragment.
 */
package cn.peltevan.gacha.module.game.detail.dagger;

import cn.peltevan.gacha.module.game.detail.fragment.GameDetailFragment;

import com.peltevan.basedomain.dagger.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = GameDetailModule.class)
public interface GameDetailComponent {
    void inject(GameDetailFragment gameDetailFragment);
}
