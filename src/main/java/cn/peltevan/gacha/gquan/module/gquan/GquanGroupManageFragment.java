/*
 * Shows a forum's committee-management screen: it lists the masters, offers application entry
 * points for master and moderator seats, and shows or hides management rows by the current user's
 * role. The Forum comes in through the arguments bundle, is read in onCreate, and drives every
 * visibility and click decision after that. initData triggers getForumManagementInfo, which fills
 * the masters and moderators fields and the adapter; the click handler then reads those fields for
 * seat limits and to pass them on. A RefreshEvent on the EventBus reloads the data, and moderator
 * applications go through a lazily built popup and ModeratorSubscriber.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumManagement;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.adapter.GquanGroupUserListAdapter;
import cn.peltevan.gacha.gquan.module.gquan.event.RefreshEvent;
import cn.peltevan.gacha.gquan.popup.ResignPopupWindow;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view fields are bound in initView, which must run before initData, because initData and the
 * click listener use them right away.
 */
public class GquanGroupManageFragment extends BaseFragment {
    private static final String TAG = "GquanGroupManageFragment";

    View rootLl;

    RelativeLayout rlGquanGroupManage;

    RecyclerView recyclerView;

    TextView tvGquanMasterBigApply;

    RelativeLayout rlGquanMasterBigApply;

    TextView tvGquanMasterSmallApply;

    RelativeLayout rlGquanMasterSmallApply;

    RelativeLayout rlBannedToPost;

    RelativeLayout rlCheckAppoint;

    RelativeLayout rlSpecialBg;

    WebView ruleWebView;

    /**
     * Holds only the moderator-application request so onDestroy can cancel it; the management-info
     * request uses the inherited subscription field instead.
     */
    private Subscription mSubscription;
    Forum forum;

    private GquanGroupUserListAdapter adapter;
    private ResignPopupWindow mResignPopupWindow;
    /**
     * Both lists stay null until the first management-info response arrives, so the click checks
     * and the intent extras must cope with null.
     */
    private List<User> masters;
    private List<User> moderators;

    /**
     * Passes the Forum through arguments as a Serializable under "forum", the same key onCreate
     * reads back.
     */
    public static GquanGroupManageFragment newInstance(Forum forum) {
        GquanGroupManageFragment fragment = new GquanGroupManageFragment();
        Bundle args = new Bundle();
        args.putSerializable("forum", forum);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps onEventRefreshData active for the
        // fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            forum = (Forum) getArguments().getSerializable("forum");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gquan_group_manage, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        rootLl = findView(view, R.id.root_ll);
        rlGquanGroupManage = (RelativeLayout) findView(view, R.id.rl_gquan_group_manage);
        recyclerView = (RecyclerView) findView(view, R.id.recyclerView);
        tvGquanMasterBigApply = (TextView) findView(view, R.id.tv_gquan_master_big_apply);
        rlGquanMasterBigApply = (RelativeLayout) findView(view, R.id.rl_gquan_master_big_apply);
        tvGquanMasterSmallApply = (TextView) findView(view, R.id.tv_gquan_master_small_apply);
        rlGquanMasterSmallApply = (RelativeLayout) findView(view, R.id.rl_gquan_master_small_apply);
        rlBannedToPost = (RelativeLayout) findView(view, R.id.rl_banned_to_post);
        rlCheckAppoint = (RelativeLayout) findView(view, R.id.rl_check_appoint);
        rlSpecialBg = (RelativeLayout) findView(view, R.id.rl_special_bg);
        ruleWebView = (WebView) findView(view, R.id.ruleWebView);


        rlGquanGroupManage.setOnClickListener(onClickListener);
        rlGquanMasterBigApply.setOnClickListener(onClickListener);
        rlGquanMasterSmallApply.setOnClickListener(onClickListener);
        rlBannedToPost.setOnClickListener(onClickListener);
        rlCheckAppoint.setOnClickListener(onClickListener);
        rlSpecialBg.setOnClickListener(onClickListener);
    }

