/*
 * Lists polls, held as Topic items, 20 per request in descending order, using the adapter's last
 * item id as the cursor. onCreate wires the list, the scroll trigger and the tap handler, then
 * makes the first load; later pages come only from scrolling down to the last row. The scroll
 * listener and the subscriber share isLoadingMore, which blocks new loads until a reply or error,
 * and refreshing, which the scroll listener sets to false so that replies are appended. Unlike the
 * gifts screen, loading is not repeated on resume, so returning from a detail screen keeps the
 * current list.
 */
package cn.peltevan.gacha.module.daily;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.PollAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.model.ApiResultListModel;
import cn.peltevan.gacha.model.Enum.Order;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.network.ApiErrorHelper;
import cn.peltevan.gacha.network.ApiClient;

import java.util.List;

import me.everything.a.a.a.h;

import rx.a.o;
import rx.d.c;
import rx.d_2;

public class PollsActivity extends ContentActivity {
    PollAdapter adapter;
    @BindView(R.id.containerList)
    RecyclerView containerList;

    private boolean isLoadingMore;
    private boolean refreshing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_container);
        ButterKnife.bind(this);
        setTitleText(R.string.text_daily_recommend_vote);
        setActionVisible(false);
        adapter = new PollAdapter();
        adapter.setContext(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        containerList.setLayoutManager(layoutManager);
        containerList.setAdapter(adapter);
        containerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward or sideways scrolls are ignored. Example: with 40 rows, last visible row
                // 39 matches getItemCount and starts the next page.
                if (dy > 0) {
                    int visibleItemCount = layoutManager.findLastVisibleItemPosition();
                    if (!isLoadingMore) {
                        if ((visibleItemCount + 1)
                                == adapter.getItemCount()) {
                            isLoadingMore = true;
                            // With refreshing false, showTopics appends the new page instead of
                            // replacing the list.
                            refreshing = false;
                            loadTopics();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });
        // call casts its argument to Topic and returns the handler's null result. The tap opens
        // TopicDetailActivity with the topic as an extra and request code 1.
        adapter.setOnTopicClick(new o() {
            @Override
            public Object call(Object topic) {
                return onTopicClick((Topic) topic);
            }

            public Void onTopicClick(Topic topic) {
                Intent intent = new Intent(PollsActivity.this, TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                startActivityForResult(intent, 1);
                return null;
            }
        });
        h.a(containerList, 0);
        // The first request runs here with the adapter's last item id while the list is still
        // empty.
        loadTopics();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause for the polls page.
        UmengAnalytics.onPageStart(PageType.polls, "", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(PageType.polls, "", null);
    }

    /**
     * Calls cancelRequest before assigning the new subscription, so only the latest request stays
     * subscribed.
     */
    private void loadTopics() {
        cancelRequest();
        // The dialog is shown only while the activity is neither finishing nor destroyed.
        if (!isActivityDestroyed() && !isFinishing()) {
            loadingDialog.show();
        }
        subscription = ApiClient.getInstance().getPollService().listPolls(adapter.getLastItemId(), 20,
                Order.desc)
                .g()
                .d(c.e())
                .a(rx.android.b.a_2.a())
                .b(new d_2() {
                    @Override
                    public void onNext(Object result) {
                        showTopics((ApiResultListModel<Topic>) result);
                    }

                    @Override
                    public void onCompleted() {
                        loadingDialog.hide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Poll", "onError: " + e.getMessage(), e);
                        loadingDialog.hide();
                        ToastUtils.show(getApplicationContext(), ApiErrorHelper.getErrorMessage(e));
                        // Only isLoadingMore is reset, so scrolling down again retries the load
                        // with the same cursor.
                        isLoadingMore = false;
                    }

                    // A null list or fewer than 20 items marks the end of the data. Example: 7
                    // items gives setNoMoreData(true). The empty-state background is shown only
                    // when the adapter ends up with nothing.
                    public void showTopics(ApiResultListModel<Topic> model) {
                        final List<Topic> items = model.getData().getItems();
                        adapter.setNoMoreData(items == null || items.size() < 20);
                        if (refreshing) {
                            adapter.replaceItems(items);
                        } else {
                            adapter.appendItems(items);
                        }

                        // Clearing the flag here, and not in onCompleted, lets the next scroll
                        // load as soon as the data is shown.
                        isLoadingMore = false;
                        if (adapter.isEmpty()) {
                            containerList.setBackgroundResource(R.drawable.gniang_kong);
                        } else {
                            containerList.setBackgroundResource(R.color.gulu_colorWrite);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
