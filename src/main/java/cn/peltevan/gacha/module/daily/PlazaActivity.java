/*
 * Shows a two-column staggered grid of image topics fetched page by page from the topic API, with
 * swipe-to-refresh at the top and load-more at the bottom. loadPage requests 15 topics after a
 * given topic id, or from the start for 0. listSubscriber either replaces the adapter's list and
 * resets EndlessScrollListener for a first page, or appends the new topics and drops duplicate
 * ids. A like tap goes through toggleThumbup, which keeps the tapped Topic and its icon in static
 * fields so thumbSubscriber can update both when the server answers. Coming back from the detail
 * screen with result code 1 swaps the edited topic into the adapter.
 */
package cn.peltevan.gacha.module.daily;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.popup.TopticPopupWindow;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.model.Enum.Order;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.gacha.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlazaActivity extends BaseActivity {

  private static final String TAG = PlazaActivity.class.getSimpleName();
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
  @BindView(R.id.rev_plaza) RecyclerView revPlaza;
  @BindView(R.id.iv_post_topic) ImageView ivPostTopic;

  PlazaAdapter adapter;
  private EndlessScrollListener scrollListener;
  // Whether the page on its way is the first one, which takes the place of the pages shown.
  private boolean firstPage;
  /**
   * Set in onCreate to half the display width and read by the static PlazaAdapter when it builds
   * image URLs, so it must be set before any row binds; a 1080 px wide display gives 540.
   */
  private static int imageWidth;
  /**
   * The topic and like icon of the most recent like tap, read by thumbSubscriber when the answer
   * arrives and cleared in finish.
   */
  private static Topic clickedTopic;
  private static ImageView clickedLikeView;

  private static final int REQUEST_TOPIC_DETAIL = 2;

  /**
   * One observer serves every loadPage call; it reads firstPage only when a result arrives, so it
   * relies on loadPage having set that flag for the request in flight.
   */
  private Observer<ApiResultListModel<Topic>> listSubscriber =
      new Observer<ApiResultListModel<Topic>>() {
        @Override public void onNext(ApiResultListModel<Topic> listModel) {
          handleListResult(listModel);
        }

        @Override public void onCompleted() {
          hideRefreshing();
        }

        // Marking the last page makes the footer show the end text instead of a spinner; a later
        // non-empty first page clears the mark again.
        @Override public void onError(Throwable throwable) {
          hideRefreshing();
          ToastUtils.show(PlazaActivity.this, R.string.net_error_message);
          adapter.setLastPage(true);
          Log.e(TAG, throwable.getMessage(), throwable);
        }

        public void handleListResult(ApiResultListModel<Topic> listModel) {
          final List<Topic> topics = listModel.getData().getItems();
          hideRefreshing();
          // A null or empty page ends the list and leaves the topics already shown in place, even
          // when it was a first-page request.
          if (topics == null || topics.size() == 0) {
            ToastUtils.show(PlazaActivity.this, R.string.list_count_last);
            adapter.setLastPage(true);
            return;
          }
          // A first page replaces the list and resets the scroll listener so the next rise in item
          // count arms load-more again; it also clears a last-page mark left by an earlier empty
          // page or error.
          if (firstPage) {
            scrollListener.reset();
            adapter.setLastPage(false);
            adapter.setTopics(topics);
          } else {
            adapter.appendTopics(topics);
          }
        }
      };

  /**
   * pageToken is the id of the last topic already shown, or 0 for the top of the list.
   * Unsubscribing first drops any load still pending, so an older result cannot arrive after this
   * one and overwrite it.
   */
  private void loadPage(long pageToken) {
    Log.i(TAG, "pageIndex: " + pageToken);
    unsubscribe();
    // Set when the request starts, not when it answers, so the handler knows whether to replace or
    // append.
    firstPage = pageToken == 0;
    subscription = ApiClient.getInstance()
        .getTopicApi()
        .getImagesTopics(pageToken, 15, Order.desc.toString(), YesNo.no.toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(listSubscriber);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_plaza);
    ButterKnife.bind(this);
    initToolbar();
    srlRefresh.setColorSchemeColors(getResources().getColor(R.color.gulu_colorAccent));
    //get image width
    final Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    imageWidth = size.x / 2;    //两列 等于imageView的宽度

    adapter = new PlazaAdapter(this);
    revPlaza.setAdapter(adapter);
    revPlaza.setHasFixedSize(true);
    StaggeredGridLayoutManager sgmManager =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    revPlaza.setLayoutManager(sgmManager);

    // The page counter passed in is not used; the next page is keyed by the id of the last topic
    // now in the adapter.
    scrollListener = new EndlessScrollListener(sgmManager) {
      @Override public void onLoadMore(int currentPage) {
        loadPage(adapter.getLastTopicId());
      }
    };
    revPlaza.addOnScrollListener(scrollListener);
    // Item taps open the detail screen for a result; like taps act only when isAndLogin returns
    // true.
    adapter.setOnItemClickListener(new PlazaAdapter.OnItemClickListener() {
      @Override public void onItemClick(long forumId, long topicId) {
            Intent intent = new Intent(PlazaActivity.this, TopicDetailActivity.class);
            intent.putExtra("forumId", forumId);
            intent.putExtra("topicId", topicId);
            startActivityForResult(intent, REQUEST_TOPIC_DETAIL);
      }

      @Override public void onLikeClick(long forumId, long topicId, boolean isLiked,
          ImageView ivLike,Topic topic) {
            if (isAndLogin()) {
              //点赞
              clickedTopic = topic;
              clickedLikeView = ivLike;
              toggleThumbup(isLiked, forumId, topicId);
            }
      }
    });
    // Posted so the spinner and first load start once the layout has run, rather than during
    // onCreate.
    srlRefresh.post(new Runnable() {
      @Override public void run() {
        srlRefresh.setRefreshing(true);
        loadPage(0);
      }
    });
    // A pull to refresh reloads from the top, which replaces the list through the first-page
    // branch.
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadPage(0);
      }
    });
  }

  /**
   * When Utils.isPublishPoll is true a popup is shown; otherwise PublishActivity opens with
   * "hasExpression" set to true. Either way only after isAndLogin returns true.
   */
  @OnClick(R.id.iv_post_topic) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_post_topic:
        if (isAndLogin()) {
          if (Utils.isPublishPoll()){
            TopticPopupWindow popup = new TopticPopupWindow(this,null);
            popup.setActivity(this);
            popup.show(this);
          }else {
            Intent intent = new Intent();
            intent.setClass(this, PublishActivity.class);
            intent.putExtra("hasExpression", true);
            startActivity(intent);
          }
        }
        break;
    }
  }

  //Function：统计

  @Override public void onResume() {
    super.onResume();
    // Paired with onPageEnd in onPause, so each visible stretch of the page is counted once.
    UmengAnalytics.onPageStart(PageType.pictures, "", null);
  }

  @Override public void onPause() {
    super.onPause();
    UmengAnalytics.onPageEnd(PageType.pictures, "", null);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Only the like request is cancelled here.
    if (thumbSubscription != null) thumbSubscription.unsubscribe();
  }

  // The like's own request, so that a like and a page load don't cancel each other.
  private Subscription thumbSubscription;

  Observer<ApiResultModel<Topic>> thumbSubscriber =
      new Observer<ApiResultModel<Topic>>() {
        @Override public void onNext(ApiResultModel<Topic> listModel) {
          handleThumbupResult(listModel);
        }

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable throwable) {
          ToastUtils.show(PlazaActivity.this, R.string.error_message);
          Log.e(TAG, throwable.toString(), throwable);
        }

        // The state in the server's answer, not the request that was sent, decides both the stored
        // topic's flag and which icon the tapped view shows.
        public void handleThumbupResult(ApiResultModel<Topic> listModel) {

          final Topic theTopic = listModel.getData();
          if (clickedLikeView != null) {
            if (theTopic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
              clickedTopic.setThumbupped(Topic.ThumbuppedEnum.yes);
              clickedLikeView.setImageResource(R.drawable.icon_good_click);
            } else {
              clickedTopic.setThumbupped(Topic.ThumbuppedEnum.no);
              clickedLikeView.setImageResource(R.drawable.icon_good);
            }
          }
        }
      };

  /**
   * A liked topic sends a delete, an unliked one a put; gquanId and questionId carry the forumId
   * and topicId from onLikeClick. Any like request still pending is cancelled first, so only the
   * latest tap's answer reaches thumbSubscriber.
   */
  private void toggleThumbup(boolean isLiked, long gquanId, long questionId) {
    if (isLiked) {
      if (thumbSubscription != null) thumbSubscription.unsubscribe();
      thumbSubscription = ApiClient.getInstance()
          .getTopicApi()
          .userDeleteThumbupped(gquanId, questionId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(thumbSubscriber);
    } else {
      if (thumbSubscription != null) thumbSubscription.unsubscribe();
      thumbSubscription = ApiClient.getInstance()
          .getTopicApi()
          .userPutThumbupped(gquanId, questionId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(thumbSubscriber);
    }
  }

  private void initToolbar() {
    toolbarTitle.setText(R.string.text_daily_recommend_square);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
  }

  private void hideRefreshing() {
    if (srlRefresh != null) srlRefresh.setRefreshing(false);
  }

  /**
   * Calls onLoadMore once the first visible position comes within one screen of the end, and then
   * not again until the item count grows. With 16 items (15 topics plus the footer), 6 children on
   * screen and first visible position 10, 16 - 6 = 10 <= 10 fires a load; loading then stays true
   * until the count passes 16.
   */
  public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int currentPage = 1; // Sets the starting page index
    private StaggeredGridLayoutManager layoutManager;

    public EndlessScrollListener(StaggeredGridLayoutManager layoutManager) {
      this.layoutManager = layoutManager;
    }

    int visibleItemCount;
    int totalItemCount;
    int firstVisiblePosition;

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      visibleItemCount = recyclerView.getChildCount();
      totalItemCount = layoutManager.getItemCount();
      int[] posis = new int[2];
      // The layout manager fills one entry per column, so the array has two slots; only the first
      // column's position is used.
      firstVisiblePosition = layoutManager.findFirstVisibleItemPositions(posis)[0];

      // The count rises only when the new page's topics reach the adapter, so loading stays true
      // for the whole request.
      if (loading) {
        if (totalItemCount > previousTotal) {
          loading = false;
          previousTotal = totalItemCount;
        }
      }

      if (!loading
          && (totalItemCount - visibleItemCount) <= firstVisiblePosition) {
        // End has been reached
        currentPage++;
        onLoadMore(currentPage);
        loading = true;
      }
      // The post button hides while the list scrolls down and shows again on an upward or purely
      // horizontal scroll.
      if (dy > 0) {
        ivPostTopic.setVisibility(View.GONE);
      } else {
        ivPostTopic.setVisibility(View.VISIBLE);
      }
    }
    /**
     * Callback method to be invoked when the list or grid has reached the end of the list. So
     * the app knows its time to load some more items.
     *
     * @param page The incremented page counter
     */
    public abstract void onLoadMore(int page);

    /**
     * Back to the starting state, for a list that begins again from its first page.
     */
    public void reset() {
      previousTotal = 0;
      loading = true;
      currentPage = 1;
    }
  }

  /**
   * The static like fields are cleared so they don't keep this screen's topic and view once it
   * closes.
   */
  @Override public void finish() {
    super.finish();
    overridePendingTransition(-1, -1);
    hideLoadingDialog();
    clickedTopic = null;
    clickedLikeView = null;
  }
  /**
   * Holds the topics plus one footer row after them; view type 0 is a topic card and 1 the footer.
   */
  public static class PlazaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Topic> topics;
    private Context context;
    private boolean isLastPage;

    public void setLastPage(boolean lastPage) {
      isLastPage = lastPage;
      // A full refresh redraws the footer with its new spinner or end-text state.
      this.notifyDataSetChanged();
    }

    private LayoutInflater inflater;
    private int screenWidth;
    private OnItemClickListener itemClickListener;

    @Override public int getItemViewType(int position) {
      // Together with getItemCount this makes exactly one footer, at position topics.size().
      return position >= topics.size() ? 1 : 0;
    }

    public interface OnItemClickListener {
      void onItemClick(long forumId, long topicId);

      void onLikeClick(long forumId, long topicId, boolean isLiked,
          ImageView iv,Topic topic);
    }

    public PlazaAdapter(Context context) {
      this.context = context;
      inflater = LayoutInflater.from(context);
      screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public class PlazaViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.card_topic) CardView cvTopic;
      @BindView(R.id.iv_topic_image) ImageView ivImage;
      @BindView(R.id.tv_pic_count) TextView tvCount;
      @BindView(R.id.rel_like) RelativeLayout relLike;
      @BindView(R.id.iv_like) ImageView ivLike;
      @BindView(R.id.iv_is_gif) ImageView ivGif;
      @BindView(R.id.tv_title) TextView tvTitle;
      @BindView(R.id.tv_forum_name) TextView tvForumName;
      private Topic topic;

      public void setTopic(Topic topic) {
        this.topic = topic;
      }

      /**
       * The card's image height is fixed once per holder, so a recycled holder keeps the same
       * height for every topic it later shows.
       */
      public PlazaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        //ImageView的高度在一定范围内随机设置。
        float mRandom = 1;
        // Math.random() + 1 lies in [1, 2); draws repeat until the factor is between 1.1 and 1.6.
        for (mRandom = (float) (Math.random() + 1); mRandom > 1.6 || mRandom < 1.1; mRandom =
            (float) (Math.random() + 1)) ;
        ViewGroup.LayoutParams params = ivImage.getLayoutParams();
        // With a 1080 px screen and factor 1.25 the height is 1.25 * 1080 * 0.448 = 604.8,
        // truncated to 604.
        params.height = (int) (mRandom * screenWidth * 0.448);
        ivImage.setLayoutParams(params);
        cvTopic.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The listeners read the topic field at click time, so they follow whichever topic was
            // bound last.
            itemClickListener.onItemClick(topic.getForumId(), topic.getTopicId());
          }
        });
        relLike.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            itemClickListener.onLikeClick(topic.getForumId(), topic.getTopicId(),
                topic.getThumbupped() == Topic.ThumbuppedEnum.yes, ivLike,topic);
          }
        });
        tvForumName.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            if (topic.getForum() != null) {
              Intent intent = new Intent(v.getContext(), GquanActivity.class);
              intent.putExtra("forumId", topic.getForumId());
              v.getContext().startActivity(intent);
            }
          }
        });
      }

      public void bindTopic() {
        // Needs a topic with at least one image and a forum. Only the first image is shown, its
        // URL suffixed with "@" and the column width, for example "...jpg@540".
        Media media = topic.getImages().get(0);
        Glide.with(context).load(media.getUrl() + "@" + imageWidth + "").diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
        // The GIF badge depends only on the MIME type containing "gif".
        if (media.getMimeType().contains("gif")) {    //如果是gif图
          ivGif.setVisibility(View.VISIBLE);
        } else {
          ivGif.setVisibility(View.INVISIBLE);
        }
        if (topic.getThumbupped() == Topic.ThumbuppedEnum.yes) {
          ivLike.setImageResource(R.drawable.icon_good_click);
        } else {
          ivLike.setImageResource(R.drawable.icon4_good);
        }
        tvCount.setText(
            context.getString(R.string.gulu_plaza_pic_count, topic.getImages().size()));
        tvForumName.setText(topic.getForum().getName());
        tvTitle.setText(topic.getTitle());
      }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.load_progress) ProgressBar load_progress;
      @BindView(R.id.load_text) TextView load_text;

      public FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return viewType == 1 ? new FooterViewHolder(
          inflater.inflate(R.layout.listview_footer, parent, false))
          : new PlazaViewHolder(inflater.inflate(R.layout.item_plaza, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof PlazaViewHolder) {
        final PlazaViewHolder viewHolder = ((PlazaViewHolder) holder);
        viewHolder.setTopic(topics.get(position));
        viewHolder.bindTopic();
      }
      Log.i(TAG, "isLast: " + isLastPage);
      if (holder instanceof FooterViewHolder) {
        if (isLastPage) {
          Log.i(TAG, "isLast: " + "enter---" + isLastPage);
          ((FooterViewHolder) holder).load_progress.setVisibility(View.GONE);
          ((FooterViewHolder) holder).load_text.setText(R.string.text_nothing);
        } else {
          ((FooterViewHolder) holder).load_progress.setVisibility(View.VISIBLE);
          ((FooterViewHolder) holder).load_text.setText("");
        }
      }
    }

    @Override public int getItemCount() {
      // With no list yet there are no rows at all, so no footer appears before the first page
      // arrives.
      return topics == null ? 0 : topics.size() + 1;
    }

    public long getLastTopicId() {
      // An empty list gives 0, the same token loadPage treats as the top of the list.
      return topics == null || topics.size() == 0 ? 0
          : topics.get(topics.size() - 1).getTopicId();
    }

    /**
     * The first call adopts the passed list itself; later calls add to it and then drop any topic
     * whose id is already present, keeping the earlier copy.
     */
    public void appendTopics(List<Topic> newTopics) {
      if (topics == null) {
        topics = newTopics;
      } else {
        topics.addAll(newTopics);
      }
      topics = removeDuplicates(topics);
      notifyDataSetChanged();
    }

    public void setTopics(List<Topic> topics) {
      if (topics != null) {
        this.topics = topics;
      } else {
        this.topics.clear();
      }
      notifyDataSetChanged();
    }

    /**
     * 更新列表中对应的Topic, 并自动通知数据变化
     * @param topic 要更新的Topic
     */
    public void updateTopic(Topic topic) {
      // Lookup uses Topic.equals through contains and indexOf; the match is replaced at the same
      // index and only that row is redrawn. An unknown topic changes nothing.
      if (topics.contains(topic)) {
        int index = topics.indexOf(topic);
        topics.remove(index);
        topics.add(index, topic);
        notifyItemChanged(index);
      }
    }



    /**
     * Keeps the first topic for each id in order, so ids 5, 4, 4, 3 become 5, 4, 3. The given list
     * is rewritten in place and returned.
     */
    private static List<Topic> removeDuplicates(List<Topic> list) {
      Set<Long> s = new HashSet<>();
      List<Topic> newList = new ArrayList<>();
      for (Topic item : list) {
        if (s.add(item.getTopicId())) {
          newList.add(item);
        }
      }
      list.clear();
      list.addAll(newList);
      return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
      this.itemClickListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      super.onViewAttachedToWindow(holder);
      // Only items laid out by the staggered grid carry the layout params that can span columns.
      if (isStaggeredItem(holder)) {
        setFullSpanIfFooter(holder, holder.getLayoutPosition());
      }
    }

    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
      final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    /**
     * 让底部加载项在瀑布流中占满整行。
     *
     * @param holder the ViewHolder in question.
     * @param position this ViewHolder's position.
     */
    protected void setFullSpanIfFooter(RecyclerView.ViewHolder holder, int position) {
      // Only the footer spans both columns; topic cards keep one column each.
      if (holder instanceof PlazaAdapter.FooterViewHolder) {
        final StaggeredGridLayoutManager.LayoutParams lp =
            (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.setFullSpan(true);
      }
    }

  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    LogUtil.d(
        "---PlazaActiivty onActivityResult requestCode " + requestCode + "  resultCode " + resultCode
            + "  intent is " + data);
    // Only a detail screen that returns result code 1 with a "topic" extra updates the grid; other
    // results leave it as it was.
    if (requestCode == REQUEST_TOPIC_DETAIL) {
      if (resultCode == 1) {
        if (data != null) {
          Topic topic = (Topic) data.getSerializableExtra("topic");
          LogUtil.d("---topic is " + topic);
          if (topic != null) {
            adapter.updateTopic(topic);
          }
        }
      }
    }
  }
}
