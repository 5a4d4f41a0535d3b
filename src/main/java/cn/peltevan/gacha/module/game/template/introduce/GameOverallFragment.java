/*
 * Shows the overview page of one game as a column of optional sections. Each section sits in its
 * own ViewStub, which is inflated and bound only when its data is present. The Game comes from the
 * arguments set by newInstance and is kept in mGame, which most show methods pass on to their view
 * holders. onCreate builds an IntroducePresenterImpl with this fragment as its view. onViewCreated
 * then draws the preview and intro straight from mGame and asks the presenter, by game id, for
 * comments, related articles, similar games, generalize data, faq, custom data and questions.
 * ButterKnife binds the views in onCreateView, and onDestroyView unbinds them.
 */
package cn.peltevan.gacha.module.game.template.introduce;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Article;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.overall.GeneralizeModel;
import cn.peltevan.gacha.api.model.game.template.overall.LikeModel;
import cn.peltevan.gacha.api.model.game.template.overall.UrgeModel;
import cn.peltevan.gacha.api.model.game.template.qa.GameQuestion;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameDescHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.GameDetailCommentHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.RelateArticleViewHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.SimilarGameViewHolder;
import cn.peltevan.gacha.module.game.template.introduce.viewholder.faq.LikeViewHolder;
import cn.peltevan.gacha.module.game.template.introduce.viewholder.faq.UrgeViewHolder;
import cn.peltevan.gacha.module.game.template.introduce.viewholder.generalize.GeneralizeViewHolder;
import cn.peltevan.gacha.module.game.template.introduce.viewholder.preview.GamePreviewViewHolderNew;
import cn.peltevan.gacha.module.game.template.introduce.viewholder.question.QuestionsViewHolder;
import cn.peltevan.gacha.module.game.template.presenter.IntroducePresenterImpl;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.CustomDataViewHolder;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataItemModel;
import cn.peltevan.gacha.module.game.template.strategy.viewmodel.model.CustomDataModel;

import java.util.List;

/**
 * 游戏模板一 -- 游戏概览
 */

public class GameOverallFragment extends Fragment implements GameTemplateFlow.GameTemplateView {
    /**
     * Argument key for the serialized Game; onViewCreated reads it back with the literal "game",
     * so the two must stay equal.
     */
    private static final String KEY_GAME = "game";

