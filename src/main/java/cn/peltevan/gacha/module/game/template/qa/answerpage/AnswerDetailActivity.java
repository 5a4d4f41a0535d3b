/*
 * Screen showing one answer followed by its comments, with paging, posting and liking. The answer
 * arrives as an intent extra, and onCreate asks AnswerCommentPresenter for page 1. The presenter's
 * callbacks build or extend the adapter list, where index 0 holds the answer and index 1 holds
 * either the first comment or the EMPTY marker. A like tap only sends a request; the icon changes
 * when an AnswerLikeEvent for the same answer arrives over EventBus.
 */
package cn.peltevan.gacha.module.game.template.qa.answerpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.ui.widget.LoadMoreRecyclerView;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseActivity;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.model.game.template.qa.AnswerComment;
import cn.peltevan.gacha.api.model.game.template.qa.GameAnswer;
import cn.peltevan.gacha.module.game.template.qa.like.AnswerLikeApiImpl;
import cn.peltevan.gacha.module.game.template.qa.like.AnswerLikeEvent;
import cn.peltevan.gacha.module.home.adapter.MultipleAdapter;
import cn.peltevan.gacha.module.login.LoginActivity;
import cn.peltevan.gacha.widget.CommentBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnswerDetailActivity extends BaseActivity implements AnswerCommentPresenter.AnswerCommentView {
    /**
     * Intent extra key shared by launch and onCreate.
     */
    private static final String ANSWER = "answer";
    @BindView(R.id.rv) LoadMoreRecyclerView mRv;
    @BindView(R.id.cmt_bar) CommentBar mCmtBar;
    @BindView(R.id.iv_like) ImageView mIvLike;
    private GameAnswer mAnswer;
    private MultipleAdapter mAdapter;
    private AnswerCommentPresenter mPresenter;
    /**
     * Highest page requested so far; rolled back by one when a later page fails.
     */
    private int mLoadedPage = 1;

    public static void launch(Context context, GameAnswer answer){
        Intent intent = new Intent(context,AnswerDetailActivity.class);
        // GameAnswer travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate.
        intent.putExtra(ANSWER,answer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        setContentView(R.layout.activity_answer_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onLikeEvent stops once the screen is
        // gone.
        EventBus.getDefault().register(this);
        mAnswer = (GameAnswer) getIntent().getSerializableExtra(ANSWER);
        mRv.setLoadMoreListener(()->{loadMore();});
        mAdapter = new MultipleAdapter(new AnswerDetailHolderCreator());
        mRv.setAdapter(mAdapter);
        mCmtBar.setOnSendClickListener(s -> sendComment(s));
        mPresenter = new AnswerCommentPresenter(this);
        // The loading dialog shown above is hidden when this first page either returns or fails.
        mPresenter.getAnswerComments(mAnswer.getId(),1);
        initShow();
    }

    private void initShow() {
        // The icon follows the liked flag carried by the intent until a like event updates it.
        int iconRes = mAnswer.isLiked()?R.drawable.icon_like_sel_white:R.drawable.icon_like_nor_white;
        mIvLike.setImageResource(iconRes);
    }

    private void loadMore(){
        // Pre-increment: after page 1, the first scroll to the end requests page 2.
        mPresenter.getAnswerComments(mAnswer.getId(),++mLoadedPage);
    }

    private void sendComment(String content){
        mPresenter.sendComment(mAnswer.getId(),content);
    }

    @Override
    public void onGetAnswerComments(List<AnswerComment> comments, int page) {
        // Page 1 builds the list: the answer at index 0, then either the comments or the
        // AnswerDetailHolderCreator.EMPTY marker.
        if(page==1){
            hideLoadingDialog();
            // 第一页，将回答添加进去
            mAdapter.addItem(mAnswer);
            if(ListUtils.isEmpty(comments)){
                mAdapter.addItem(AnswerDetailHolderCreator.EMPTY); //没有评论
            }else{
                mAdapter.addDatas(comments);
                // The footer is shown only when comments exist; otherwise the EMPTY row stands in.
                mAdapter.setHasFoot(true);
            }
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter.addDatasAndNotify(comments);
        }
        mRv.finishLoadMore();
        // 15 matches the presenter's page size. A full page of 15 may have more behind it, while a
        // page of 7 means the end, so further load-more calls stop and the footer spinner is
        // turned off.
        if(comments.size() < 15){
            mRv.hasLoadedAll(true);
            mAdapter.setFootLoading(false);
        }
    }

    @Override
    public void onSendCommentSuccess(AnswerComment comment) {
        // The dialog is closed and cleared only on success, so the typed text survives a failed
        // send.
        mCmtBar.getDialog().dismiss();
        mCmtBar.getDialog().clearEntryText();
        List datas = mAdapter.getDatas();
        mAdapter.setHasFoot(true);
        // The instanceof test guards the unboxing cast, since index 1 normally holds an
        // AnswerComment.
        if( datas.size() == 2 && datas.get(1) instanceof Integer && (Integer) datas.get(1)==AnswerDetailHolderCreator.EMPTY){ //暂时还没评论
            // Replaces the no-comments marker, so the list becomes the answer plus this comment.
            datas.set(1,comment);
            mAdapter.notifyDataSetChanged();
        }else{
            // Inserts at index 1, just under the answer, so the newest comment appears first.
            mAdapter.addItemAndNotify(1,comment);
        }
        NewToast.show("评论成功",true);
    }

    @Override
    public void onSendCommentFailed(Throwable e) {
        NewToast.show("发表评论失败，请检查网络",false);
    }

    @Override
    public void onGetAnswerError(Throwable e) {
        hideLoadingDialog();
        // Rolls back the page so the next load-more asks for it again: a failed page 3 leaves
        // mLoadedPage at 2, and the next ++ requests 3 once more. A failed page 1 stays at 1.
        if(mLoadedPage > 1){
            mLoadedPage--;
        }
        mRv.finishLoadMore();
        ToastUtil.show(e.getMessage());
    }

    @OnClick(R.id.iv_like)
    public void onLikeClicked(){
        // When not logged in, opens the login screen and sends nothing.
        if(!UserUtils.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The request goes out without touching the icon; onLikeEvent updates it once the event
        // arrives.
        if(mAnswer.isLiked()){
            AnswerLikeApiImpl.unLikeAnswer(mAnswer.getId());
            return;
        }
        AnswerLikeApiImpl.likeAnswer(mAnswer.getId());
    }
    @Subscribe
    public void onLikeEvent(AnswerLikeEvent event){
        GameAnswer answer = event.answer;
        String eventId = answer.getId();
        // Events for other answers are ignored; TextUtils.equals also treats two null ids as
        // equal.
        if(TextUtils.equals(eventId,mAnswer.getId())){
            int iconRes = answer.isLiked()?R.drawable.icon_like_sel_white:R.drawable.icon_like_nor_white;
            mIvLike.setImageResource(iconRes);
            mAnswer.setLiked(answer.isLiked());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked(){
        finish();
    }

}
