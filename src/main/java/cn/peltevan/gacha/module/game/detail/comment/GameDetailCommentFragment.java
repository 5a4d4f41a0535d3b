/*
 * Shows a game's comments as one MultipleAdapter list built in a fixed order. The list holds the
 * game item, the user's own comment if there is one, the bar marker, and then either the empty
 * marker or pages of 15 comments. initData asks MyGameCommentPresenter for the user's comment.
 * Either callback then continues into doAfterGetMyComment, which requests the first page, and
 * later pages come from doLoadMore. EventBus events for posting or deleting rebuild the whole
 * list, while sort and filter events reload page 1 with the stored settings.
 */
package cn.peltevan.gacha.module.game.detail.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.BasePagerFragment;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.MyCommentHolder;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.event.GameCommentFilterEvent;
import cn.peltevan.gacha.module.game.detail.comment.commentpager.event.GameCommentSortEvent;
import cn.peltevan.gacha.module.game.detail.comment.event.ClickToModifyMyCommentEvent;
import cn.peltevan.gacha.module.game.detail.comment.postcomment.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.detail.presenter.GameCommentsPresenter;
import cn.peltevan.gacha.module.game.detail.presenter.MyGameCommentPresenter;
import cn.peltevan.gacha.module.game.event.DeleteGameCommmentEvent;
import cn.peltevan.gacha.module.game.event.GamePreEvent;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameDetailCommentFragment extends BasePagerFragment
        implements LoadMoreRecyclerView.LoadMoreListener,
        MyGameCommentPresenter.MyGameCommentView, GameCommentsPresenter.GameCommentsView {

    private static final String KEY_GAME = "game";

    public Set<Integer> expandedIndex = new HashSet<>();

    @BindView(R.id.rv)
    LoadMoreRecyclerView mRv;
    Unbinder unbinder;
    private GameCommentPageHolderCreater mCreater;
    private MultipleAdapter mAdapter;
    private MyGameCommentPresenter mMyCmtPresenter;
    private GameCommentsPresenter mCommentsPresenter;
    private Game mGame;
    private GameComment mMyComment;
    /**
     * The first page request passes sort 1 and a null rating, the same as these starting values.
     */
    private int mSort = 1;
    private Integer mRating;

    public static GameDetailCommentFragment newInstance(Game game){
        GameDetailCommentFragment fragment = new GameDetailCommentFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME,game);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance always puts the game in the arguments; later methods read mGame without
            // a null check.
            mGame = (Game) getArguments().getSerializable(KEY_GAME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_comment2, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView. Because onModifyEvent is
        // sticky, it receives the latest posted ClickToModifyMyCommentEvent as soon as the
        // fragment registers.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter must be attached before initData, because initData starts adding items to
        // it.
        mRv.setLoadMoreListener(this);
        mCreater = new GameCommentPageHolderCreater();
        mAdapter = new MultipleAdapter(mCreater);
        mAdapter.setHasFoot(true);
        mRv.setAdapter(mAdapter);
        initData();
    }

    private void initData() {
        //加入游戏信息
        mAdapter.addItem(mGame);
        // Resets paging so that after a rebuild, load-more asks for page 2 again.
        mLoadedPage = 1;
        if(mMyCmtPresenter == null){
            mMyCmtPresenter = new MyGameCommentPresenter(this);
        }
        mMyCmtPresenter.getMyComment(mGame.getId());
    }

    @Override
    public void onGetMyComment(GameComment comment) {

        if (comment != null) {//已评论
            comment.setGame(mGame);
            // This becomes index 1, which the creator renders as TYPE_MY_COMMENT and
            // clearOldComments keeps.
            mAdapter.addItem(comment);
        }
        mMyComment = comment;

        // Success and failure both continue here, so the bar and comments load even when the
        // own-comment fetch fails.
        doAfterGetMyComment();

    }

    @Override
    public void onGetMyCommentFail(Throwable e) {
        doAfterGetMyComment();
    }

    private void doAfterGetMyComment() {
        // Adds Integer 3, which becomes the comment bar row.
        mAdapter.addItem(GameCommentPageHolderCreater.TYPE_COMMENT_BAR);
        //游戏没有评论
        if (mGame.getStats().getComments() == 0) {
            mAdapter.addItem(GameCommentPageHolderCreater.EMPTY);
            //不能加载更多
            mAdapter.setHasFoot(false);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.setHasFoot(true);
            if(mCommentsPresenter == null){
                mCommentsPresenter = new GameCommentsPresenter(this);
            }
            // Requests page 1 of size 15 with no rating filter and sort 1. bySelectChanged is
            // false, so the results are appended after the bar.
            mCommentsPresenter.getGameComments(mGame.getId(), 1, 15, null, 1,false);
        }
    }

    @Override
    public void doLoadMore() {
        if(mGame.getStats().getComments() != 0  && mCommentsPresenter != null){
            // The pre-increment both stores and requests the next page: with mLoadedPage at 1,
            // this asks for page 2 and leaves mLoadedPage at 2.
            mCommentsPresenter.getGameComments(mGame.getId(),++mLoadedPage,15, mRating, mSort,false);
        }
    }

    private int mLoadedPage = 1;
    @Override
    public void onGetComments(int page, List<GameComment> comments, boolean bySelectChanged) {

        // After a sort or filter change, old comments are removed before the new page is added. An
        // empty page goes through the direct-list path and adds nothing; a normal page is appended
        // through addDatasAndNotify.
        if (bySelectChanged || ListUtils.isEmpty(comments)) {
            List datas = mAdapter.getDatas();
            if (datas != null) {
                if (bySelectChanged) {
                    clearOldComments(datas);
                }
                datas.addAll(comments);
                mAdapter.notifyDataSetChanged();
            }
        }else {
            mAdapter.addDatasAndNotify(comments);
        }

        mRv.finishLoadMore();

        // A page shorter than 15 is treated as the last one. For example, 7 items turn off the
        // loading footer and mark all loaded, while exactly 15 allows another load.
        if (comments.size() < 15) {//最后一页

            mAdapter.setFootLoading(false);
            mRv.hasLoadedAll(true);
        } else {//不是最后一页
            mRv.hasLoadedAll(false);
            mAdapter.setFootLoading(true);
        }
    }

    //清除旧数据
    private void clearOldComments(List datas) {
        Iterator iterator = datas.iterator();
        while (iterator.hasNext()){
            Object item = iterator.next();
            if(item instanceof GameComment ){
                // The game row and the markers are not GameComment items and so stay. The own
                // comment sits at index 1 behind the game row and is never removed, so it stays at
                // index 1 while later items go. indexOf matches by equals and returns the first
                // match.
                if(datas.indexOf(item) != 1){//不是我的评论
                    iterator.remove();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccess(GameComment comment){
        // Raising the count from 0 to 1 makes the rebuild request comments instead of showing the
        // empty marker. The whole list is then rebuilt from the game item.
        mGame.setCommented(true);
        if(mGame.getStats().getComments() == 0){
            mGame.getStats().setComments(1L);
        }
        mAdapter.clearAndNotify();
        initData();
    }

    @Subscribe
    public void onDeleteComment(DeleteGameCommmentEvent event) {
        mGame.setCommented(false);
        // This mirrors onCommentSuccess: a count of 1 drops to 0, so the rebuild shows the empty
        // marker.
        if(mGame.getStats().getComments() == 1){
            mGame.getStats().setComments(0L);
        }
        mAdapter.clearAndNotify();
        initData();
    }

    @Subscribe(sticky = true)
    public void onModifyEvent(ClickToModifyMyCommentEvent event) {
        if(mMyComment != null){
            // Does nothing until an own comment has been loaded.
            PostGameCommentActivity2.launch(getContext(), mMyComment.getGameId());
        }
    }

    @Subscribe
    public void onEvent(GamePreEvent event) {
        if (mGame != null && event.gameId == mGame.getId()) {
            mGame.setPreregisted(event.success);
        }
    }

    //游戏评论排序变化
    @Subscribe
    public void onGameSortEvent(GameCommentSortEvent event){
        // reloadComments passes bySelectChanged true, so onGetComments clears the old comments
        // before adding the new page.
        mSort = event.sort;
        reloadComments();
    }

    //游戏评论过滤
    @Subscribe
    public void onGameFilterEvent(GameCommentFilterEvent event){
        mRating = event.rating;
        reloadComments();
    }

    /**
     * Loads page 1 again with the chosen sort and rating.
     */
    private void reloadComments() {
        // Resetting the page means the next doLoadMore asks for page 2 under the new sort and
        // filter.
        mLoadedPage = 1;
        if(mCommentsPresenter == null){
            mCommentsPresenter = new GameCommentsPresenter(this);
        }
        mCommentsPresenter.getGameComments(mGame.getId(), 1, 15, mRating, mSort,true);
    }

    @Override
    protected void onFirstSelect() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        // The own-comment holder is also unregistered from EventBus, but only if the creator built
        // one.
        MyCommentHolder myCommentHolder = mCreater.getMyCommentHolder();
        if(myCommentHolder != null){
            EventBus.getDefault().unregister(myCommentHolder);
        }
    }

    /**
     * Returns null when onGetMyComment reported no comment; after a failed fetch it keeps its
     * previous value.
     */
    public GameComment getMyComment(){
        return mMyComment;
    }
}
