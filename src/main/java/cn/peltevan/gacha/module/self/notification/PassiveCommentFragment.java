/*
 * Shows the notifications for comments made to the signed-in user as a scrolling list, fetched 20
 * at a time from the user API. Each page after the first is keyed by the comment id of the last
 * loaded item. Scrolling down to the last row starts the next load, and the isLoadingMore flag
 * keeps a second request from starting while one is pending. The adapter binds each CommentNotify
 * into a row with a reply prefix, a quoted summary, a source tag, a reply button and audio or
 * images. getEnumValue maps the notification's type enums to 1 to 3, and row clicks use those
 * numbers to choose the topic, reply, forum, game or game-comment screen. Creating the view also
 * clears the comment reminder count, and becoming visible reports tip index 1 to the listener.
 */
package cn.peltevan.gacha.module.self.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltevan.gulutool.statistics.Statistics;
import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.Common;
import cn.peltevan.common.model.CommentNotify;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.User;
import cn.peltevan.common.model.base.ApiResultListModel;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedAudioAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedImagesAdapter;
import cn.peltevan.gacha.gquan.event.StopMediaPlayerEvent;
import cn.peltevan.gacha.gquan.helper.ForumNameFillHelper;
import cn.peltevan.gacha.gquan.imgtextviewutil.RichTextUtil;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailReplayActivity;
import cn.peltevan.gacha.gquan.module.publish.PublishActivity;
import cn.peltevan.gacha.gquan.module.widget.MTRecycleView;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.util.AtUtil;
import cn.peltevan.gacha.gquan.util.CustomLinkMovementMethod;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.util.ImageShowUtil;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.self.home.HisHomeActivity;
import cn.peltevan.gacha.network.ErrorHandler;
import cn.peltevan.gacha.network.Network;
import cn.peltevan.gacha.network.impl.PlatformImpl;

