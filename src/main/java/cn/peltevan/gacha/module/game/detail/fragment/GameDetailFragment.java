/*
 * Builds a game's detail page from a fixed layout of ViewStubs, one for each section: preview,
 * description, review, comments, related articles, similar games and publisher games. Once the
 * view exists, the game is read from the arguments and Dagger injects five presenters with this
 * fragment as their GameDetailView. The preview and description are then filled at once from the
 * game itself, and the other five sections are requested from the presenters. Each presenter
 * answers through a callback that inflates its stub and binds a view holder only when the data is
 * non-empty, so sections without data stay hidden.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.GamePublisherDetail;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.detail.dagger.DaggerGameDetailComponent;
import cn.peltevan.gacha.module.game.detail.dagger.GameDetailModule;
import cn.peltevan.gacha.module.game.detail.dagger.GameDetailView;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.GameReviewPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.RelateInfoPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.SimilarGamePresenter;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameDescHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameDetailCommentHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.GamePreviewViewHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.GuluTestViewHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.PublisherGamesViewHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.RelateArticleViewHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.SimilarGameViewHolder;
import cn.peltevan.gacha.module.game.publisher.PublisherGamesPresenter;

import java.util.List;

import javax.inject.Inject;

public class GameDetailFragment extends BaseFragment implements GameDetailView {
    private static final String KEY_GAME = "game";

    /**
     * Returned by ButterKnife.bind and released in onDestroyView; unbinding sets all seven stub
     * fields to null.
     */
    Unbinder unbinder;
    @BindView(R.id.vs_preview)
    ViewStub mVsPreview;
    @BindView(R.id.vs_desc)
    ViewStub mVsDesc;
    @BindView(R.id.vs_test)
    ViewStub mVsTest;
    @BindView(R.id.vs_comment)
    ViewStub mVsComment;
    @BindView(R.id.vs_information)
    ViewStub mVsInformation;
    @BindView(R.id.vs_similar_rcm)
    ViewStub mVsSimilarRcm;
    @BindView(R.id.vs_publisher_games)
    ViewStub mVsPublisherGames;

    /**
     * These presenters are filled by DaggerGameDetailComponent in onViewCreated, so none of them
     * can be used before then.
     */
    @Inject
    SimilarGamePresenter mSimilarPresenter;
    @Inject
    RelateInfoPresenter mRelateInfoPresenter;
    @Inject
    GameCommentsPresenter mCommentPresenter;
    @Inject
    GameReviewPresenter mGameReviewPresenter;
    @Inject
    PublisherGamesPresenter mPublisherGamePresenter;

    private Game mGame;

    /**
     * Count passed with page 1 to the related-info request.
     */
    public static final int COUNT_INFO = 20;

    /**
     * The game travels as a Serializable argument, which onViewCreated reads back without a null
     * check, so the fragment has to be created through this method.
     */
    public static GameDetailFragment newInstance(Game game) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME, game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mGame = (Game) getArguments().getSerializable(KEY_GAME);

        // Injection has to come before the presenter calls below; the module receives this
        // fragment so the presenters can call back into it.
        DaggerGameDetailComponent
                .builder()
                .gameDetailModule(new GameDetailModule(this))
                .build().inject(this);

        // Preview and description need no request: they are built straight from the game object.
        loadGamePreView();
        loadGameDesc();
        // Each of these requests answers through its own callback below, which fills only its own
        // section.
        mGameReviewPresenter.getGameReview(mGame.getId());
        mCommentPresenter.getGameComments(mGame.getId(), 1, 3, null, 1,false);
        mRelateInfoPresenter.getRelateInfo(mGame.getId(), 1, COUNT_INFO);
        mSimilarPresenter.getSimilarGames(mGame.getId());
        mPublisherGamePresenter.getPublisherOtherGames(mGame.getId(), 1);
    }

    /**
     * The preview section appears when the game has at least one video or screenshot; with both
     * lists empty the stub is never inflated.
     */
    private void loadGamePreView() {
        if (!ListUtils.isEmpty(mGame.getVideos()) || !ListUtils.isEmpty(mGame.getScreenshots())) {
            View view = mVsPreview.inflate();
            GamePreviewViewHolder.init(view).bind(mGame);
        }
    }

    /**
     * A brief or a description alone is enough to show the section.
     */
    private void loadGameDesc() {
        boolean isShow = !TextUtils.isEmpty(mGame.getBrief()) || !TextUtils.isEmpty(mGame.getDescription());
        if (isShow && mVsDesc != null) {
            View view = mVsDesc.inflate();
            GameDescHolder.init(view).bind(mGame);
        }
    }

    /**
     * A ViewStub can be inflated only once, so each of these callbacks relies on being delivered
     * at most once per view. A null review leaves the section hidden.
     */
    @Override
    public void onGetGameReview(GameReview gameReview) {
        if (gameReview != null && mVsTest != null) {
            View view = mVsTest.inflate();
            GuluTestViewHolder.init(view).bind(gameReview);
        }
    }

    /**
     * Only the comment list matters here; page and bySelectChanged are ignored, and an empty or
     * null list keeps the section hidden.
     */
    @Override
    public void onGetComments(int page, List<GameComment> comments, boolean bySelectChanged) {
        if (!ListUtils.isEmpty(comments) && mVsComment != null) {
            View view = mVsComment.inflate();
            GameDetailCommentHolder.init(view).bind(comments);
        }
    }

    /**
     * Publisher details are not shown on this page, so this callback does nothing.
     */
    @Override
    public void onGetPublisherInfo(GamePublisherDetail publisherDetail) {

    }

    /**
     * The holder also gets the current game's publisher id, which comes from mGame rather than
     * from the response; page is ignored.
     */
    @Override
    public void onGetPublisherGames(List<Game> gameList, int page) {
        if (!ListUtils.isEmpty(gameList) && mVsPublisherGames != null) {
            View view = mVsPublisherGames.inflate();
            if (gameList.size() > 0){
                PublisherGamesViewHolder.init(getActivity(), view).bind(gameList, mGame.getPublisher().getId());
            }
        }
    }

    /**
     * Related articles are bound together with the game itself.
     */
    @Override
    public void onGetRelateInfo(List<Article> articles) {
        if (!ListUtils.isEmpty(articles) && mVsInformation != null) {
            View view = mVsInformation.inflate();
            RelateArticleViewHolder.init(view).bind(articles, mGame);
        }
    }

    @Override
    public void onGetSimilarGames(List<Game> games) {
        if (!ListUtils.isEmpty(games) && mVsSimilarRcm != null) {
            View view = mVsSimilarRcm.inflate();
            SimilarGameViewHolder.init(view).bind(games);
        }
    }

    /**
     * Unbinding after super.onDestroyView nulls the stub fields, so presenter callbacks that
     * arrive later skip their sections instead of touching a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
