/*
 * Registration step that shows recommended forums and users in two five-column grids so the user
 * can follow a selection. Creating the view starts two network loads. Each result replaces its
 * adapter's list and preselects every returned id, and loadedCount hides the shared loading dialog
 * after both loads complete. Tapping an item toggles its checkmark and its id in forumIds or
 * userIds, which rebinding reads back. The follow button sends both lists in one request and, on
 * success, calls finish, which the title-bar skip action also calls directly.
 */
package cn.peltevan.gacha.module.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.PostUserInfo;
import cn.peltevan.common.model.PutFollowedForum;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.ContentActivity;
import cn.peltevan.gacha.LaunchActivity;
import cn.peltevan.gacha.MainActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.eventBusEvent.AuthorEvent;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.gacha.impl.UserOperationImpl;
import cn.peltevan.gacha.network.Network;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RecommendFragment extends BaseFragment {
    private static final String TAG = RecommendFragment.class.getSimpleName();
    /**
     * Number of users requested per load; forumsCount below does the same for forums.
     */
    private static final int usersCount = 15;
    private static final int forumsCount = 10;

    @BindView(R.id.rlv_recommend_forums)
    RecyclerView rlvRecommendForums;
    @BindView(R.id.rlv_recommend_users)
    RecyclerView rlvRecommendUsers;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.btn_focus)
    Button btnFocus;

    private RecommendAdapter usersAdapter;
    private RecommendAdapter forumsAdapter;
    /**
     * Ids currently selected for following. Each load resets the list to all the ids it returned,
     * and item taps add or remove single ids; follow sends whatever is left.
     */
    private List<Long> forumIds;
    private List<String> userIds;

    /**
     * Completed loads since the last reset; loadedData hides the dialog when this reaches two.
     */
    private int loadedCount;
    /**
     * Kept apart from the inherited subscription field, which the user load and follow both reuse,
     * so the forum load can run alongside them and be cancelled on its own.
     */
    private Subscription recommendForumsSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forumIds = new ArrayList<>();
        userIds = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, view);
        //set top title
        ((ContentActivity) getActivity()).setTopTitle(R.string.gulu_recommend_top_title);

        //set top right
        setTopRightText(R.string.gulu_recommend_pass);

        //init forums recommend
        rlvRecommendForums.setLayoutManager(new GridLayoutManager(getContext(), 5));
        forumsAdapter = new RecommendAdapter(getContext());
        rlvRecommendForums.setAdapter(forumsAdapter);
        // Only setForumsRecommend shows the loading dialog and resets loadedCount, so it must run
        // before setUsersRecommend for the counter to cover both loads; the refresh listener keeps
        // the same order.
        setForumsRecommend();

        //init users recommend
        rlvRecommendUsers.setLayoutManager(new GridLayoutManager(getContext(), 5));
        usersAdapter = new RecommendAdapter(getContext());
        rlvRecommendUsers.setAdapter(usersAdapter);
        setUsersRecommend();

        ivRefresh.setOnClickListener(onClickRefresh);
        btnFocus.setOnClickListener(onClickFocus);

        return view;
    }

    /**
     * Turns the title bar's right text into a skip action that goes straight to finish without
     * sending any follow request.
     */
    public void setTopRightText(int resId) {
        // The host activity must be a RegisterActivity here, and onCreateView also casts it to
        // ContentActivity; a host of another type makes these casts throw ClassCastException.
        RegisterActivity registerActivity = (RegisterActivity) getActivity();
        registerActivity.setRightText(resId);
        registerActivity.setRightTextColor(R.color.text_level_3);
        registerActivity.setmRightCallback(new Func0() {
            @Override
            public Object call() {
                Log.i(TAG, "more selected.");
                finish();
                return null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops a pending forum load so its observer no longer receives results after the views
        // are gone.
        if (recommendForumsSubscription != null && !recommendForumsSubscription.isUnsubscribed()) {
            recommendForumsSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.regRecommend, "注册-选择推荐用户/专区", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.regRecommend, "注册-选择推荐用户/专区", null);
    }

    /**
     * Reloads both lists. Each load replaces its adapter's data and its id list, so selections
     * made before the refresh are lost.
     */
    private View.OnClickListener onClickRefresh = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setForumsRecommend();
            setUsersRecommend();
        }
    };

    private View.OnClickListener onClickFocus = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            follow();
        }
    };

    private void setForumsRecommend() {
        loadedCount = 0;
        showLoadingDialog();
        // Cancels a forum load that is still in flight, so two responses cannot both reach
        // callRecommendForums.
        if (recommendForumsSubscription != null && !recommendForumsSubscription.isUnsubscribed()) {
            recommendForumsSubscription.unsubscribe();
        }
        recommendForumsSubscription = Network.getGQuanApi()
                .getRecommendForums(forumsCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callRecommendForums);
    }

    private void setUsersRecommend() {
        // Uses the inherited unsubscribe and subscription field, which follow also assigns, so
        // only the most recent of those two requests is held there.
        unsubscribe();
        subscription = Network.getGQuanApi()
                .getRecommendUsers(usersCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callRecommendUsers);
    }

    private Observer<ApiResultListModel<Forum>> callRecommendForums = new Observer<ApiResultListModel<Forum>>() {
        @Override
        public void onCompleted() {
            // The observer drops its own subscription once the stream ends, then counts this load
            // as done.
            if (recommendForumsSubscription != null && !recommendForumsSubscription.isUnsubscribed()) {
                recommendForumsSubscription.unsubscribe();
            }
            loadedData();
        }

        @Override
        public void onError(Throwable e) {
            // An error hides the dialog at once and does not count toward loadedCount, so a later
            // successful load of the other list only raises the counter to one.
            hideLoadingDialog();
            Log.e(TAG, "onError: ", e);
        }

        @Override
        public void onNext(ApiResultListModel<Forum> forumApiResultListModel) {
            List<Forum> forums = forumApiResultListModel.getData().getItems();
            // Clearing and refilling preselects every returned forum: with 10 forums, forumIds
            // holds 10 ids, so fillRecommendForums shows all 10 checkmarks.
            forumIds.clear();
            for (Forum forum : forums) {
                forumIds.add(forum.getForumId());
            }
            // addData replaces the list rather than appending to it, so notifyDataSetChanged
            // redraws only the new results.
            forumsAdapter.addData(forums);
            forumsAdapter.notifyDataSetChanged();
        }
    };

    private Observer<ApiResultListModel<User>> callRecommendUsers = new Observer<ApiResultListModel<User>>() {
        @Override
        public void onCompleted() {
            // Counts the user load as done; whichever of the two loads completes second hides the
            // dialog.
            loadedData();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            Log.e(TAG, "onError: ", e);
        }

        @Override
        public void onNext(ApiResultListModel<User> userApiResultListModel) {
            List<User> users = userApiResultListModel.getData().getItems();
            userIds.clear();
            for (User user : users) {
                userIds.add(user.getUserId());
            }
            usersAdapter.addData(users);
            usersAdapter.notifyDataSetChanged();
        }
    };

    private void follow() {
        // With nothing selected in either list, the button does nothing and no dialog is shown.
        if (forumIds.size() > 0 || userIds.size() > 0) {
            showLoadingDialog();
            // The request model takes arrays, so both lists are copied into arrays of exactly
            // their size.
            Long[] listForums = new Long[forumIds.size()];
            forumIds.toArray(listForums);

            String[] listUsers = new String[userIds.size()];
            userIds.toArray(listUsers);

            PutFollowedForum putFollowedForum = new PutFollowedForum();
            putFollowedForum.setUserIds(listUsers);
            putFollowedForum.setForumIds(listForums);
            unsubscribe();

            subscription = Network.getUserApi()
                    .followUsersOrForumIds(putFollowedForum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callFollow);
        }
    }

    private Observer<ApiResultListModel<Object>> callFollow = new Observer<ApiResultListModel<Object>>() {
        @Override
        public void onCompleted() {
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            Log.e(TAG, "onError: ", e);
        }

        @Override
        public void onNext(ApiResultListModel<Object> objectApiResultListModel) {
            // Any emitted result counts as success; the payload is not inspected.
            finish();
        }
    };

    /**
     * Ends the registration step. When Constants.enterAuth is set, it posts an AuthorEvent and
     * closes the activity. Otherwise it sends a user update with allowStrangerMeet set to yes,
     * then opens MainActivity from the User callback or LaunchActivity from the String callback.
     */
    private void finish() {
        if (Constants.enterAuth) {
            EventBus.getDefault().post(new AuthorEvent());
            getActivity().finish();
        } else {
            PostUserInfo postUserInfo = new PostUserInfo();
            postUserInfo.setAllowStrangerMeet(YesNo.yes);
            UserOperationImpl userOperation = new UserOperationImpl();
            userOperation.updateUserInfo(postUserInfo, new Func1<User, Void>() {
                @Override
                public Void call(User user) {
                    hideLoadingDialog();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    getActivity().startActivity(intent);
                    return null;
                }
            }, new Func1<String, Void>() {
                @Override
                public Void call(String s) {
                    hideLoadingDialog();
                    Intent intent = new Intent(getActivity(), LaunchActivity.class);
                    getActivity().startActivity(intent);
                    return null;
                }
            });
        }
    }

    /**
     * Called once per completed load. Example: forums complete first, the count goes to 1 and the
     * dialog stays; users complete, the count reaches 2, the dialog is hidden and the counter
     * resets to 0 for the next refresh.
     */
    private void loadedData() {
        loadedCount++;
        Log.i(TAG, "loaded: " + loadedCount);
        if (loadedCount >= 2) {
            hideLoadingDialog();
            loadedCount = 0;
        }
    }

    /**
     * Grid adapter used for both lists. The element type decides how an item is filled at bind
     * time, and selection state lives in the fragment's id lists rather than in the adapter, so it
     * survives rebinding.
     */
    public class RecommendAdapter<T> extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
        private final LayoutInflater mLayoutInflater;
        private final Context mContext;
        /**
         * Null until the first addData; getItemCount treats that as an empty list.
         */
        private List<T> data;

        public RecommendAdapter(Context context) {
            this.mContext = context;
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        public void addData(List<T> list) {
            this.data = list;
        }

        @Override
        public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecommendViewHolder<>(
                    mLayoutInflater.inflate(R.layout.item_recommend, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(RecommendViewHolder holder, int position) {
            T item = data.get(position);

            // Dispatches on the runtime type: Forum and User items are filled, and an item of any
            // other type leaves the holder unchanged.
            if (item instanceof Forum) {
                fillRecommendForums((Forum) item, holder);
            }
            if (item instanceof User) {
                fillRecommendUsers((User) item, holder);

            }

        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        private void fillRecommendForums(Forum item, RecommendViewHolder holder) {
            // The id is kept in a hidden text view, so the click listener below reads the id of
            // whichever item the recycled holder currently shows.
            holder.tvHiddenId.setText(String.valueOf(item.getForumId()));
            // The checkmark mirrors membership in forumIds, which restores the selection when a
            // holder is rebound after scrolling or a data change.
            holder.ivChoice.setVisibility(forumIds.contains(item.getForumId()) ? View.VISIBLE : View.INVISIBLE);
            holder.tvRecName.setText(item.getName());
            holder.ivRecIcon.setVisibility(View.VISIBLE);

            if (item.getIconImage() != null) {
                Images.loadImage(mContext, item.getIconImage().getUrl(), holder.ivRecIcon);
            }

            holder.relContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Parsing the hidden text as a Long means remove below deletes by value,
                        // not by index; a parse failure is logged and leaves the selection
                        // unchanged.
                        Long selectedItemId = Long.valueOf(holder.tvHiddenId.getText().toString());
                        // The checkmark's visibility is the current selection state, and toggling
                        // it together with the list keeps each id in forumIds at most once.
                        if (holder.ivChoice.getVisibility() == View.VISIBLE) {
                            holder.ivChoice.setVisibility(View.INVISIBLE);
                            forumIds.remove(selectedItemId);
                        } else {
                            holder.ivChoice.setVisibility(View.VISIBLE);
                            forumIds.add(selectedItemId);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }

                    Log.i(TAG, "forums: " + String.valueOf(forumIds));
                }
            });
        }

        private void fillRecommendUsers(User item, RecommendViewHolder holder) {
            holder.tvHiddenId.setText(item.getUserId());
            // Same selection rule as for forums, using the string user id.
            holder.ivChoice.setVisibility(userIds.contains(item.getUserId()) ? View.VISIBLE : View.INVISIBLE);
            if (item.getVerified() == User.VerifiedEnum.yes) {
                holder.ivVerifyIcon.setVisibility(View.VISIBLE);
                // Verified type 1 shows the huizhang drawable and type 2 shows icon_v_red; any
                // other value sets no image.
                switch (item.getVerifiedType()) {
                    case 1:
                        holder.ivVerifyIcon.setImageResource(R.drawable.huizhang);
                        break;
                    case 2:
                        holder.ivVerifyIcon.setImageResource(R.drawable.icon_v_red);
                        break;
                }
            } else {
                holder.ivVerifyIcon.setVisibility(View.INVISIBLE);
            }
            holder.tvRecName.setText(item.getNickname());
            // Users fill the circular icon view and forums the square one; the other view keeps
            // the visibility its layout gives it, since each adapter holds only one item type.
            holder.ivRecCircleIcon.setVisibility(View.VISIBLE);

            if (item.getProfileAvatarImage() != null) {
                Images.loadImage(mContext, item.getProfileAvatarImage().getUrl(), holder.ivRecCircleIcon);
            }

            holder.relContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // User ids are strings, so the text is used as is and remove deletes the
                        // matching id by equality.
                        String userId = holder.tvHiddenId.getText().toString();
                        if (holder.ivChoice.getVisibility() == View.VISIBLE) {
                            holder.ivChoice.setVisibility(View.INVISIBLE);
                            userIds.remove(userId);
                        } else {
                            holder.ivChoice.setVisibility(View.VISIBLE);
                            userIds.add(userId);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage(), e);
                    }

                    Log.i(TAG, "users: [" + userIds.size() + "]" + String.valueOf(userIds));
                }
            });
        }

        /**
         * Holds the seven item views; ButterKnife.bind in the constructor fills them through the
         * matching ViewBinding class before any bind call.
         */
        public class RecommendViewHolder<T> extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_hidden_id)
            TextView tvHiddenId;
            @BindView(R.id.rel_item_container)
            RelativeLayout relContainer;
            @BindView(R.id.iv_rec_icon)
            ImageView ivRecIcon;
            @BindView(R.id.iv_rec_icon_circle)
            ImageView ivRecCircleIcon;
            @BindView(R.id.tv_rec_name)
            TextView tvRecName;
            @BindView(R.id.iv_choice)
            ImageView ivChoice;
            @BindView(R.id.iv_verified_type)
            ImageView ivVerifyIcon;

            public RecommendViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