import com.github.mzule.activityrouter.router.Routers;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class PassiveCommentFragment extends BaseFragment {

    /**
     * Assigned in the adapter's constructor and used in onBindViewHolder to fill the source tag.
     */
    ForumNameFillHelper forumNameFillHelper;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MyPassiveCommentAdaper myPassiveCommentAdaper;
    private boolean isLoadingMore;
    /**
     * Supplied from outside through setTipListener; it may still be null when visibility changes,
     * and the code checks for that.
     */
    private MyNotificationActivity.TipListener tipListener;

    @Override
    public void onResume() {
        super.onResume();
        Statistics.enterPage(PageType.notificationsComments, "消息通知-被评论", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A StopMediaPlayerEvent is posted on the default bus on every pause, alongside the
        // leave-page statistic.
        EventBus.getDefault().post(new StopMediaPlayerEvent());
        Statistics.leavePage(PageType.notificationsComments, "消息通知-被评论", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_recyclerview, container,false);
        ButterKnife.bind(this,view);
        // The adapter has to exist before the first loadData call, because loadData reads its
        // getSinceId.
        myPassiveCommentAdaper = new MyPassiveCommentAdaper();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myPassiveCommentAdaper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can start a load; scrolling up or a layout pass
                // with dy 0 never does.
                if (dy > 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // isLoadingMore blocks a second request while one is pending; it is set before
                    // loadData and cleared in onNext or onError.
                    if(!isLoadingMore) {
                        // A load starts when the last visible row is the last item. For example,
                        // with 20 items and row 19 visible, 19 + 1 == 20, so the next page is
                        // requested.
                        if (lastVisiblePosition + 1 == myPassiveCommentAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }
        });
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // The first load runs with an empty adapter, so getSinceId returns 0 and the newest page
        // is fetched.
        loadData();
        // If the shared reminder reports unread comments, the local count is set to 0. A reset
        // request of type comments is then sent, with null as the second argument.
        if (Utils.getmRemind()!=null&&Utils.getmRemind().getComments()>0){
            PatchRemind mPath = new PatchRemind();
            mPath.setType(PatchRemind.RemindType.comments);
            Utils.getmRemind().setComments(0L);
            new PlatformImpl().resetRemind(mPath,null);

        }
        return view;
    }
    public void setTipListener(MyNotificationActivity.TipListener tipListener) {
        this.tipListener = tipListener;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("----setUserVisibleHint is " + isVisibleToUser);
        // The tip is reported only when the page becomes visible and a listener is set; index 1 is
        // the value passed for this page.
        if (isVisibleToUser && tipListener != null) {
            tipListener.onTipRead(1);
        }
    }

    private void loadData() {
        // Any earlier subscription is cancelled before the field is replaced, so a result from an
        // older request cannot append after a newer one has started.
        unsubscribe();
        // Requests 20 items older than the since id; the page size must match the 20 used in
        // onNext to detect the last page.
        subscription = Network.getUserApi().getCommentNotifyToMe(20,myPassiveCommentAdaper.getSinceId(),0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultListModel<CommentNotify>>() {
                    @Override
                    public void onCompleted() {

                        // onCompleted only drops the subscription; onNext has already cleared
                        // isLoadingMore.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MyCommentTopic", "onError: " + e.getMessage(), e);
                        ToastUtil.show(ErrorHandler.getErrorMessage(e));
                        // The flag is cleared on error so that a later scroll to the bottom can
                        // try again.
                        isLoadingMore = false;
                        unsubscribe();
                    }

                    @Override
                    public void onNext(ApiResultListModel<CommentNotify> giftApiResultListModel) {
                        List<CommentNotify> result = giftApiResultListModel.getData().getItems();

                        // A null list or fewer than 20 items marks the last page. For example, 12
                        // items returned means isLast is true, while exactly 20 leaves more to
                        // fetch.
                        myPassiveCommentAdaper.setIsLast(result == null || result.size() < 20);
                        myPassiveCommentAdaper.addData(result);
                        isLoadingMore=false;

                        // The background image is shown only while the adapter holds no items at
                        // all; otherwise the background is plain white.
                        if (myPassiveCommentAdaper.isEmpty()) {
                            recyclerView.setBackgroundResource(R.drawable.gniang_kong);
                        }else{
                            recyclerView.setBackgroundResource(R.color.white);
                        }
                    }
                });
    }

    public class MyPassiveCommentAdaper extends BaseRecyclerViewAdapter<CommentNotify> {
        /**
         * The adapter is built in onCreateView, so getActivity is taken while the fragment is
         * attached.
         */
        public MyPassiveCommentAdaper() {
            forumNameFillHelper = new ForumNameFillHelper(PassiveCommentFragment.this.getActivity());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;
            // viewType 0 is the comment row; every other view type is created by
            // BaseRecyclerViewAdapter.
            switch (viewType) {
                case 0:
                    View view;
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_passive_comment, parent, false);
                    viewHolder = new ViewHolder(view);
                    break;

                default:
                    viewHolder = super.onCreateViewHolder(parent, viewType);
                    break;
            }
            return viewHolder;
        }

        @Override
        public long getSinceId() {
            // Parses the comment id of the last loaded item. For example, a last id of "1045"
            // gives 1045, and an empty list gives 0. An id that is not numeric makes Long.valueOf
            // throw NumberFormatException.
            return data == null || data.size() == 0 ? 0 : Long.valueOf(data.get(data.size() - 1).getCommentId());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_comment_content)
            TextView textCommentDesc;
            @BindView(R.id.textTopicDesc)
            TextView textTopicDesc;
            @BindView(R.id.btnCommentReplay)
            TextView btnCommentReplay;
            @BindView(R.id.tv_passivecomment_tag)
            TextView tvPassivecommentTag;
            @BindView(R.id.feed_multimedia)
            MTRecycleView feedMultimedia;
            /**
             * Set at the end of each bind; the click handlers read it, so a holder that has not
             * been bound yet has null here.
             */
            private CommentNotify comment;

            public void setComment(CommentNotify topic) {
                this.comment = topic;
            }

            @OnClick({R.id.btnCommentReplay, R.id.tv_passivecomment_tag})
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.btnCommentReplay:

                        // Opens the publish screen in "replay" mode with the forum, topic and
                        // comment ids of this notification. The comment author is the sender's
                        // nickname, or empty when there is no sender.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PublishActivity.class);
                        intent.putExtra("publishType", "replay");
                        // checkNull turns a null or empty id into "0", so Long.valueOf yields 0
                        // instead of throwing on an empty string.
                        intent.putExtra("forumId", Long.valueOf(checkNull(comment.getTargetVar1())));
                        intent.putExtra("topicId", Long.valueOf(checkNull(comment.getTargetVar2())));
                        intent.putExtra("commentId", Long.valueOf(checkNull(comment.getCommentId())));
                        intent.putExtra("commentAuthor", comment.getSender() == null ? "" : comment.getSender().getNickname());
                        getActivity().startActivity(intent);
                        break;

                    case R.id.tv_passivecomment_tag:
                        // Source type 1 opens the forum screen and 2 opens the game screen; both
                        // use targetVar1 as the id. Any other value does nothing.
                        int sourceType = getEnumValue(comment.getSourceType().name());
                        Long id = Long.valueOf(checkNull(comment.getTargetVar1()));
                        switch (sourceType) {
                            case 1:
                                Intent gquanIntent = new Intent(getActivity(), GquanActivity.class);
                                gquanIntent.putExtra("forumId", id);
                                startActivity(gquanIntent);
                                break;

                            case 2:
                                Intent gameIntent = new Intent(getActivity(), GameDetailActivity.class);
                                gameIntent.putExtra("gameId", id);
                                startActivity(gameIntent);
                                break;
                        }
                        break;
                }
            }

            private String checkNull(String param) {
                // TextUtils.isEmpty is true for both null and "", so both become "0".
                return TextUtils.isEmpty(param) ? "0" : param;
            }

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Row clicks branch on target type. Type 1 opens the topic, and type 2 opens the
                // reply detail with targetVar3 as the comment id. Type 3 opens a game comment
                // through a router URL; for example, targetVar1 "7" and an empty targetVar2 give
                // "<scheme>://game/7/comments/0?fromGame=false". Any other type is ignored.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks before the first bind are ignored because comment is still null.
                        if (comment != null) {

                            int targetType = getEnumValue(comment.getTargetType().name());
                            switch (targetType) {
                                case 1:
                                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                                    intent.putExtra("forumId", Long.valueOf(checkNull(comment.getTargetVar1())));
                                    intent.putExtra("topicId", Long.valueOf(checkNull(comment.getTargetVar2())));
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent intent2 = new Intent(getActivity(), TopicDetailReplayActivity.class);
                                    intent2.putExtra("forumId", Long.valueOf(checkNull(comment.getTargetVar1())));
                                    intent2.putExtra("topicId", Long.valueOf(checkNull(comment.getTargetVar2())));
                                    intent2.putExtra("commentId ", Long.valueOf(checkNull(comment.getTargetVar3())));
                                    startActivity(intent2);
                                    break;
                                // 游戏
                                case 3:
                                    Long gameId = Long.valueOf(checkNull(comment.getTargetVar1()));
                                    String commentId = checkNull(comment.getTargetVar2());
                                    String url = Router.appScheme+"://game/"+gameId+"/comments/"+commentId+"?fromGame=false";
                                    Routers.open(Common.context,url);
                                    break;
                            }
                        }

                    }
                });

            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any exception while binding is logged and swallowed, so the row stays partly filled.
            // setComment is then skipped, and the holder keeps the comment from its previous bind.
            try {
            // The base class binds first; the fields below are filled only for the comment view
            // type.
            super.onBindViewHolder(holder, position);
            if (holder instanceof ViewHolder) {
                ViewHolder mHolder = (ViewHolder) holder;
                CommentNotify comment = data.get(position);


                // The header is built over the row's own view with the sender and the formatted
                // creation time; the instance itself is not kept.
                UserHeader mHeader = new UserHeader(mHolder.itemView, comment.getSender(), TimeUtil.getExactTime(comment.getCreatedAt()), YesNo.no);

                //评论的评论和评论的内容
                mHolder.textCommentDesc.setVisibility(View.VISIBLE);
                // The emotion-converted rich text is set first, so that the next line can read it
                // back with its spans intact.
                RichTextUtil.setRichText(mHolder.textCommentDesc, EmotionHelper.getStaticText(comment.getContent()));
                // The reply prefix, built with no content, goes in front of the rich text as it is, so the
                // nickname keeps its link and colour.
                mHolder.textCommentDesc.setText(getCommentContent(comment.getRecipient(), "").append(mHolder.textCommentDesc.getText()));
                mHolder.textCommentDesc.setMovementMethod(CustomLinkMovementMethod.getInstance());
                mHolder.btnCommentReplay.setVisibility(View.VISIBLE);

                //帖子描述和相关的标签
                mHolder.textTopicDesc.setVisibility(View.VISIBLE);
                //评论影响的帖子的标题设置
                forumNameFillHelper.fillForumNameWithString(mHolder.tvPassivecommentTag, comment.getSourceTitle());
                //评论影响的帖子的评论
                mHolder.textTopicDesc.setText(getQuoteSummary(comment.getRecipient(), getEnumValue(comment.getQuoteType().name()), comment.getQuoteSummary()));

                //评论回复按钮
                if (getEnumValue(comment.getSourceType().name()) == 1){
                    mHolder.btnCommentReplay.setVisibility(View.VISIBLE);
                }else{
                    mHolder.btnCommentReplay.setVisibility(View.GONE);
                }

                Media audio = comment.getAudio();
                List<Media> imageList = comment.getImages();
                // Audio takes priority, so images are shown only when there is no audio. The image
                // grid has up to 3 columns: 5 images give 3 columns and 2 images give 2. With
                // neither audio nor images, the multimedia view is hidden.
                if (audio != null) {
                    mHolder.feedMultimedia.setVisibility(View.VISIBLE);
                    TopicFeedAudioAdapter mTopicFeedAudioAdapter = new TopicFeedAudioAdapter();
                    mHolder.feedMultimedia.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                    mHolder.feedMultimedia.setAdapter(mTopicFeedAudioAdapter);
                    mTopicFeedAudioAdapter.setData(audio);
                    mTopicFeedAudioAdapter.setActivity(getActivity());
                } else if (imageList != null && imageList.size() > 0) {
                    mHolder.feedMultimedia.setVisibility(View.VISIBLE);
                    TopicFeedImagesAdapter mTopicFeedImagesAdapter = TopicFeedImagesAdapter.getInstance();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), imageList.size() > 3 ? 3 : imageList.size());
                    mHolder.feedMultimedia.setLayoutManager(gridLayoutManager);
                    mHolder.feedMultimedia.setAdapter(mTopicFeedImagesAdapter);
                    mTopicFeedImagesAdapter.setData(imageList);
                    // Tapping an image passes the media list and a string to
                    // ImageShowUtil.showImages with the current activity.
                    mTopicFeedImagesAdapter.setOnCallback(new Func2<List<Media>, String, Void>() {
                        @Override
                        public Void call(List<Media> medias, String s) {
                            ImageShowUtil.showImages(getActivity(), medias, s);
                            return null;
                        }
                    });
                } else {
                    mHolder.feedMultimedia.setVisibility(View.GONE);
                }
                // Set last, so the click handlers use this row's comment only after every view
                // above has been filled.
                mHolder.setComment(comment);
            }
            } catch (Exception e) {
             Log.e("MyPassiveComment", "onBindViewHolder: "+e.getMessage(),e );
            }
        }

        /**
         * Builds the text that goes before a comment. With no signed-in user or no recipient, it
         * returns commentContent as plain text. When the recipient is the signed-in user, it
         * returns AtUtil's version of the content. Otherwise it returns "回复" plus the recipient's
         * nickname and a colon, with the nickname clickable, followed by AtUtil's version of the
         * content.
         */
        private SpannableStringBuilder getCommentContent(User recipient, String commentContent) {

            // getUserFull is called twice, once for the null check and once to read the user.
            User loginUser = Utils.getUserFull(getActivity())==null?null:Utils.getUserFull(getActivity()).getUser();
            SpannableStringBuilder contentstr;
            if (loginUser == null || recipient == null) {

                contentstr = new SpannableStringBuilder(commentContent);

            } else if (recipient.getUserId().equals(loginUser.getUserId())) {

                contentstr = AtUtil.toAtString(getContext(), commentContent);
            } else {
                SpannableStringBuilder nickname = new SpannableStringBuilder("回复").append(recipient.getNickname()).append(":");
                SpannableStringBuilder nicknameSpan = getContentClickSpanString(nickname, recipient.getNickname(), recipient).
                        append(AtUtil.toAtString(getContext(), commentContent));
                contentstr = nicknameSpan;
            }
            return contentstr;
        }

        private SpannableStringBuilder getContentClickSpanString(SpannableStringBuilder spannableStringBuilder, String nickName, final User recipient) {

            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getActivity(), HisHomeActivity.class);
                    intent.putExtra("userId", recipient.getUserId());
                    startActivity(intent);

                }
            };
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.gulu_colorAccent));
            // The spans start at offset 2 to skip the two-character prefix. For example, with
            // nickname "abc" in "回复abc:", characters 2 to 5 are coloured and clickable, and the
            // colon is left out.
            spannableStringBuilder.setSpan(clickableSpan, 2, nickName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(foregroundColorSpan, 2, nickName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableStringBuilder;
        }

        /**
         * Prefixes the quoted text according to the quote type. With no signed-in user, it returns
         * "". Types 1 and 2 choose between two prefixes, depending on whether the recipient is the
         * signed-in user, and return the summary unchanged when there is no recipient. Type 3
         * always adds its prefix, and any other type returns the summary as given.
         */
        private String getQuoteSummary(User recipient, int quoteType, String quoteSummary) {

            User loginUser = Utils.getUserFull(getActivity())==null?null:Utils.getUserFull(getActivity()).getUser();

            if (loginUser == null) {

                return "";
            }

            switch (quoteType) {

                //回复
                case 1:
                    if (recipient == null) {
                        return quoteSummary;
                    }

                    if (recipient.getUserId().equals(loginUser.getUserId())) {

                        quoteSummary = "回复了你的帖子:" + quoteSummary;
                    } else {

                        quoteSummary = "在你的帖子:" + quoteSummary;

                    }
                    break;
                //评论
                case 2:

                    if (recipient == null) {
                        return quoteSummary;
                    }
                    if (recipient.getUserId().equals(loginUser.getUserId())) {
                        quoteSummary = "回复了你的评论:" + quoteSummary;
                    } else {
                        quoteSummary = "在你的评论:" + quoteSummary;
                    }
                    break;
                //长评底下的回复
                case 3:
                    // Unlike types 1 and 2, this prefix does not depend on the recipient and ends
                    // with a full-width colon.
                    quoteSummary = "回复了你的长评：" + quoteSummary;
                    break;
            }
            LogUtil.d("----getQuoteSummary is " + quoteSummary);

            return quoteSummary;
        }

        /**
         * Maps an enum constant's name to a number: "one", "two" and "three" give 1 to 3, and any
         * other name gives 0. Because 0 matches none of the switch cases above, unknown types fall
         * through with no action.
         */
        private int getEnumValue(String name) {
            int enumValue = 0;
            switch (name) {
                case "one":
                    enumValue = 1;
                    break;
                case "two":
                    enumValue = 2;
                    break;
                case "three":
                    enumValue = 3;
                    break;
                default:
                    break;
            }
            return enumValue;
        }
    }
}
