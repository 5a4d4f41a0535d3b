/*
 * Shows the comment tab of a game detail page: a rating summary widget, the user's own comment
 * panel, and a list of other comments fetched 20 per page. The game arrives through the fragment
 * arguments set by newInstance. initData rebuilds all three parts, and it runs once the view
 * exists and again on EventBus events for a posted or deleted comment. Those handlers first change
 * the commented flag on mGame, which initData then reads. The page field is shared by the
 * load-more callback, loadComment and its error handler, which together move the list forward one
 * page at a time.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.adapter.GameDetailCommentAdapter;
import cn.peltevan.gacha.module.game.detail.comment.post.PostGameCommentActivity2;
import cn.peltevan.gacha.module.game.detail.viewHolder.ClickLoadMoreHolder;
import cn.peltevan.gacha.module.game.detail.viewHolder.MyGameCommentHolder;
import cn.peltevan.gacha.module.game.event.DeleteGameCommmentEvent;
import cn.peltevan.gacha.module.game.event.GamePreEvent;
import cn.peltevan.gacha.module.game.widget.GameCommentRankWidget;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.impl.GameApiImpl;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameDetailCommentFragment extends BaseFragment {
    /**
     * The same key is used to write the game in newInstance and to read it back in onCreate.
     */
    private static final String KEY_GAME = "mGame";
    @BindView(R.id.ll_comment_rank)
    LinearLayout llCommentRank;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_post)
    TextView btnPost;
    Unbinder unbinder;
    @BindView(R.id.layout_my_comment)
    LinearLayout mLayoutMyComment;
    private GameDetailCommentAdapter adapter;
    private GameCommentRankWidget commentRankWidget;
    private Game mGame;
    private GameComment mMyComment;
    private MyGameCommentHolder mMyCommentHolder;

    /**
     * Page numbers start at 1. Load-more raises this before a request, and a failed request lowers
     * it again.
     */
    private int page = 1;

    public GameDetailCommentFragment() {

    }

    /**
     * The game goes into the arguments Bundle as a Serializable, so it is restored when the system
     * recreates the fragment.
     */
    public static GameDetailCommentFragment newInstance(Game game) {
        GameDetailCommentFragment mFragment = new GameDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME, game);
        mFragment.setArguments(bundle);
        return mFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGame = (Game) getArguments().getSerializable(KEY_GAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_game_detial_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Registration lasts until onDestroy, but the view can be created again before that. The
        // check stops a second register call, which EventBus rejects for an object that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because initData changes views. Any GameComment posted on the
     * default bus triggers it, whatever game it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentSuccess(GameComment comment) {
        mGame.setCommented(true);
        initData();
    }

    @Subscribe
    public void onDeleteComment(DeleteGameCommmentEvent event) {
        mGame.setCommented(false);
        mMyComment = null;
        initData();
    }

    /**
     * Only the preregistration flag of the matching game changes. Nothing is reloaded, so views
     * pick up the new flag on their next bind.
     */
    @Subscribe
    public void onEvent(GamePreEvent event) {
        if ((mGame != null) && (mGame.getId() == event.gameId)) {
            mGame.setPreregisted(event.success);
        }
    }

    /**
     * Every call builds a new adapter, so pages already loaded leave the list and the list reloads
     * from page 1.
     */
    private void initData() {
        if (getView() == null) {
            return;
        }

        loadGameCommentRank();
        loadMyComment();

        // The post button label depends on whether the game is marked as commented, which the two
        // event handlers above change.
        if (mGame.getCommented() == YesNo.yes) {
            btnPost.setText("修改评价");
        } else {
            btnPost.setText("发表评价");
        }
        adapter = new GameDetailCommentAdapter();
        adapter.setOnLoadMoreListener(new ClickLoadMoreHolder.OnLoadingListener() {
            @Override
            public void onLoadingMore() {
                // The page goes up before the request, so onError knows which page failed and can
                // step back.
                page++;
                loadComment();
            }
        });
        recyclerView.setAdapter(adapter);
        // Turning off nested scrolling lets the list scroll along with the enclosing layout
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Resetting to 1 makes onNext replace the new adapter's data rather than append to it.
        page = 1;
        loadComment();

    }

    private void loadMyComment() {
        // The holder from an earlier initData is taken off the bus before it is replaced, so only
        // the current holder rebinds on GameComment events.
        if (mMyCommentHolder != null && EventBus.getDefault().isRegistered(mMyCommentHolder)) {
            EventBus.getDefault().unregister(mMyCommentHolder);
        }
        mMyCommentHolder  = MyGameCommentHolder.init(mLayoutMyComment);
        EventBus.getDefault().register(mMyCommentHolder);
        //加载完整评论
        if(mGame.isCommentedByMe()){
            // Only the API result is cached in mMyComment. The bind call waits for this result, so
            // the panel fills in once the response arrives.
            GameApiImpl.getMyGameComment(mGame.getId())
                    .subscribe(new BaseObserver<GameComment>() {
                        @Override
                        public void onNext(GameComment myComment) {
                            mMyComment = myComment;
                            mMyCommentHolder.bind(myComment,mGame);
                        }
                    });
        }else{
            // A null comment makes the holder show the prompt for posting a first comment.
            mMyCommentHolder.bind(null,mGame);
        }
    }

    private void loadGameCommentRank() {
        if (mGame != null) {
            // A new widget is built on every call, and removeAllViews keeps the container at a
            // single rank view.
            commentRankWidget = GameCommentRankWidget.builder(getActivity())
                    .bind(mGame);
            llCommentRank.removeAllViews();
            llCommentRank.addView(commentRankWidget.getView());
        }
    }


    @OnClick({R.id.btn_post})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_post:
                Statistics.gameDetialCommentClick(mGame.getId() + "", mGame.getTitle());
                // With a cached comment, the editor opens at that comment's status. Without one it
                // opens with code 2, the same code the "is playing" button in MyGameCommentHolder
                // passes.
                if (mMyComment != null) {
                    PostGameCommentActivity2.launch(getContext(), mMyComment.getStatus(), mMyComment, mGame);
                } else {
                    PostGameCommentActivity2.launch(getContext(), 2, null, mGame);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the fragment can outlive its view.
        unbinder.unbind();
        EventBus.getDefault().unregister(mMyCommentHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 and a non-null Intent reloads. Page 1 then
        // replaces the current adapter data.
        if (data != null && requestCode == 1 && resultCode == 1) {
            page = 1;
            loadComment();
        }
    }

    private void loadComment() {
        // Cancels any request still in flight, so a slow response for an older page can't land
        // after a newer one.
        unsubscribe();
        subscription = Network.getGameApi().getGameCommentList(mGame.getId(), page, 20, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<GameComment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading indicator is hidden and a later page number
                        // goes back so it can be requested again. Items already loaded stay.
                        adapter.setmShowLoading(false);
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onNext(ApiResultListModel<GameComment> model) {

                        List<GameComment> data = model.getData().getItems();
                        boolean isLast;
                        // A page with fewer than 20 items, or with no item list, marks the end.
                        // For example, 20 items still allow load-more, while 13 items mark the
                        // last page.
                        if (data == null || data.size() < 20) {
                            isLast = true;
                        } else {
                            isLast = false;
                        }
                        adapter.setIsLast(isLast);
                        if (data != null) {
                            // Page 1 replaces the list and later pages append. A null list changes
                            // only the last-page flag.
                            if (page == 1) {
                                adapter.setData(data);
                            } else {
                                adapter.addData(data);
                            }
                        }
                    }
                });
    }

}
