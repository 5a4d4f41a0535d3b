/*
 * Dagger component, backed by PublisherDetailModule, that injects presenters into
 * PublisherDetailActivity.
 */
package cn.peltevan.gacha.module.game.publisher;

import dagger.Component;

@Component(modules = PublisherDetailModule.class)
public interface PublisherDetailComponent {
    void inject(PublisherDetailActivity activity);
}
