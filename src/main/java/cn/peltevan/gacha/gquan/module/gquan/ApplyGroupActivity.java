/*
 * Collects a group-master application for one forum and submits it to the forum API. launch passes
 * the Forum as a serializable extra, and onCreate binds the views, reads that Forum (closing the
 * screen if it is absent) and wires the commit button. onClick checks the form fields in a fixed
 * order, stops at the first failing field with a toast, and only then calls postGroupMasterReplay.
 * The single Subscription field ties the request to onDestroy. GroupMasterSubscriber handles the
 * reply on the main thread and closes the screen only when the server returns "yes".
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.peltevan.common.model.Enum.GquanRole;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.base.ErrorToastHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提交圈子申请Activity
 */
public class ApplyGroupActivity extends GquanBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which launch stores the Forum and initData reads it back.
     */
    public static final String FORUM = "Forum";

    ImageView iv_back;
    TextView tv_title;
    EditText qqEt;
    EditText nameEt;
    EditText phoneEt;
    EditText contentEt;
    TextView commitTv;

    /**
     * Holds the pending application request; postGroupMasterReplay checks it and onDestroy
     * releases it.
     */
    private Subscription mSubscription;
    private Forum mForum;
    /**
     * Forum id as text, set by initData; it stays null when no Forum was passed.
     */
    private String mForumId;
    /**
     * Trimmed form values, captured again on every commit tap as each check passes.
     */
    private String mQQNumber;
    private String mName;
    private String mPhone;
    private String mContent;

    /**
     * The Forum travels as a serializable extra, matching the getSerializableExtra read in
     * initData.
     */
    public static void launch(Activity activity, Forum forum) {
        Intent intent = new Intent(activity, ApplyGroupActivity.class);
        intent.putExtra(FORUM, forum);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_group);
        // Views are bound first because the title and listener steps below use them. If initData
        // calls finish, the remaining lines still run on the bound views.
        initView();
        initData();
        tv_title.setText(getString(R.string.text_gquan_master_big_apply));
        initListener();
    }

    private void initData() {
        mForum = (Forum) getIntent().getSerializableExtra(FORUM);
        // Without a Forum there is no id to submit, so the screen closes.
        if (mForum == null) {
            finish();
            return;
        }

        mForumId = String.valueOf(mForum.getForumId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a request still in flight so its subscriber does not toast or finish after the
        // activity is gone.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    private void initListener() {
        commitTv.setOnClickListener(this);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        qqEt = (EditText) findViewById(R.id.qq_et);
        nameEt = (EditText) findViewById(R.id.name_et);
        phoneEt = (EditText) findViewById(R.id.phone_et);
        contentEt = (EditText) findViewById(R.id.content_et);
        commitTv = (TextView) findViewById(R.id.commit_tv);

        iv_back.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                // Checks run in the order QQ, name, phone, reason, and the first failure shows its
                // toast and returns. Example: a QQ of "12" has length 2, which is below 3, so the
                // check stops here.
                mQQNumber = qqEt.getText().toString().trim();
                if (TextUtils.isEmpty(mQQNumber)) {
                    Toast.makeText(this, getString(R.string.please_input_qq_number), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mQQNumber.length() < 3) {
                    Toast.makeText(this, getString(R.string.input_right_qq_number_desc), Toast.LENGTH_SHORT).show();
                    return;
                }
                mName = nameEt.getText().toString().trim();
                if (TextUtils.isEmpty(mName)) {
                    Toast.makeText(this, getString(R.string.please_input_real_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                mPhone = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    Toast.makeText(this, getString(R.string.please_input_phone_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mPhone)) {
                    Toast.makeText(this, getString(R.string.please_input_phone_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a minimum of 11 characters is checked: a 10-digit number is refused, and
                // any 11 or more characters pass.
                if (mPhone.length() < 11) {
                    Toast.makeText(this, getString(R.string.input_right_phone_number_desc), Toast.LENGTH_SHORT).show();
                    return;
                }
                mContent = contentEt.getText().toString().trim();
                if (TextUtils.isEmpty(mContent)) {
                    Toast.makeText(this, getString(R.string.please_input_think_desc), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reason length is counted in Java chars after trimming and must lie in 50..500
                // inclusive; 49 chars gets the too-short toast and 501 the too-long one.
                int length = mContent.length();
                if (length < 50) {
                    Toast.makeText(this, getString(R.string.text_gquan_replay_tip_least), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (length > 500) {
                    Toast.makeText(this, getString(R.string.text_gquan_replay_tip_more), Toast.LENGTH_SHORT).show();
                    return;
                }
                // mForumId is empty only when initData found no Forum; in that case the tap does
                // nothing.
                if (!TextUtils.isEmpty(mForumId)) {
                    postGroupMasterReplay(mForumId, GquanRole.master, mContent, mName, mPhone, mQQNumber);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept so onDestroy can cancel it. A second tap before the reply arrives is ignored, so
     * only one request is pending at a time.
     */
    private void postGroupMasterReplay(String forumId, GquanRole role, String reason, String realname, String phone, String qq) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            return;
        }
        mSubscription = ApiService.getApi(QuanziApi.class).postGroupMasterReplay(forumId, role, reason, realname, phone, qq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupMasterSubscriber());
    }

    /**
     * Receives the application reply on the main thread; onCompleted needs no work because onNext
     * already reacts to the result.
     */
    private class GroupMasterSubscriber extends Subscriber<ApiResultModel<Object>> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Failures become a toast through ErrorToastHelper and the screen stays open. Once the
            // request ends, RxJava unsubscribes it, so a new tap can submit again.
            ErrorToastHelper.handlerErrorToast(ApplyGroupActivity.this, e);
        }

        @Override
        public void onNext(ApiResultModel<Object> data) {
            // The server signals acceptance with the data value "yes", and any other value counts
            // as refused. In both cases a non-empty server message replaces the default apply_ok
            // or apply_no text, and only acceptance closes the screen.
            if (data != null) {
                String content = data.getData().toString();
                String message = data.getErrorMessage();
                if ("yes".equals(content)) {
                    Toast.makeText(ApplyGroupActivity.this, TextUtils.isEmpty(message) ? getString(R.string.apply_ok) : message, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ApplyGroupActivity.this, TextUtils.isEmpty(message) ? getString(R.string.apply_no) : message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