    /**
     * Each ViewStub below holds the place of one section; a stub can be inflated only once, after
     * which it leaves its parent, so each section may be inflated at most once per view.
     */
    @BindView(R.id.vs_game_generalize)
    ViewStub mVsGengralize;
    @BindView(R.id.vs_desc)
    ViewStub mVsDesc;
    @BindView(R.id.vs_game_likes)
    ViewStub mVsGameLike;
    @BindView(R.id.vs_game_urge)
    ViewStub mVsGameUrge;
    @BindView(R.id.vs_preview)
    ViewStub mVsPreview;
    /**
     * Unlike the others this is a plain LinearLayout, not a stub, and it is handed whole to
     * CustomDataViewHolder.init.
     */
    @BindView(R.id.ll_custom_layout)
    LinearLayout mLlCustomLayout;
    @BindView(R.id.vs_comment)
    ViewStub mVsComment;
    @BindView(R.id.vs_game_euqstions)
    ViewStub mVsQuestions;
    @BindView(R.id.vs_information)
    ViewStub mVsInformation;
    @BindView(R.id.vs_similar_rcm)
    ViewStub mVsSimilarRcm;
    /**
     * Set in onCreateView and unbound in onDestroyView, which nulls every bound field; the null
     * checks in the show methods skip a section once its field is cleared.
     */
    Unbinder unbinder;
    /**
     * Created in onCreate, which runs before onCreateView and onViewCreated, so it exists when the
     * load calls are made.
     */
    GameTemplateFlow.GameTemplateIntroducePresenter mGameTemplateIntroducePresenter;
    /**
     * Read from the arguments in onViewCreated; it must be set before any show method runs, since
     * they read this field.
     */
    private Game mGame;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGameTemplateIntroducePresenter = new IntroducePresenterImpl(this);
    }

    /**
     * Sets the arguments that onViewCreated reads and casts; putSerializable keeps the Game in the
     * Bundle, so it comes back when the fragment is recreated.
     */
    public static GameOverallFragment newInstance(Game game){
        GameOverallFragment fragment = new GameOverallFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME,game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_game_template, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Assigned before showGameReview and showIntro, which read mGame rather than their
        // parameter.
        mGame = (Game) getArguments().getSerializable("game");
        showGameReview(mGame);
        showIntro(mGame);
        // Without a template, two recommended comments are requested
        int count;
        // Otherwise the template's recommendedCount decides; for example, a template with
        // recommendedCount 5 requests five comments.
        if(mGame.getTemplate() != null){
            count = mGame.getTemplate().recommendedCount;
        }
        else{
            count = 2;
        }

        // Each section keeps its fixed place in the layout, because an inflated stub takes the
        // stub's position, so the order of these requests does not set the order on screen.
        mGameTemplateIntroducePresenter.loadComments(mGame.getId(),count);
        mGameTemplateIntroducePresenter.loadGameRelateInfo(mGame.getId(),mGame);

        mGameTemplateIntroducePresenter.loadGameSimilarGame(mGame.getId());
        mGameTemplateIntroducePresenter.loadGameGeneralizeData(mGame.getId());
        mGameTemplateIntroducePresenter.loadGamefaq(mGame.getId());
        mGameTemplateIntroducePresenter.loadCustomData(mGame.getId());
        mGameTemplateIntroducePresenter.loadGameQuestions(mGame.getId());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound view fields, so later show calls that check their stub for null do
        // nothing.
        unbinder.unbind();
    }

    @Override
    public void showGeneralize(List<GeneralizeModel> generalizeBeans) {
        // An empty list leaves the stub uninflated, so the generalize section takes no space.
        if(!ListUtils.isEmpty(generalizeBeans) && mVsGengralize != null){
            View view = mVsGengralize.inflate();
            GeneralizeViewHolder.init(getContext(), view, mGame).bind(generalizeBeans);
        }
    }

    @Override
    public void showIntro(Game game) {
        // The section appears when either the brief or the description has text; an empty brief
        // with a non-empty description still shows it. This reads mGame, not the game argument.
        boolean hasIntro = !TextUtils.isEmpty(mGame.getBrief()) || !TextUtils.isEmpty(mGame.getDescription());
        if(hasIntro && mVsDesc != null){
             View view = mVsDesc.inflate();
             GameDescHolder.init(view).bind(mGame);
        }

    }

    @Override
    public void showLike(LikeModel likeBean) {
        // A null model leaves the like section hidden; showUrge follows the same rule.
        if(likeBean != null && mVsGameLike != null){
            View view = mVsGameLike.inflate();
            LikeViewHolder.init(getContext(), view).bind(likeBean,mGame);
        }
    }

    @Override
    public void showUrge(UrgeModel urgeBean) {
        if(urgeBean != null && mVsGameUrge != null){
            View view = mVsGameUrge.inflate();
            UrgeViewHolder.init(getContext(), view).bind(urgeBean,mGame);
        }
    }

    @Override
    public void showGameReview(Game game) {
        // Videos or screenshots, either one non-empty, is enough to show the preview. It is called
        // from onViewCreated, while mVsPreview is still bound.
        boolean hasPreview = !ListUtils.isEmpty(mGame.getVideos())|| !ListUtils.isEmpty(mGame.getScreenshots());
        if(hasPreview){
            View view = mVsPreview.inflate();
            GamePreviewViewHolderNew.init(view).bind(mGame);
        }
    }

    @Override
    public void showCustomData(List<CustomDataModel<CustomDataItemModel>> customData) {
        // Nothing is inflated here; the whole list, the container and mGame go to
        // CustomDataViewHolder.init.
        if(!ListUtils.isEmpty(customData) && mLlCustomLayout != null){
            CustomDataViewHolder.init(getContext(), mLlCustomLayout, customData, mGame);
        }
    }

    @Override
    public void showComments(List<GameComment> comments) {
        if(!ListUtils.isEmpty(comments) && mVsComment != null){
            View view = mVsComment.inflate();
            GameDetailCommentHolder.init(view).bind(comments, mGame);
        }
    }

    @Override
    public void showQuestions(List<GameQuestion> questions) {
        if(!ListUtils.isEmpty(questions) && mVsQuestions != null){
            View view = mVsQuestions.inflate();
            // Questions are bound without the game.
            QuestionsViewHolder.init(view).bind(questions);
        }
    }

    @Override
    public void showInformation(List<Article> articles,Game game) {
        if(!ListUtils.isEmpty(articles)&&mVsInformation !=null){
            View view = mVsInformation.inflate();
            // Binds mGame rather than the game argument.
            RelateArticleViewHolder.init(view).bind(articles,mGame);
        }
    }

    @Override
    public void showSimilarGame(List<Game> games) {
        if(!ListUtils.isEmpty(games) && mVsSimilarRcm!=null){
            View view = mVsSimilarRcm.inflate();
            // Similar games are bound without the current game.
            SimilarGameViewHolder.init(view).bind(games);
        }
    }
}
