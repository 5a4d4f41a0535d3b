/*
 * Shows a paged list of likes the user's topics have received, fetching 20 at a time from the user
 * API and appending each page to the inner adapter. onCreateView wires up the list and adds a
 * scroll listener that asks for the next page when the last row comes into view during a downward
 * scroll. It then starts the first load and zeroes the unread-likes count both locally and on the
 * server. loadData builds each request from the adapter's since id. The isLoadingMore flag, shared
 * by the listener and the request callbacks, stops the listener from starting another request
 * while one is pending. Tapping a row opens its topic, and tapping its tag opens the topic's
 * forum.
 */
package cn.peltevan.gacha.module.self.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.helper.ForumNameFillHelper;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PassiveThumbupsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stops the scroll listener from starting another page request. It is set just before loadData
     * and cleared when a page arrives in onNext or the request fails in onError.
     */
    private boolean isLoadingMore;
    /**
     * Created in onCreateView; the scroll listener and the request callbacks both read it, so it
     * must exist before loadData runs.
     */
    MyPassiveThumbupsAdaper myPassiveThumbupsAdaper;


    public PassiveThumbupsFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so the analytics visit for this page covers the time
        // the fragment is resumed.
        Statistics.enterPage(PageType.notificationsLikes, "消息通知-被赞", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.notificationsLikes, "消息通知-被赞", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_recyclerview, container, false);
        ButterKnife.bind(this, view);
        myPassiveThumbupsAdaper = new MyPassiveThumbupsAdaper();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myPassiveThumbupsAdaper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls, where dy is positive, can start a page load; an upward
                // scroll or a dy of 0 never does.
                if (dy > 0) {
                    final int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    if (!isLoadingMore) {
                        // Fires when the last visible position is the final adapter position; for
                        // example, with 21 items and position 20 visible, 20 + 1 == 21. The flag
                        // is set before loadData, so further scroll events during the request are
                        // ignored.
                        if (lastVisibleItemPosition + 1 == myPassiveThumbupsAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();

                        } else {
                            isLoadingMore = false;
                        }
                    }

                }

            }
        });

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        loadData();
        // 清空

        if (UserUtils.getmRemind() != null) {
            if (UserUtils.getmRemind().getThumbups() > 0) {
                PatchRemind patchRemind = new PatchRemind();
                patchRemind.setType(PatchRemind.RemindType.thumbups);
                UserUtils.getmRemind().setThumbups(0L);
                new PlatformImpl().resetRemind(patchRemind, null);
            }
        }
        return view;
    }

    private void loadData() {
        // Drops any previous request before starting a new one, so an older page cannot arrive
        // after a newer one.
        unsubscribe();
        // Requests up to 20 items after the adapter's since id, which is 0 while the list is
        // empty. The call runs on the io scheduler and its callbacks on the main thread, where the
        // adapter and the views may be touched.
        subscription = ApiService.getApi(UserApi.class)
                .getThumbups(20, myPassiveThumbupsAdaper.getSinceId())
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<TopicThumbup>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error and clears the flag, so the next downward scroll to the
                        // end retries with the same since id.
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                        isLoadingMore = false;
                    }

                    @Override
                    public void onNext(ApiResultList<TopicThumbup> giftApiResultListModel) {
                        List<TopicThumbup> result = giftApiResultListModel.getData().getItems();
                        // A page shorter than 20, or a null item list, marks the list as at its
                        // end; for example, 7 items means no further page is expected.
                        myPassiveThumbupsAdaper.setIsLast(result == null || result.size() < 20);
                        myPassiveThumbupsAdaper.addData(result);
                        isLoadingMore = false;
                        // With nothing loaded, the list shows the empty drawable as its
                        // background; otherwise the background is plain white.
                        if (myPassiveThumbupsAdaper.isEmpty()) {
                            recyclerView.setBackgroundResource(R.drawable.empty);
                        } else {
                            recyclerView.setBackgroundResource(R.color.white);
                        }

                    }
                });

    }


    /**
     * List adapter whose data holds the loaded likes in arrival order; the id of its last item
     * drives paging.
     */
    public class MyPassiveThumbupsAdaper extends BaseRecyclerViewAdapter<TopicThumbup> {
        ForumNameFillHelper forumNameFillHelper = new ForumNameFillHelper(getActivity());

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // View type 0 is a like row; any other type is left to the base adapter.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_my_comment_item_n, parent, false);
                holder = new ViewHolder(view);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public long getSinceId() {
            // The next page starts after the last loaded like: if the last item has id 531, the
            // next request passes 531, and with no data it passes 0 for the first page.
            return data != null && data.size() != 0 ? data.get(data.size() - 1).getTopicThumbupId() : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            try {

                // The base class binds first; the code below then fills only holders of this
                // adapter's own row type.
                super.onBindViewHolder(holder, position);
                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    TopicThumbup topicThumbup = data.get(position);


                    // The header text joins the like's relative creation time with the
                    // text_thumped_you_topic string.
                    UserHeader userHeader = new UserHeader(viewHolder.itemView, topicThumbup.getUser(), TimeUtil.getSmartDate(topicThumbup.getCreatedAt()) + getResources().getString(R.string.text_thumped_you_topic), YesNo.no);


                    Topic topic = topicThumbup == null ? null : topicThumbup.getTopic();
                    // Stored on every bind because holders are recycled; the click handlers read
                    // this field at tap time, not the item the holder was created with.
                    viewHolder.setTopicThumbup(topicThumbup);
                    if (topic != null) {
                        viewHolder.textTopicDesc.setVisibility(View.VISIBLE);
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("原贴:").append(topic.getTitle());
                        viewHolder.textTopicDesc.setText(stringBuffer.toString());

                        forumNameFillHelper.fillFourmName(viewHolder.tvPassivecommentTag, topic.getForum());
                    } else {
                        // A like whose topic is missing shows the deleted-topic text and an empty
                        // forum tag, so a recycled row keeps nothing from its earlier topic.
                        viewHolder.textTopicDesc.setVisibility(View.VISIBLE);
                        viewHolder.textTopicDesc.setText(R.string.text_deleted_topic);
                        viewHolder.tvPassivecommentTag.setText("");
                    }
                }
            } catch (Exception e) {
                // A failure while binding one row is logged under the MyPassiveComment tag and not
                // rethrown, so the rest of the list keeps drawing.
                Log.e("MyPassiveComment", "onBindViewHolder: " + e.getMessage(), e);
            }
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.textTopicDesc)
            TextView textTopicDesc;
            @BindView(R.id.tv_passivecomment_tag)
            TextView tvPassivecommentTag;
            private TopicThumbup topicThumbup;


            public void setTopicThumbup(TopicThumbup topicThumbup) {
                this.topicThumbup = topicThumbup;
            }

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Opens the topic detail screen with the topic as the "topic" extra; nothing
                // happens when the like has no topic.
                itemView.setOnClickListener(v -> {
                    if (topicThumbup != null) {
                        Topic topic = topicThumbup == null ? null : topicThumbup.getTopic();
                        if (topic != null) {
                            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                            intent.putExtra("topic", topicThumbup.getTopic());
                            startActivity(intent);
                        }
                    }
                });

                // Opens the topic's forum by its id, only when both the topic and its forum are
                // present.
                tvPassivecommentTag.setOnClickListener(v -> {
                    Topic topic = topicThumbup == null ? null : topicThumbup.getTopic();
                    if (topic != null) {
                        if (topic.getForum() != null) {
                            GquanActivity.launch(getActivity(), topic.getForum().getForumId());
                        }
                    }
                });


            }
        }
    }
}
