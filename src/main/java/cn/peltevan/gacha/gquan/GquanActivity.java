/*
 * Screen for one forum, opened through router links or through launch with the forum ID as an
 * extra. onCreate resolves the ID from the intent. loadForum then fetches the forum on an IO
 * thread and, on the main thread, adds a ForumHomeFragment for it; a load error shows a toast and
 * closes the screen. Every finish sets GQUAN_RESULT_CODE as the result, and an optional back
 * callback runs before the back key closes the screen.
 */
package cn.peltevan.gacha.gquan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.StatusBarUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.module.gquan.ForumHomeFragment;

import com.github.mzule.activityrouter.annotation.Router;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Both routes carry forumId, which the router passes as a long parameter.
 */
@Router(value = {"forum/:forumId/entire", "forum/:forumId"}, longParams = "forumId")
public class GquanActivity extends GquanBaseActivity {
    private final String TAG = "Gquan Activity";
    private ForumHomeFragment mForumHomeFragment;
    private long forumId;
    // Set as the result on every finish, so the caller receives it however the screen was closed.
    public static final int GQUAN_RESULT_CODE = 40000;
    private Func2<Integer, Intent, Void> callActivityResult;
    // Called when the back key is pressed, just before the screen closes.
    private Func0 callActivityBack;

    public void setCallActivityResult(Func2<Integer, Intent, Void> callActivityResult) {
        this.callActivityResult = callActivityResult;
    }

    public void setCallActivityBack(Func0 callBack) {
        this.callActivityBack = callBack;
    }

    private Forum forum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        StatusBarUtil.sinkBarWithColor(Color.TRANSPARENT, this);
        setContentView(R.layout.activity_gquan_main);
        // -1 is the fallback from initIntent when neither a forum object nor a forumId extra is
        // found.
        if (forumId == -1) {
            NewToast.show("(ﾟдﾟlll)??\n圈子不存在", false);
            finish();
        } else {
            loadForum();
        }
    }

    // The sources are tried in order: a serialized Forum extra, then forumId as a string (as sent
    // by launch), then forumId as a long, defaulting to -1. A non-numeric string throws
    // NumberFormatException.
    private void initIntent() {
        forum = (Forum) getIntent().getSerializableExtra("forum");
        if (forum == null) {
            String mLinkForumId = getIntent().getStringExtra("forumId");
            if (!TextUtils.isEmpty(mLinkForumId)) {
                forumId = Long.parseLong(mLinkForumId);
            } else {
                forumId = getIntent().getLongExtra("forumId", -1);
            }
        } else {
            forumId = forum.getForumId();
        }
    }

    public static void launch(Context context, long forumId) {
        Intent intent = new Intent(context, GquanActivity.class);
        // The ID is stored as a string, so initIntent takes the parse branch.
        intent.putExtra("forumId", String.valueOf(forumId));
        context.startActivity(intent);
    }

    private void loadForum() {
        if (!isFinishing()) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
        // Any earlier request is cancelled, so only one load writes to forum and adds a fragment.
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class)
                .getForum(forumId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Forum>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        NewToast.show(R.string.text_gquan_colse, false);
                        finish();
                    }

                    @Override
                    public void onNext(ApiResultModel<Forum> forumApiResultModel) {
                        // Each onNext adds a new fragment to R.id.content. commitAllowingStateLoss
                        // lets the add go through even after the activity state has been saved.
                        forum = forumApiResultModel.getData();
                        getSupportFragmentManager()
                                .beginTransaction()
                                .add(R.id.content, ForumHomeFragment.newInstance(forum.getForumId()))
                                .commitAllowingStateLoss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled. With a callback, the callback and finish run
        // and the event is consumed. Without one, finish runs and the event still passes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (callActivityBack != null) {
                callActivityBack.call();
                finish();
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getStatisticsPageUrl() {
        // Page identifier for statistics, for example "forum/123" when forumId is 123.
        return "forum/" + forumId;
    }

    @Override
    public void finish() {
        setResult(GQUAN_RESULT_CODE);
        super.finish();
    }
}
