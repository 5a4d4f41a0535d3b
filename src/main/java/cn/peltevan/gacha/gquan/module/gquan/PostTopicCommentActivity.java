/*
 * Lets the user write a reply to a topic, optionally with photos and mentioned users, and posts it
 * through TopicCommentPostPresenter. The forum and topic ids arrive as intent extras set by
 * launch. Publishing checks the photos and text, shows a loading dialog, and uploads any local
 * photos via UploadPhotoPresenter to get image ids. It then builds a TopicCommentPostBean and
 * posts it. The presenter reports back through the TopicCommentPostView callbacks, and onCompleted
 * sets a result and closes the screen; mentioned users come back in onActivityResult and are kept
 * in mAtUsers until sending.
 */
package cn.peltevan.gacha.gquan.module.gquan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.TopicCommentPostBean;
import cn.peltevan.common.model.User;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.KeyboardUtil;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.base.ui.dialog.SimpleDialog;
import cn.peltevan.gacha.gquan.GquanBaseActivity;
import cn.peltevan.gacha.gquan.module.gquan.holder.InputPanel;
import cn.peltevan.gacha.gquan.module.gquan.presenter.TopicCommentPostPresenter;
import cn.peltevan.gacha.gquan.module.gquan.presenter.UploadPhotoPresenter;
import cn.peltevan.gacha.gquan.newRichTextPkg.AtHandler;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PostTopicCommentActivity extends GquanBaseActivity implements TopicCommentPostPresenter.TopicCommentPostView {


    public static final String FORUM_ID = "forumId";
    public static final String TOPIC_ID = "topicId";

    private long mForumId;
    private long mTopicId;


    private TopicCommentPostPresenter mPresenter;

    public static void launch(Context context, long forumId, long topicId) {
        Intent i = new Intent(context, PostTopicCommentActivity.class);
        i.putExtra(FORUM_ID, forumId);
        i.putExtra(TOPIC_ID, topicId);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_topic_comment);


        // A missing extra leaves the id at -1, and that value is passed to the post request
        // unchanged.
        mForumId = getIntent().getLongExtra(FORUM_ID, -1);
        mTopicId = getIntent().getLongExtra(TOPIC_ID, -1);

        initView();
    }

    private View mIvClose;
    private EditText mEtComment;
    private View mLlBottom;
    private View mTvPublish;

    private InputPanel mInputPanel;

    private void initView() {
        mIvClose = findView(R.id.iv_close);
        mEtComment = (EditText) findView(R.id.et_comment);
        mLlBottom = findView(R.id.ll_post_bottom);
        mTvPublish = findView(R.id.tv_publish);

        mIvClose.setOnClickListener(v -> {
            close();
        });
        mTvPublish.setOnClickListener(v -> {
            onPublishClick();
        });
        // The input panel wraps the bottom bar and is bound to the text field. Its photo list is
        // read when publishing, and its open or idle state is read by back and destroy handling.
        mInputPanel = new InputPanel(mLlBottom);

        mInputPanel.bindEditText(mEtComment);
    }

    private void onPublishClick() {

        // If either check fails, publishing stops here before the loading dialog appears, so
        // nothing is sent and nothing needs undoing.
        if (!Checker.checkPhoto(mInputPanel.getPhotos()))
            return;


        String content = mEtComment.getText().toString();
        // 检查内容
        if (!Checker.checkContent(content))
            return;

        showLoadingDialog();

        send();
    }

    /**
     * The presenter is created on the first send and reused afterwards. sendWithImageIds relies on
     * it existing, so it must only be reached through this method.
     */
    private void send() {
        if (mPresenter == null) {
            mPresenter = new TopicCommentPostPresenter(this);
        }

        //如果有图片先上传图片,然后再发表评论
        List<String> localImageIds = mInputPanel.getPhotos();

        // A null or empty photo list posts the comment at once with null image ids; otherwise
        // posting waits for the upload callback.
        if (ListUtils.isEmpty(localImageIds)) {
            sendWithImageIds(null); // 没有图片就直接上传评论
        } else {
            sendWithImages(localImageIds);
        }
    }

    private void sendWithImages(List<String> localImageIds) {
        UploadPhotoPresenter.uploadPhotos(localImageIds, new UploadPhotoPresenter.Callback() {
            @Override
            public void onGetImageIds(List<String> imageIds) {
                sendWithImageIds(imageIds);
            }
        });
    }

    /**
     * The text is read again here rather than passed in. With photos, it is whatever the field
     * holds when the upload finishes.
     */
    private void sendWithImageIds(List<String> imageIds) {
        TopicCommentPostBean postBean = new TopicCommentPostBean();
        String content = mEtComment.getText().toString();
        //对数据进行处理
        if (mAtUsers != null && mAtUsers.size() > 0) {
            // When any mentioned user has been chosen, AtHandler rewrites the plain @nickname text
            // using the stored users before the text goes into the bean.
            content = AtHandler.replaceAtToXmention(content, mAtUsers);
        }
        postBean.textContent = content;
        postBean.imageIds = imageIds;

        mPresenter.postComment(mForumId, mTopicId, postBean);
    }

    @Override
    public void onCommentSuccess(Comment topicComment) {
        NewToast.show("回帖成功!", true);
    }


    @Override
    public void onError(Throwable e) {
        // Only this error path hides the loading dialog; the screen stays open with its text so
        // the user can publish again.
        hideLoadingDialog();
        NewToast.show(ErrorHandler.getErrorMessage(e), false);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // The calling screen receives result code 1 once posting completes.
        setResult(1);
        KeyboardUtil.hideKb(this);
        finish();
    }

    private Set<User> mAtUsers;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //@用户选择返回
        if (requestCode == 1 && data != null) {
            //选择的@用户
            List<User> atUser = (List<User>) data.getSerializableExtra("user");

            // The nicknames are written into the text first, then the users are merged into the
            // set. Choosing the same user again keeps one set entry, according to User's equality.
            insertAtUsers(atUser);
            //存储到用户
            for (User user : atUser) {
                if (mAtUsers == null)
                    mAtUsers = new HashSet<>();
                mAtUsers.add(user);
            }

        }
    }

    private void insertAtUsers(List<User> atUser) {
        for (User user : atUser) {
            // The insert position is read for each user, so each " @nickname" goes wherever the
            // selection starts at that moment.
            int index = mEtComment.getSelectionStart();
            Editable editable = mEtComment.getText();
            editable.insert(index, " @" + user.getNickname());
        }
    }

    private void close() {
        // Text that is only whitespace counts as empty, so the screen closes without asking.
        boolean isEmpty = mEtComment.getText().toString().trim().isEmpty();

        if (isEmpty) {
            KeyboardUtil.hideKb(this);
            finish();
        } else {
            alertConfirmExit();
        }
    }

    private void alertConfirmExit() {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setMessage("是否退出此次编辑?")
                .setNegativeButton("否")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onDestroy() {
        // A panel left in a non-idle state is switched back to idle before the activity goes away.
        if (mInputPanel != null && !mInputPanel.isIdle()) {
            mInputPanel.change2idle();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first returns an open input panel to idle, and leaves the screen only when the
        // panel is already idle.
        if (mInputPanel != null && !mInputPanel.isIdle()) {
            mInputPanel.change2idle();
        } else {
            super.onBackPressed();
        }
    }


}
