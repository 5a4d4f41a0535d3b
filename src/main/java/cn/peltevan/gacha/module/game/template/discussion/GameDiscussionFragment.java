/*
 * Game discussion list. It reads the game from its arguments. It asks the presenter for the first
 * page of topics, or for later pages filtered by the current classify type, and shows the results
 * through the base recycler fragment. After each load it finds a classify row among the fully
 * visible items and hooks its clicks, which switch the type and reload from page 1. A TopicEvent
 * on the event bus also reloads the first page.
 */
package cn.peltevan.gacha.module.game.template.discussion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.common.util.event.TopicEvent;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.model.TopicClassifyItemModel;
import cn.peltevan.gacha.module.game.template.discussion.viewholder.view.TopicClassifyView;
import cn.peltevan.gacha.module.game.template.presenter.GameDiscussionPresenterImpl;
import cn.peltevan.gacha.module.login.LoginActivity;

import com.peltevan.gulutool.fragment.BaseAdaptiveRecyclerViewFragment;
import com.peltevan.gulutool.widget.list.BaseRecyclerModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GameDiscussionFragment extends BaseAdaptiveRecyclerViewFragment implements GameDiscussionFlow.GameDiscussionView {
    private GameDiscussionPresenterImpl mGameDiscussionPresenterImpl;
    private Game mGame;
    private static final String KEY_GAME = "game";
    /**
     * Current classify type id, passed to the presenter as orderByMode. It starts at "0" and is
     * replaced by the id of a clicked classify item.
     */
    private String mCurrentDataType = "0";

    public static GameDiscussionFragment newInstance(Game game) {
        GameDiscussionFragment fragment = new GameDiscussionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GAME, game);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initDataGetter() {
        mGameDiscussionPresenterImpl = new GameDiscussionPresenterImpl(this);
        // loadData and getForumId rely on both fields set here.
        mGame = (Game) getArguments().getSerializable(KEY_GAME);
    }

    @Override
    public void initShow() {
    }

    @Override
    public void loadData(int page, int num, String lastId) {
        // Page 1 or below reloads through loadDiscussionTopics, which takes only the type. Later
        // pages fetch topics of the current type with page and count.
        if (page <= 1) {
            mGameDiscussionPresenterImpl.loadDiscussionTopics(mCurrentDataType);
        } else {
            mGameDiscussionPresenterImpl.loadTypeTopics(page, num, mCurrentDataType);
        }
    }

    @Override
    public long getForumId() {
        Long forumId = mGame.getForumId();
        // A game without a forum yields 0 instead of unboxing null.
        return forumId == null ? 0L : forumId;
    }

    @Override
    public void showList(List<BaseRecyclerModel> data) {
        // Both callbacks hand the data to the base fragment for the current page. They then search
        // for the classify row again, so the listener sits on the view now shown.
        onDataLoaded(data,getPage());
        initTopicTypeChangeView();
    }

    @Override
    public void refreshData(List<BaseRecyclerModel> data) {
        onDataLoaded(data,getPage());
        initTopicTypeChangeView();
    }

    private void initOnTabChangeListener(TopicClassifyView view, int position) {
        view.setOnClassifyClickListener(new TopicClassifyView.OnClassifyClickListener() {
            @Override
            public void onClick(TopicClassifyItemModel itemModel) {
                // Example: clicking an item with id "2" sets the type to "2" and resets to page 1.
                // loadData then calls loadDiscussionTopics("2"), and the classify row at its
                // position is rebound.
                mCurrentDataType = itemModel.id;
                setPage(1);
                loadData(getPage(),getCount(),"0");
                mBaseRecyclerAdapter.notifyItemChanged(position);
            }
        });
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration spans attach to detach, so TopicEvent reloads happen only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(TopicEvent event) {
        // Page 1 routes to loadDiscussionTopics, so the 20 and null are not used on this path and
        // the current type is kept.
        loadData(1, 20, null);
    }

    // mRv 扩展为监听修改分类
    private void initTopicTypeChangeView() {
        // 在完全可见的项中找到社区分类时设置分类监听
        mRv.post(new Runnable() {
            @Override
            public void run() {
                // Posting runs this scan later on the main thread rather than inside the data
                // callback.
                RecyclerView.LayoutManager _lm = mRv.getLayoutManager();
                if (_lm instanceof LinearLayoutManager) {
                    LinearLayoutManager lm = (LinearLayoutManager) _lm;
                    int firstVisibelViewAdapterPosition = lm.findFirstCompletelyVisibleItemPosition();
                    int lastVisibelViewAdapterPosition = lm.findLastCompletelyVisibleItemPosition();
                    // Only the first classify row found in the fully visible range is hooked. If
                    // that row is partly scrolled off, no listener is set on this pass.
                    for (int i = firstVisibelViewAdapterPosition; i <= lastVisibelViewAdapterPosition; i++) {
                        View v = lm.findViewByPosition(i);
                        if (v instanceof TopicClassifyView) {
                            initOnTabChangeListener((TopicClassifyView) v, i);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * 是否登录
     */
    public boolean isAndLogin() {
        boolean isLogin = true;
        // When not logged in, it starts the login screen and returns false, and the caller should
        // stop. It uses getContext, so the fragment must be attached.
        if (!UserUtils.isLogin(getContext().getApplicationContext())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            getContext().startActivity(intent);
            return isLogin = false;
        } else {
            return isLogin;
        }
    }
}