    /**
     * Visibility works in two layers: a user who is logged out or has no management record loses
     * the ban, appoint and background rows, and a moderator loses appoint and background again.
     * Only a master keeps all three rows, which matches the role checks in onClickListener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initData() {
        if (!UserUtils.isLogin(getActivity()) || forum.getManagement() == null) {
            rlBannedToPost.setVisibility(View.GONE);
            rlCheckAppoint.setVisibility(View.GONE);
            rlSpecialBg.setVisibility(View.GONE);
        }
        if (forum.getManagement() != null) {
            if (forum.getManagement().getRole() == GquanRole.moderator) {
                rlCheckAppoint.setVisibility(View.GONE);
                rlSpecialBg.setVisibility(View.GONE);
            }
        }



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built empty and gets its rows later from setData in
        // getForumManagementInfo's onNext.
        adapter = new GquanGroupUserListAdapter(getActivity(), Constants.GQUAN_GROUP_MASTER_BIG, Constants.GQUAN_MASTER, forum);
        recyclerView.setAdapter(adapter);

        // Starts the network load only after the adapter exists, because onNext writes into the
        // adapter.
        getForumManagementInfo();

        //规则介绍
        WebSettings webSettings = ruleWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        ruleWebView.setWebViewClient(new WebViewClient());
        ruleWebView.loadUrl("http://static.forum-site.example/html/directions.html");

    }

    /**
     * Builds the popup once and reuses it on later clicks, so typed text and the listener stay
     * tied to one instance. The width is the screen width minus 200 pixels, e.g. 1080 gives 880.
     */
    private void initResignPopupWindow() {
        if (mResignPopupWindow == null) {
            int screenWidth = DisplayUtil.getScreenWidth();
            String hintStr = getString(R.string.apply_desc_hint);
            mResignPopupWindow = new ResignPopupWindow(getActivity(), screenWidth - 200, hintStr, new BaseOnClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    if (TextUtils.isEmpty(mResignPopupWindow.getContentStr())) {
                        ToastUtil.show(R.string.please_input_think_desc);
                    } else {
                        // The text must hold 50 to 500 words as counted by UserUtils.getWordCount.
                        // For example, 30 shows the too-short tip, 600 shows the too-long tip, and
                        // 120 sends the application. The popup stays open until the request
                        // completes.
                        int strCount = UserUtils.getWordCount(mResignPopupWindow.getContentStr());
                        if (strCount < 50) {
                            ToastUtil.show(R.string.text_gquan_replay_tip_least);
                        } else if (strCount > 500) {
                            ToastUtil.show(R.string.text_gquan_replay_tip_more);
                        } else {
                            postGroupMasterReplay(String.valueOf(forum.getForumId()), mResignPopupWindow.getContentStr());
                        }
                    }
                }

                @Override
                public void onNegativeClick(View view) {
                    mResignPopupWindow.dismiss();
                }
            });
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The role extra is "master" only for a master. Any other non-null management role
            // becomes "moderator", and no management record becomes the visitor constant.
            if (v.getId() == R.id.rl_gquan_group_manage) {
                //管理圈委会
                Intent intent = new Intent(getActivity(), ManageGquanGroupActivity.class);
                if (forum.getManagement() != null) {
                    if (forum.getManagement().getRole() == GquanRole.master) {
                        intent.putExtra("role", "master");
                    } else {
                        intent.putExtra("role", "moderator");
                    }
                } else {
                    intent.putExtra("role", Constants.GQUAN_VISITOR);
                }
                intent.putExtra("forum", forum);
                // These can still be null if the click comes before the management response, and
                // the casts pass null through as-is.
                intent.putExtra("masters", (Serializable) masters);
                intent.putExtra("moderators", (Serializable) moderators);
                getActivity().startActivity(intent);
            } else if (v.getId() == R.id.rl_gquan_master_big_apply) {
                //申请大圈委
                if (isLogin()) {
                    if (forum.getManagement() != null && forum.getManagement().getRole() == GquanRole.master) {
                        ToastUtil.show(R.string.text_gquan_master_already);
                    } else if (forum.getManagement() != null && forum.getManagement().getRole() == GquanRole.moderator) {
                        ToastUtil.show(R.string.text_gquan_moderator_already);
                    } else {
                        // The master-seat limit toast shows only when the loaded list holds
                        // exactly three entries. A null list, meaning not yet loaded, goes
                        // straight to the application screen.
                        if (masters != null && masters.size() == 3) {
                            ToastUtil.show(R.string.text_gquan_master_num_limit);

                        } else {
                            //跳转到申请大圈委界面
                            ApplyGroupActivity.launch(getActivity(), forum);
                        }
                    }
                }
            } else if (v.getId() == R.id.rl_gquan_master_small_apply) {
                // 申请小圈委
                if (isLogin()) {
                    if (forum.getManagement() != null && forum.getManagement().getRole() == GquanRole.master) {
                        ToastUtil.show(R.string.text_gquan_master_already);
                    } else if (forum.getManagement() != null && forum.getManagement().getRole() == GquanRole.moderator) {
                        ToastUtil.show(R.string.text_gquan_moderator_already);
                    } else {
                        // This works like the master check, but with ten moderator seats, and it
                        // opens the in-place popup instead of a separate screen.
                        if (moderators != null && moderators.size() == 10) {
                            ToastUtil.show(R.string.text_gquan_moderator_num_limit);
                        } else {
                            initResignPopupWindow();
                            // Centers the popup on the root view and lifts it 100 pixels.
                            mResignPopupWindow.showAtLocation(rootLl, Gravity.CENTER, 0, -100);
                        }

                    }
                }
            } else if (v.getId() == R.id.rl_banned_to_post) {
                //禁言用户,跳转页面显示禁言用户列表
                //只有大圈委、小圈委可以进入
                if (isLogin() && forum.getManagement() != null) {
                    if (forum.getManagement().getRole() == GquanRole.master || forum.getManagement().getRole() == GquanRole.moderator) {
                        BanUserListActivity.launch(getActivity(),forum);
                    } else {
                        ToastUtil.show("你不是圈主噢");
                    }
                }
            } else if (v.getId() == R.id.rl_check_appoint) {
                // 审核任命申请,跳转审核圈委申请界面
                if (isLogin() && forum.getManagement() != null) {
                    if (forum.getManagement().getRole() == GquanRole.master) {
                        ReviewGroupListActivity.launch(getActivity(),forum);
                    } else {
                        ToastUtil.show("你不是大圈主噢");
                    }

                }

            } else if (v.getId() == R.id.rl_special_bg) {
                // This row checks only the role, not login, so a missing management record falls
                // to the not-master toast.
                if (forum.getManagement() != null && forum.getManagement().getRole() == GquanRole.master) {
                    Intent intent = new Intent(getActivity(), ChangeGgGquanSpecialActivity.class);
                    intent.putExtra("forumId", "" + forum.getForumId());
                    getActivity().startActivity(intent);
                } else {
                    ToastUtil.show(R.string.text_gquan_master_not_tip);
                }
            }
        }
    };

    /**
     * Cancels any earlier management request first, so repeated RefreshEvents cannot leave two
     * responses racing to fill the same fields. The call runs on the IO scheduler and delivers on
     * the main thread, because onNext touches views.
     */
    private void getForumManagementInfo() {
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class).getForumManagementInfo("" + forum.getForumId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<ForumManagement>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorToastHelper.handlerErrorToast(getActivity(), e);
                    }

                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onNext(ApiResultModel<ForumManagement> forumManagementApiResultModel) {
                        // getData is used without a null check, so the response is expected to
                        // always carry a ForumManagement object.
                        ForumManagement forumManagement = forumManagementApiResultModel.getData();
                        masters = forumManagement.getMasters();
                        moderators = forumManagement.getModerators();

                        //  设置大圈委类型的数据
                        if (masters != null) {
                            adapter.setData(masters);
                        }
                        //  设置小圈委类型的数据
                        if (moderators != null) {
                            // Shows the free moderator seats as ten minus the current count. For
                            // example, 7 moderators gives "剩余3个,可申请" (3 left, open for
                            // application). A null moderator list hides the label instead.
                            String text = String.format("剩余%d个,可申请", (10- moderators.size()));
                            tvGquanMasterSmallApply.setText(text);
                        } else {
                            tvGquanMasterSmallApply.setVisibility(View.GONE);
                        }


                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels only the moderator-application request tracked in mSubscription.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }


    /**
     * Always applies for the moderator role with the popup's text, and replaces any earlier
     * application subscription reference without cancelling it.
     */
    private void postGroupMasterReplay(String forumId, String apply) {
        mSubscription = ApiService.getApi(QuanziApi.class)
                .applyModerator(forumId, GquanRole.moderator, apply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModeratorSubscriber());
    }

    /**
     * Runs on the main thread, as set by observeOn in postGroupMasterReplay.
     */
    public class ModeratorSubscriber extends Subscriber<ApiResultModel<Object>> {

        @Override
        public void onCompleted() {
            // The popup is dismissed only on normal completion. An error ends the stream without
            // onCompleted, so the popup stays open with its text for a retry.
            mResignPopupWindow.dismiss();
        }


        @Override
        public void onError(Throwable e) {
            ErrorToastHelper.handlerErrorToast(getActivity(), e);
        }

        @Override
        public void onNext(ApiResultModel<Object> data) {

            // A payload whose string form is "yes" counts as success. Anything else counts as
            // refusal, and each case falls back to its own string resource when the server message
            // is empty.
            String content = data.getData().toString();
            String message = data.getErrorMessage();

            if ("yes".equals(content)) {
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.apply_ok);
                }
                ToastUtil.show(message);
            } else {
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.apply_no);
                }
                ToastUtil.show(message);
            }
        }
    }

    /**
     * Called on the main thread whenever any component posts a RefreshEvent, for example after a
     * review or resignation elsewhere. It reloads the lists and the remaining-seat label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(RefreshEvent event){
        getForumManagementInfo();
    }


}
