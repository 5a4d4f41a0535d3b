/*
 * Shows a game's forum topics in a RecyclerView inside a standalone inflated view, with a button
 * to open the full forum. builder inflates and binds the views, and bind stores the query
 * settings, sets up the adapter and loads the first page. Each load replaces any request still in
 * flight, and the results append to the adapter. When pull-up loading is on, scrolling to the last
 * row loads the next page, and refresh clears the list and loads again.
 */
package cn.peltevan.gacha.module.game.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameForumWidget {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.fl_look_all)
  LinearLayout llLookAll;
  private Game mGame;
  /**
   * Inner class, so its row limit reads this widget's limit and pullUpLoad fields.
   */
  private HisTopticAdaper hisTopticAdaper;
  private View view;
  private long forumId;
  /**
   * The page size for each request, used to tell a short last page and to cap the rows shown when
   * pull-up loading is off.
   */
  private int limit;
  /**
   * True queries featured topics and opens forumId on the look-all tap, while false queries all
   * topics with the adapter's since id.
   */
  private boolean isBest;
  private Activity mActivity;
  private Subscription subscription;
  private boolean isLoadingMore = false;
  private boolean pullUpLoad;

  public View getView() {
    return view;
  }

  public static GameForumWidget builder(Activity activity) {
    GameForumWidget gameForumWidget = new GameForumWidget();
    gameForumWidget.mActivity = activity;
    gameForumWidget.view = LayoutInflater.from(activity).inflate(R.layout.widget_game_forum, null);
    ButterKnife.bind(gameForumWidget, gameForumWidget.view);
    return gameForumWidget;
  }

  /**
   * setComplainList reads pullUpLoad, so the fields must be stored before it runs and before
   * loadData.
   */
  public GameForumWidget bind(long forumId, int limit, boolean isBest, Game game,boolean pullUpLoad) {
    this.forumId = forumId;
    this.limit = limit;
    this.isBest = isBest;
    this.mGame = game;
    this.pullUpLoad = pullUpLoad;
    setComplainList();
    loadData();
    return this;
  }

  @OnClick({R.id.fl_look_all})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.fl_look_all:
        // mGame must be non-null here, since it is dereferenced before the launch.
        Statistics.gameEnterGquanClick(mGame.getId().toString(), mGame.getTitle());
        if (isBest) {
          GquanActivity.launch(mActivity, forumId);
        } else {
          GquanActivity.launch(mActivity, 69L);
        }
        break;
    }

  }

  private void setComplainList() {
    hisTopticAdaper = new HisTopticAdaper(mActivity);

    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(hisTopticAdaper);

    hisTopticAdaper.setActivity(mActivity);
    hisTopticAdaper.setMyTopic(true);

    // Lets the enclosing scroll parent do the scrolling, which this list needs when it sits inside
    // another scrolling view.
    recyclerView.setNestedScrollingEnabled(false);

    hisTopticAdaper.setOnClickFunc(topic -> {
      Intent intent = new Intent(mActivity, TopicDetailActivity.class);
      intent.putExtra("topic", topic);
      // Started for a result with request code 1, so the hosting Activity gets the reply in its
      // own onActivityResult.
      mActivity.startActivityForResult(intent, 1);
      return null;
    });
    if (pullUpLoad) {
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
          // Only downward scrolls count. isLoadingMore blocks repeat loads until onNext clears it.
          // After an error it stays set, so scrolling loads nothing more.
          if (dy > 0) {
            int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
            if (!isLoadingMore) {
              // Loads when the last row is visible; with 10 rows shown, position 9 plus 1 equals
              // the count.
              if (lastVisiblePosition + 1 == hisTopticAdaper.getItemCount()) {
                isLoadingMore = true;
                loadData();
              } else {
                isLoadingMore = false;
              }
            }
          }
        }
      });
    }
  }

  /**
   * Clears the rows before loading so the fresh page is not appended to the old one.
   */
  public void refresh() {
    hisTopticAdaper.cleanData();
    loadData();
  }

  /**
   * Cancels any earlier request first, so only the latest one can deliver rows to the adapter.
   */
  private void loadData() {
    Observer<ApiResultList<Topic>> observer = new Observer<ApiResultList<Topic>>() {
      @Override public void onCompleted() {
        unsubscribe();
      }

      @Override
      public void onError(Throwable e) {
        unsubscribe();
        NewToast.show(ErrorHandler.getErrorMessage(e), false);
        // Marks the list as ended so no further load is offered after a failure.
        hisTopticAdaper.setIsLast(true);
      }

      @Override public void onNext(ApiResultList<Topic> gameCommentApiResultListModel) {
        List<Topic> result = gameCommentApiResultListModel.getData().getItems();
        // A page shorter than limit ends the list; with limit 10, a page of 7 sets isLast, while a
        // full page of 10 does not.
        hisTopticAdaper.setIsLast(result == null || result.size() < limit);
        hisTopticAdaper.addData(result);
        isLoadingMore=false;
        // The look-all button depends on this page alone: 5 or more topics show it, fewer or null
        // hide it.
        if (result != null && result.size() >= 5) {
          llLookAll.setVisibility(View.VISIBLE);
        } else {
          llLookAll.setVisibility(View.GONE);
        }
      }
    };
    unsubscribe();
    if (isBest) {//精选专区
      // The featured query always passes a since id of 0.
      subscription = ApiService.getApi(QuanziApi.class).getTopicsByForumId(forumId, null, limit, Order.desc, YesNo.yes, 0L, YesNo.no)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    } else {//全部专区
      subscription = ApiService.getApi(QuanziApi.class).getTopicsByForumId(forumId, null, limit, Order.desc, YesNo.no, hisTopticAdaper.getSinceId(), YesNo.no)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    }
  }


  /**
   * Always uses a single view type and, without pull-up loading, never reports more than limit rows.
   * For example, with limit 3 and five items loaded, three rows show.
   */
  public class HisTopticAdaper extends TopicFeedAdapter {
    public HisTopticAdaper(Activity activity) {
      super(activity);
    }

    @Override public int getItemViewType(int position) {
      return 0;
    }

    @Override public int getItemCount() {
      int size = 0;
      if (data != null) {
        size = data.size();
        if (!pullUpLoad && size > limit) {
          size = limit;
        }
      }
      return size;
    }
  }

  /**
   * Public so the host can cancel a pending request when it is torn down; calling it with nothing
   * pending or already cancelled does nothing.
   */
  public void unsubscribe() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }


}
