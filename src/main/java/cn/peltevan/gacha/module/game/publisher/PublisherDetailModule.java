/*
 * Dagger module that holds the screen's view and supplies both publisher presenters built around
 * it, so detail results and game results reach the same view.
 */
package cn.peltevan.gacha.module.game.publisher;

import dagger.Module;
import dagger.Provides;

@Module
public class PublisherDetailModule {

    private PublisherDetailView mView;

    public PublisherDetailModule(PublisherDetailView view){
        mView =  view;
    }

    @Provides
    PublisherDetailPresenter providePublisherDetailPresenter(){
        return new PublisherDetailPresenter(mView);
    }

    @Provides
    PublisherGamesPresenter providePublisherGamesPresenter(){
        return new PublisherGamesPresenter(mView);
    }
}
