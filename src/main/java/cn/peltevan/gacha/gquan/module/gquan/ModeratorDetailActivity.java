/*
 * Shows one moderator application, with the applicant header, the reason and the time it was
 * created, and lets the viewer accept or reject it. launch sends the application and the forum as
 * Serializable extras and starts the screen for a result with request code 10000. onCreate
 * finishes straight away if the application, its user or the forum is missing, so the later init
 * methods can assume all three are present. Accept and reject both go through
 * operateBigGroupMasterReplay. ReviewGroupSubscriber sets MODERATOR_DETAIL_RESULT_CODE and
 * finishes only when the server answers "yes".
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.model.Enum.Action;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.ForumModeratorAppointment;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModeratorDetailActivity extends GquanBaseActivity implements View.OnClickListener {

    TextView cancelTv;

    TextView commitTv;


    public static final String MODERATOR_DATA = "MODERATOR_DATA";

    public static final String FORUM = "Forum";

    /**
     * Returned to the caller when an accept or reject succeeds. Callers pair it with request code
     * 10000 from launch.
     */
    public static final int MODERATOR_DETAIL_RESULT_CODE = 20000;

    private TextView contentTv;

    private ForumModeratorAppointment mForumModeratorAppointment;

    private TextView mItemCommitTv;

    private TextView timeTv;

    /**
     * Binds applicant data into mUserInfoView in initData.
     */
    private UserHeader mUserHeader = new UserHeader();

    View mUserInfoView;

    private Forum mForum;

    ImageView iv_back;
    TextView tv_title;

    public static void launch(Activity activity, ForumModeratorAppointment data, Forum forum) {
        Intent intent = new Intent(activity, ModeratorDetailActivity.class);
        intent.putExtra(MODERATOR_DATA, data);
        intent.putExtra(FORUM, forum);
        activity.startActivityForResult(intent, 10000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moderator);
        Intent intent = getIntent();
        mForumModeratorAppointment = (ForumModeratorAppointment) intent.getSerializableExtra(MODERATOR_DATA);
        mForum = (Forum) intent.getSerializableExtra(FORUM);
        // The return keeps initView, initData and initListener from running on an activity that is
        // already finishing.
        if (mForumModeratorAppointment == null || mForum == null || mForumModeratorAppointment.getUser() == null) {
            finish();
            return;
        }
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // The per-item commit control is hidden on this screen, and the bottom commit and cancel
        // views are used instead.
        mItemCommitTv.setVisibility(View.GONE);
        tv_title.setText("小圈主申请");
        User user = mForumModeratorAppointment.getUser();
        // A user with no signature gets the placeholder text from resources.
        String signString = TextUtils.isEmpty(user.getSignature()) ? getResources().getString(R.string.text_empty_signure) : user.getSignature();
        mUserHeader.bindData(mUserInfoView, user,signString);
        contentTv.setText(mForumModeratorAppointment.getReason());

        Date createDate = mForumModeratorAppointment.getCreatedAt();
        // SimpleDateFormat uses the device's default time zone and locale. The two parts are
        // joined with four spaces after the label, for example a date in yyyy.MM.dd form, then
        // 14:05:09.
        SimpleDateFormat mMonthDay = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat mTime = new SimpleDateFormat("HH:mm:ss");
        String yearMonthDay = mMonthDay.format(createDate);
        String time = mTime.format(createDate);
        timeTv.setText("申请时间：" + yearMonthDay + "    " + time);
    }

    private void initListener() {
        commitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    private void initView() {
        tv_title = (TextView) findView(R.id.tv_title);
        iv_back = (ImageView) findView(R.id.iv_back);
        mUserInfoView = findView(R.id.user_info_view);
        mItemCommitTv = (TextView) findView(R.id.commit_item_tv);
        timeTv = (TextView) findView(R.id.time_tv);
        contentTv = (TextView) findView(R.id.content_tv);
        commitTv = (TextView) findView(R.id.commit_tv);
        cancelTv = (TextView) findView(R.id.cancel_tv);

        // The back arrow closes the screen without setting a result.
        iv_back.setOnClickListener(v -> finish());

    }

    @Override
    public void onClick(View v) {
        // The click is matched by comparing ids with the bound views. Commit sends accept, cancel
        // sends reject, and both use the same forum id and application id.
        if (v.getId() == commitTv.getId()) {
            String forumId = String.valueOf(mForum.getForumId());
            String appId = mForumModeratorAppointment.getApplicationId();
            operateBigGroupMasterReplay(forumId, appId, Action.accept);
        } else if (v.getId() == cancelTv.getId()) {
            String forumId = String.valueOf(mForum.getForumId());
            String appId = mForumModeratorAppointment.getApplicationId();
            operateBigGroupMasterReplay(forumId, appId, Action.reject);
        }
    }

    private void operateBigGroupMasterReplay(String forumId, String appId, Action action) {

        // The network call runs on the io scheduler, and the result comes back on the main thread
        // for the toasts and finish.
        ApiService.getApi(QuanziApi.class)
                .operateBigGroupMasterReplay(forumId, appId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReviewGroupSubscriber());
    }

    private class ReviewGroupSubscriber extends Subscriber<ApiResultModel<String>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ErrorToastHelper.handlerErrorToast(ModeratorDetailActivity.this, e);
        }


        @Override
        public void onNext(ApiResultModel<String> data) {
            // A null result is ignored, so no toast appears and the screen stays open.
            if (data == null) {
                return;
            }
            String str = data.getData();
            String error = data.getErrorMessage();
            // Only "yes" sets the result code and closes the screen. Any other answer shows a
            // toast and leaves the screen open so the viewer can try again.
            if ("yes".equals(str)) {
                Toast.makeText(ModeratorDetailActivity.this, TextUtils.isEmpty(error) ? getString(R.string.request_ok) : error, Toast.LENGTH_SHORT).show();
                ModeratorDetailActivity.this.setResult(MODERATOR_DETAIL_RESULT_CODE);
                ModeratorDetailActivity.this.finish();
            } else {
                Toast.makeText(ModeratorDetailActivity.this, TextUtils.isEmpty(error) ? getString(R.string.request_no) : error, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
