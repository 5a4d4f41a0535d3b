/*
 * Shows a forum's masters and moderators in two lists, shows how many slots remain in each, and
 * lets a logged-in user who holds neither role apply for one. The role, forum and both user lists
 * come from Intent extras in initData. initView must run first because initData writes into the
 * views it finds. A master application is handed to ApplyGroupActivity. A moderator application
 * goes through a popup that collects a 50 to 500 word reason and posts it with applyModerator.
 * ModeratorSubscriber reports the server's answer. mSubscription holds the latest request and is
 * released in onDestroy.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.base.BaseOnClickListener;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.gquan.adapter.GquanGroupUserListAdapter;
import cn.peltevan.gacha.gquan.popup.ResignPopupWindow;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageGquanGroupActivity extends GquanBaseActivity {

    RelativeLayout relativeTopbar;
    RelativeLayout widgetCHeader;
    ImageButton btnBack;
    TextView textTopTitle;
    TextView textMore;
    LinearLayout rootLl;
    TextView tvGquanMasterRule;
    ImageView ivReplayNumBig;
    TextView tvReplayNumBig;
    RecyclerView recyclerViewBig;
    GquanGroupUserListAdapter adapterBig;
    ImageView ivReplayNumSmall;
    TextView tvReplayNumSmall;
    RecyclerView recyclerViewSmall;
    GquanGroupUserListAdapter adapterSmall;

    /**
     * Filled from the Intent and may be null. The master list is capped at 3 and the moderator
     * list at 10, and those caps appear in initData and the click checks.
     */
    private List<User> masters;
    private List<User> moderators;
    private ResignPopupWindow mResignPopupWindow;
    /**
     * Set only by postGroupMasterReplay and unsubscribed in onDestroy.
     */
    private Subscription mSubscription;
    /**
     * Compared against Constants.GQUAN_MASTER and GQUAN_MODERATOR to block users who already hold
     * a role.
     */
    private String role;
    private Forum forum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_gquan_group);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No request may have been sent yet, so the field can still be null here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.btnBack);
        textTopTitle = (TextView) findViewById(R.id.textTopTitle);
        textMore = (TextView) findViewById(R.id.textMore);
        relativeTopbar = (RelativeLayout) findViewById(R.id.relative_topbar);
        widgetCHeader = (RelativeLayout) findViewById(R.id.widget_c_header);
        rootLl = (LinearLayout) findViewById(R.id.root_ll);
        tvGquanMasterRule = (TextView) findViewById(R.id.tv_gquan_master_rule);
        ivReplayNumBig = (ImageView) findViewById(R.id.iv_replay_num_big);
        tvReplayNumBig = (TextView) findViewById(R.id.tv_replay_num_big);
        recyclerViewBig = (RecyclerView) findViewById(R.id.recyclerView_big);
        ivReplayNumSmall = (ImageView) findViewById(R.id.iv_replay_num_small);
        tvReplayNumSmall = (TextView) findViewById(R.id.tv_replay_num_small);
        recyclerViewSmall = (RecyclerView) findViewById(R.id.recyclerView_small);

        btnBack.setOnClickListener(onClickListener);
        tvGquanMasterRule.setOnClickListener(onClickListener);
        ivReplayNumBig.setOnClickListener(onClickListener);
        ivReplayNumSmall.setOnClickListener(onClickListener);
    }

    private void initData() {
        role = getIntent().getStringExtra("role");
        forum = (Forum) getIntent().getSerializableExtra("forum");
        masters = (List<User>) getIntent().getSerializableExtra("masters");
        moderators = (List<User>) getIntent().getSerializableExtra("moderators");
        textTopTitle.setText(getString(R.string.text_gquan_master_manage_group));
        if (masters != null) {
            // Remaining master slots are 3 minus the list size. With 1 master the text reads
            // remain, 2, unit, a comma, then apply.
            tvReplayNumBig.setText(getString(R.string.text_gquan_remain) + (3 - masters.size()) + getString(R.string.text_gquan_unit) + "," + getString(R.string.text_gquan_apply));
        } else {
            // A missing list is treated as empty, so all 3 slots show as remaining.
            tvReplayNumBig.setText(getString(R.string.text_gquan_remain) + "3" + getString(R.string.text_gquan_unit) + "," + getString(R.string.text_gquan_apply));
        }
        if (moderators != null) {
            // Moderators have 10 slots. With 7 moderators the remaining count shown is 3.
            tvReplayNumSmall.setText(getString(R.string.text_gquan_remain) + (10 - moderators.size()) + getString(R.string.text_gquan_unit) + "," + getString(R.string.text_gquan_apply));
        } else {
            tvReplayNumSmall.setText(getString(R.string.text_gquan_remain) + "10" + getString(R.string.text_gquan_unit) + "," + getString(R.string.text_gquan_apply));
        }
        // Each RecyclerView gets its own LayoutManager, because one LayoutManager instance cannot
        // be attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewBig.setLayoutManager(linearLayoutManager1);
        // Both adapters get the same role, root layout and forum. Only the list-type constant
        // differs between the master and moderator lists.
        adapterBig = new GquanGroupUserListAdapter(this, Constants.GQUAN_GROUP_MASTER_BIG, role, rootLl, forum);
        adapterBig.addData(masters);
        recyclerViewBig.setAdapter(adapterBig);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSmall.setLayoutManager(linearLayoutManager2);
        adapterSmall = new GquanGroupUserListAdapter(this, Constants.GQUAN_GROUP_MASTER_SMALL, role, rootLl, forum);
        adapterSmall.addData(moderators);
        recyclerViewSmall.setAdapter(adapterSmall);
    }

    /**
     * One listener handles every clickable view and branches on the view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btnBack) {
                finish();
            } else if (v.getId() == R.id.tv_gquan_master_rule) {
                // Opens the rules page in WebViewActivity, passing the page address under
                // "stringUrl" and the title under "title".
                Intent intent = new Intent(ManageGquanGroupActivity.this, WebViewActivity.class);
                intent.putExtra("stringUrl", "http://static.example/html/directions.html");
                intent.putExtra("title", getString(R.string.text_gquan_replay_rule));
                startActivity(intent);
            } else if (v.getId() == R.id.iv_replay_num_big) {
                // There is no else branch, so a click while logged out does nothing further here.
                if (UserUtils.isLogin(ManageGquanGroupActivity.this)) {//已登录
                    // An existing master or moderator is stopped first. The master cap is checked
                    // only when a master list was supplied.
                    if (role.equals(Constants.GQUAN_MASTER)) {
                        ToastUtil.show(R.string.text_gquan_master_already);
                    } else if (role.equals(Constants.GQUAN_MODERATOR)) {
                        ToastUtil.show(R.string.text_gquan_moderator_already);
                    } else if (masters != null && masters.size() == 3){
                        ToastUtil.show(R.string.text_gquan_master_num_limit);
                    } else {
                        ApplyGroupActivity.launch(ManageGquanGroupActivity.this, forum);
                    }
                }
            } else if (v.getId() == R.id.iv_replay_num_small) {
                // Same rules as the master button, but it returns early and checks the moderator
                // cap of 10.
                if (!UserUtils.isLogin(ManageGquanGroupActivity.this)) {//未登录
                    return;
                }
                if (role.equals(Constants.GQUAN_MASTER)) {
                    ToastUtil.show(R.string.text_gquan_master_already);
                } else if (role.equals(Constants.GQUAN_MODERATOR)) {
                    ToastUtil.show(R.string.text_gquan_moderator_already);
                } else if (moderators != null && moderators.size() == 10) {
                    ToastUtil.show(R.string.text_gquan_moderator_num_limit);
                } else {
                    // The popup is built on the first click and reused for later ones.
                    initResignPopupWindow();
                    // The popup is centred on the root layout and raised 100 pixels.
                    mResignPopupWindow.showAtLocation(rootLl, Gravity.CENTER, 0, -100);
                }
            }
        }
    };

    private void initResignPopupWindow() {
        if (mResignPopupWindow == null) {
            // The popup width is the screen width minus 200 pixels.
            int pw = DisplayUtil.getScreenWidth() - 200;
            String hint = getString(R.string.apply_desc_hint);
            mResignPopupWindow = new ResignPopupWindow(this, pw, hint, new BaseOnClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    // An empty reason is rejected before the word count is taken.
                    if (TextUtils.isEmpty(mResignPopupWindow.getContentStr())) {
                        ToastUtil.show(R.string.text_gquan_replay_tip_null);
                    } else {
                        int wordCount = UserUtils.getWordCount(mResignPopupWindow.getContentStr());
                        // The accepted range is 50 to 500 words inclusive. For example, 49 words
                        // shows the too-few tip, 501 shows the too-many tip, and 50 or 500 is
                        // sent.
                        if (wordCount < 50) {
                            ToastUtil.show(R.string.text_gquan_replay_tip_least);
                        } else if (wordCount > 500) {
                            ToastUtil.show(R.string.text_gquan_replay_tip_more);
                        } else {
                            // The forum id is sent as a string, and the request asks for the
                            // moderator role.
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

    /**
     * Each call replaces mSubscription, so only the most recent request is unsubscribed in
     * onDestroy.
     */
    private void postGroupMasterReplay(String forumId, String desc) {
        mSubscription = ApiService.getApi(QuanziApi.class)
                .applyModerator(forumId, GquanRole.moderator, desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModeratorSubscriber());
    }

    /**
     * On success onCompleted dismisses the popup. onError only shows a toast and leaves the popup
     * open with its text.
     */
    public class ModeratorSubscriber extends Subscriber<ApiResultModel<Object>> {
        @Override
        public void onCompleted() {
            mResignPopupWindow.dismiss();
        }

        @Override
        public void onError(Throwable e) {
            ErrorToastHelper.handlerErrorToast(ManageGquanGroupActivity.this, e);
        }

        @Override
        public void onNext(ApiResultModel<Object> data) {
            // The answer is read as text. "yes" means the application was accepted, and in both
            // outcomes a non-empty server message is shown instead of the local string.
            String str = data.getData().toString();
            String error = data.getErrorMessage();
            if ("yes".equals(str)) {
                Toast.makeText(ManageGquanGroupActivity.this, TextUtils.isEmpty(error) ? getString(R.string.apply_ok) : error, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ManageGquanGroupActivity.this, TextUtils.isEmpty(error) ? getString(R.string.apply_no) : error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
