/*
 * Dagger component implementation that wires the publisher detail screen. The Builder must receive
 * a PublisherDetailModule before build(). initialize turns that module into two presenter
 * providers and a members injector. inject then hands both presenters to the activity through that
 * injector.
 */
package cn.peltevan.gacha.module.game.publisher;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerPublisherDetailComponent implements PublisherDetailComponent {
  private Provider<PublisherDetailPresenter> providePublisherDetailPresenterProvider;

  private Provider<PublisherGamesPresenter> providePublisherGamesPresenterProvider;

  private MembersInjector<PublisherDetailActivity> publisherDetailActivityMembersInjector;

  private DaggerPublisherDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Both providers are built from the same module, so the presenters they supply are constructed
    // around that module's single view.
    this.providePublisherDetailPresenterProvider = PublisherDetailModule_ProvidePublisherDetailPresenterFactory.create(builder.publisherDetailModule);
    this.providePublisherGamesPresenterProvider = PublisherDetailModule_ProvidePublisherGamesPresenterFactory.create(builder.publisherDetailModule);
    // BaseActivity gets a no-op injector, so injecting fills only the activity's two presenter
    // fields.
    this.publisherDetailActivityMembersInjector = PublisherDetailActivity_MembersInjector.create(MembersInjectors.noOp(), providePublisherDetailPresenterProvider, providePublisherGamesPresenterProvider);
  }

  @Override
  public void inject(PublisherDetailActivity activity) {
    publisherDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublisherDetailModule publisherDetailModule;
  
    private Builder() {  
    }
  
    /**
     * Throws IllegalStateException when no module was supplied, because there is no default module
     * to fall back on.
     */
    public PublisherDetailComponent build() {  
      if (publisherDetailModule == null) {
        throw new IllegalStateException("publisherDetailModule must be set");
      }
      return new DaggerPublisherDetailComponent(this);
    }
  
    /**
     * Rejects null at once with NullPointerException, rather than leaving the failure for build().
     */
    public Builder publisherDetailModule(PublisherDetailModule publisherDetailModule) {  
      if (publisherDetailModule == null) {
        throw new NullPointerException("publisherDetailModule");
      }
      this.publisherDetailModule = publisherDetailModule;
      return this;
    }
  }
}
