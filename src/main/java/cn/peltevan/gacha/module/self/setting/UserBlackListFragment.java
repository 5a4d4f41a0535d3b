/*
 * Shows a list of blocked users, fetched 20 at a time from UserApi.getBlacklist, in a
 * RecyclerView, and lets each row be unblocked through deleteBlackList. onCreateView binds the
 * views, builds the adapter and loads page 1. A scroll listener then calls loadData for the next
 * page once the last position comes into view; isLoadingMore and pageIndex are shared between that
 * listener and the page callbacks. Page requests go through the inherited subscription one at a
 * time, while each unblock is added to unblockSubscriptions. Both kinds run on the io scheduler
 * and deliver on the main thread, where the adapter and views are changed.
 */
package cn.peltevan.gacha.module.self.setting;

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
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class UserBlackListFragment extends BaseFragment {
    @BindView(R.id.userBlackList)
    RecyclerView userBlackList;
    User user;
    BlackListAdaper blackListAdaper;
    private boolean isLoadingMore;
    // Unblocks run apart from the page request, so a page load leaves them running.
    private final CompositeSubscription unblockSubscriptions = new CompositeSubscription();

    /**
     * enterPage here and leavePage in onPause take the same page type and title, so each resume is
     * matched by a pause with equal arguments.
     */
    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.settingBlocks, "设置/黑名单", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.settingBlocks,"设置/黑名单",null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() ends pending unblocks so their callbacks do not reach the old rows, but leaves
        // the composite usable. unsubscribe() would instead make every later add end at once,
        // breaking unblocks in a view created again from the back stack.
        unblockSubscriptions.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_blacklist, container, false);
        ButterKnife.bind(this, view);
        ((ContentActivity)getActivity()).setTopTitle(R.string.text_blacklist);
        blackListAdaper = new BlackListAdaper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        userBlackList.setLayoutManager(linearLayoutManager);
        userBlackList.setAdapter(blackListAdaper);
        OverScrollDecoratorHelper.setUpOverScroll(userBlackList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // A view made again, back from the back stack, has a new empty adapter: it starts at page 1.
        pageIndex = 1;
        loadData();

        // Loads more only while scrolling down and only once the last adapter position is visible.
        // isLoadingMore stays set until onNext (or an unblock, which cancels the page request) clears
        // it, so only one page request is started at a time. After an error it stays set.
        userBlackList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked, so a list too short to scroll never asks past
                // page 1.
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoadingMore) {
                        // Example: if getItemCount() returns 20, position 19 coming into view
                        // starts the request for the current pageIndex, such as 2 after a full
                        // first page.
                        if (lastVisiblePosition + 1 == blackListAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }

            }
        });
        return view;
    }
    /**
     * The next page to request, counted from 1. Only a page that returned items advances it, so
     * after an empty page the same page is asked for again.
     */
    private int pageIndex=1;
    private void loadData() {
        // The subscription field tracks the page request; starting one ends the one before.
        unsubscribe();
        // The page size of 20 must match the 20 checked in onNext, where a shorter page marks the
        // end of the list.
        subscription = ApiService.getApi(UserApi.class)
                .getBlacklist(20,pageIndex)
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<User>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        NewToast.show(ErrorHandler.getErrorMessage(e),false);
                        // A failed page is treated by the adapter as the end of the list.
                        // pageIndex is left as it was, so any later load asks for the same page.
                        blackListAdaper.setIsLast(true);
                    }

                    @Override
                    public void onNext(ApiResultList<User> userCommentApiResultListModel) {
                        List<User> result = userCommentApiResultListModel.getData().getItems();
                        // Traces: 20 items gives not last and pageIndex 1 → 2; 7 items gives last
                        // and 2 → 3; null or no items gives last with pageIndex unchanged.
                        blackListAdaper.setIsLast((result == null || result.size() < 20));
                        blackListAdaper.addData(result);
                        if (result != null && result.size()>0) {
                            pageIndex++;
                         }
                        isLoadingMore = false;
                        // The empty drawable is shown only when no users are held after this page
                        // is added; otherwise the background returns to white.
                        if (blackListAdaper.isEmpty())
                            userBlackList.setBackgroundResource(R.drawable.empty);
                        else {
                            userBlackList.setBackgroundResource(R.color.white);
                        }
                    }
                });
    }

    /**
     * Adds the user-row layout and the unblock button to BaseRecyclerViewAdapter. viewType 0 is a
     * user row; any other type is created by the base class.
     */
    public class BlackListAdaper extends BaseRecyclerViewAdapter<User> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_user_blacklist_item, parent, false);
                holder = new ViewHolder(view);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public void removeData(User user) {
            // indexOf matches through User.equals. A user not in the list, such as one already
            // removed, leaves the adapter untouched.
            int position = data.indexOf(user);
            if (position >= 0) {
                data.remove(position);
                notifyItemRemoved(position);
                // Items after position shift down by one. Notifying that range rebinds them, so
                // holders see their new positions.
                notifyItemRangeChanged(position, getItemCount() - position);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any exception during binding is logged and swallowed, so a failing row keeps what
            // its holder showed before instead of crashing the list.
            try{
                // The base class binds first, so only holders of this class go on to the user code
                // below.
                super.onBindViewHolder(holder, position);
                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;

                    User user = data.get(position);
                    new UserHeader(viewHolder.itemView, user, user.getSignature());
                    viewHolder.setUser(user);
                }
            }catch (Exception ex){
                Log.e("BlackListAdaper", "onBindViewHolder: "+ex.getMessage(),ex );
            }
        }


        /**
         * The button's listener is set once per holder; the row it acts on follows setUser as the
         * holder is recycled.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView btnRelieve;

            public void setUser(User user) {
                this.user = user;
            }

            /**
             * This field, not the fragment's user, is what the click lambda below reads.
             */
            private User user;

            public ViewHolder(View itemView) {
                super(itemView);
                btnRelieve = (TextView) itemView.findViewById(R.id.btnRelieve);
                btnRelieve.setOnClickListener(view -> {
                    // Stays disabled until the unblock answers, so repeated taps send no second
                    // request; onError and onNext both enable it again.
                    btnRelieve.setEnabled(false);
                    unsubscribe();
                    // A page load this cancels is asked again on the next scroll.
                    isLoadingMore = false;
                    // Uses the user assigned in the most recent onBindViewHolder call, so a
                    // recycled holder acts on its current row; the answer removes that user's row
                    // even if the holder shows another by then. A Subscriber, so its unsubscribe()
                    // ends this unblock and not the page request.
                    User unblocked = user;
                    // Adding the request to the composite lets onDestroyView end it along with any
                    // other unblock still running.
                    unblockSubscriptions.add(ApiService.getApi(UserApi.class)
                            .deleteBlackList(user.getUserId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ApiResultModel<User>>() {
                                @Override
                                public void onCompleted() {
                                    unsubscribe();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    unsubscribe();
                                    // On failure the row stays, and the button is enabled again so
                                    // the unblock can be retried.
                                    btnRelieve.setEnabled(true);
                                    ToastUtil.show(ErrorHandler.getErrorMessage(e));
                                }

                                @Override
                                public void onNext(ApiResultModel<User> userApiResultModel) {
                                    btnRelieve.setEnabled(true);
                                    removeData(unblocked);
                                }
                            }));
                });
            }
        }
    }
}
