/*
 * Fills a GameDetailFragment's injectable fields for Dagger. The five presenter providers are
 * captured once at construction. Each injectMembers call first lets the BaseFragment injector fill
 * the inherited fields, then assigns every presenter field from its provider. The fields it writes
 * are package-visible, so the class has to sit in the fragment's package.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.RelateInfoPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.SimilarGamePresenter;
import cn.peltevan.gacha.module.game.publisher.PublisherGamesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailFragment_MembersInjector implements MembersInjector<GameDetailFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SimilarGamePresenter> mSimilarPresenterProvider;
  private final Provider<RelateInfoPresenter> mRelateInfoPresenterProvider;
  private final Provider<GameCommentsPresenter> mCommentPresenterProvider;
  private final Provider<GameReviewPresenter> mGameReviewPresenterProvider;
  private final Provider<PublisherGamesPresenter> mPublisherGamePresenterProvider;

  /**
   * Each argument is checked with assert, which fires only when assertions are enabled at runtime.
   * With assertions off, a null provider is stored and the get call on it throws
   * NullPointerException during injection.
   */
  public GameDetailFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SimilarGamePresenter> mSimilarPresenterProvider,
      Provider<RelateInfoPresenter> mRelateInfoPresenterProvider,
      Provider<GameCommentsPresenter> mCommentPresenterProvider,
      Provider<GameReviewPresenter> mGameReviewPresenterProvider,
      Provider<PublisherGamesPresenter> mPublisherGamePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSimilarPresenterProvider != null;
    this.mSimilarPresenterProvider = mSimilarPresenterProvider;
    assert mRelateInfoPresenterProvider != null;
    this.mRelateInfoPresenterProvider = mRelateInfoPresenterProvider;
    assert mCommentPresenterProvider != null;
    this.mCommentPresenterProvider = mCommentPresenterProvider;
    assert mGameReviewPresenterProvider != null;
    this.mGameReviewPresenterProvider = mGameReviewPresenterProvider;
    assert mPublisherGamePresenterProvider != null;
    this.mPublisherGamePresenterProvider = mPublisherGamePresenterProvider;
  }

  /**
   * A null fragment fails fast with NullPointerException before any field is touched.
   */
  @Override
  public void injectMembers(GameDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each field gets whatever its provider returns on this call; whether that is a new or a
    // shared presenter depends on the provider's binding.
    instance.mSimilarPresenter = mSimilarPresenterProvider.get();
    instance.mRelateInfoPresenter = mRelateInfoPresenterProvider.get();
    instance.mCommentPresenter = mCommentPresenterProvider.get();
    instance.mGameReviewPresenter = mGameReviewPresenterProvider.get();
    instance.mPublisherGamePresenter = mPublisherGamePresenterProvider.get();
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<GameDetailFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<SimilarGamePresenter> mSimilarPresenterProvider,
      Provider<RelateInfoPresenter> mRelateInfoPresenterProvider,
      Provider<GameCommentsPresenter> mCommentPresenterProvider,
      Provider<GameReviewPresenter> mGameReviewPresenterProvider,
      Provider<PublisherGamesPresenter> mPublisherGamePresenterProvider) {
    return new GameDetailFragment_MembersInjector(supertypeInjector, mSimilarPresenterProvider, mRelateInfoPresenterProvider, mCommentPresenterProvider, mGameReviewPresenterProvider, mPublisherGamePresenterProvider);
  }
}
