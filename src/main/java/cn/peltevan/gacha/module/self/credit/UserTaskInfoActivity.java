/*
 * Shows one page at a time of the user's completed or uncompleted tasks in a pull-to-refresh list,
 * picked by the boolean "isCompleted" intent extra (default true). initViews sets the title and
 * list and starts the first load. The layout's delegate callbacks set page and isRefreshing, then
 * call the matching load method. Each load requests 20 items for the current page and either
 * replaces or appends the adapter's data. The page and isRefreshing fields are shared between the
 * callbacks that set them and the result handlers that read them, so they must be set before each
 * load starts.
 */
package cn.peltevan.gacha.module.self.credit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.adapter.UserTaskInfoAdapter;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.UserTaskInfo;
import cn.peltevan.gacha.module.widget.GuluListRefreshViewHolder;
import cn.peltevan.gacha.network.ApiClient;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.d_2;
import rx.schedulers.Schedulers;

public class UserTaskInfoActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "UserTaskInfoActivity";

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.textTopTitle)
    TextView textTopTitle;
    @BindView(R.id.textMore)
    TextView textMore;
    @BindView(R.id.c_header_line)
    LinearLayout cHeaderLine;
    @BindView(R.id.widget_c_header)
    RelativeLayout widgetCHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_widget)
    BGARefreshLayout swipeRefreshWidget;

    private UserTaskInfoAdapter taskAdapter;

    /**
     * One-based page number sent with every request. It starts at 1, so the first load from
     * initViews fetches the first page without going through the refresh callback.
     */
    private int page = 1;
    /**
     * True means the next result replaces the list and false means it is appended. It starts true
     * so the initial load replaces the empty adapter.
     */
    private boolean isRefreshing = true;
    /**
     * Chooses both the title and which task endpoint is called. It is read from the intent once
     * and never changes afterwards.
     */
    private boolean isCompleted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_task_info);
        ButterKnife.bind(this);

        // This must run before initViews, which reads isCompleted to choose the title and the
        // first request.
        isCompleted = getIntent().getBooleanExtra("isCompleted", true);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initViews() {
        if (isCompleted) {
            textTopTitle.setText(getResources().getString(R.string.text_user_task_completed));
        } else {
            textTopTitle.setText(getResources().getString(R.string.text_user_task_uncompleted));
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        taskAdapter = new UserTaskInfoAdapter(this, 0);
        recyclerView.setAdapter(taskAdapter);
        // Registering this activity as delegate is what routes pull-down and load-more gestures to
        // the two callbacks at the bottom of the class.
        swipeRefreshWidget.setDelegate(this);
        GuluListRefreshViewHolder guluListRefreshViewHolder = new GuluListRefreshViewHolder(this, true);
        swipeRefreshWidget.setRefreshViewHolder(guluListRefreshViewHolder);
        swipeRefreshWidget.setIsShowLoadingMoreView(true);

        swipeRefreshWidget.b();
        // The first load uses the field defaults (page 1, isRefreshing true), so it behaves like a
        // refresh.
        if (isCompleted) {
            loadCompletedTasks();
        } else {
            loadUncompletedTasks();
        }

    }

    private void loadCompletedTasks() {
        // The subscription field is overwritten on the next line, so unsubscribe runs first on
        // whatever request it still holds, for example a pending load-more when the user pulls to
        // refresh.
        unsubscribe();
        // The request asks for the current page with 20 items per page. A load-more from page 2
        // sends page 3.
        subscription = ApiClient.getInstance().getTaskApi().getCompletedTasks(20, page)
                .g()
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new d_2<ApiResultModel<UserTaskInfo>>() {
                    @Override
                    public void onNext(ApiResultModel<UserTaskInfo> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onCompleted() {
                        recyclerView.setBackgroundColor(getResources().getColor(R.color.gulu_colorBg));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("game", "onError: ", e);
                        ToastUtils.show(UserTaskInfoActivity.this, R.string.tip_game_text_load_fail, 0);
                        // On a failed load-more, page-- undoes the increment made in
                        // onBGARefreshLayoutBeginLoadingMore, so the next attempt asks for the
                        // same page again: page 3 fails, page drops back to 2, and the retry
                        // requests 3 again. A failed refresh leaves page at 1.
                        if (isRefreshing) {
                            swipeRefreshWidget.c();
                        } else {
                            page--;
                            swipeRefreshWidget.f();
                        }
                        taskAdapter.setLoadMore(false);
                    }

                    public void handleResult(ApiResultModel<UserTaskInfo> data) {
                        List<User> users = data.getData().getItems();
                        // The mode is chosen by the isRefreshing value current when the result
                        // arrives. A refresh result replaces the adapter's list with this page's
                        // items, and a load-more result appends them.
                        if (isRefreshing) {
                            taskAdapter.setData(users);
                            taskAdapter.setLoading(false);
                            swipeRefreshWidget.c();
                        } else {
                            taskAdapter.addData(users);
                            taskAdapter.setLoading(false);
                            swipeRefreshWidget.f();
                        }
                    }
                });
    }

    /**
     * Same flow as loadCompletedTasks, including the page rollback on error and the
     * replace-or-append handling; only the endpoint differs. A change to one method needs the same
     * change in the other.
     */
    private void loadUncompletedTasks() {
        unsubscribe();
        subscription = ApiClient.getInstance().getTaskApi().getUncompletedTasks(20, page)
                .g()
                .d(Schedulers.e())
                .a(AndroidSchedulers.mainThread())
                .b(new d_2<ApiResultModel<UserTaskInfo>>() {
                    @Override
                    public void onNext(ApiResultModel<UserTaskInfo> data) {
                        handleResult(data);
                    }

                    @Override
                    public void onCompleted() {
                        recyclerView.setBackgroundColor(getResources().getColor(R.color.gulu_colorBg));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("game", "onError: ", e);
                        ToastUtils.show(UserTaskInfoActivity.this, R.string.tip_game_text_load_fail, 0);
                        if (isRefreshing) {
                            swipeRefreshWidget.c();
                        } else {
                            page--;
                            swipeRefreshWidget.f();
                        }
                        taskAdapter.setLoadMore(false);
                    }

                    public void handleResult(ApiResultModel<UserTaskInfo> data) {
                        List<User> users = data.getData().getItems();
                        if (isRefreshing) {
                            taskAdapter.setData(users);
                            taskAdapter.setLoading(false);
                            swipeRefreshWidget.c();
                        } else {
                            taskAdapter.addData(users);
                            taskAdapter.setLoading(false);
                            swipeRefreshWidget.f();
                        }
                    }
                });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to the first page and to replace mode before loading, so a refresh after several
        // load-mores starts again from page 1.
        isRefreshing = true;
        page = 1;
        if (isCompleted) {
            loadCompletedTasks();
        } else {
            loadUncompletedTasks();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Switches to append mode and moves to the next page before the request is built. It
        // returns true on every call.
        isRefreshing = false;
        page++;
        if (isCompleted) {
            loadCompletedTasks();
        } else {
            loadUncompletedTasks();
        }
        return true;
    }

}
