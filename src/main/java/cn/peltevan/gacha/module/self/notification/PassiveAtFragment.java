/*
 * Shows the mentions of the current user, paged from UserApi.geMentions. onCreateView wires a
 * RecyclerView to MyPassiveAtAdaper, starts the first load and clears the local mentions reminder
 * count; each later page is requested from the scroll listener when the last row comes into view.
 * loadData asks for 20 items after the adapter's since id, appends them and flags the list as
 * finished once a page comes back short. Each row's ViewHolder picks its texts and its click
 * target from the mention's object type: topic, comment, game review, game review comment or game
 * comment.
 */
package cn.peltevan.gacha.module.self.notification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.GameComment;
import cn.peltevan.common.model.Mention;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.router.Router;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.helper.ForumNameFillHelper;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.UserHeader;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.CustomLinkMovementMethod;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.impl.PlatformImpl;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.network.ErrorHandler;

import com.github.mzule.activityrouter.router.Routers;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PassiveAtFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    MyPassiveAtAdaper myPassiveAtAdaper;

    /**
     * Created by the adapter's constructor and shared by every ViewHolder to fill the forum tag;
     * it stays null until onCreateView builds the adapter.
     */
    ForumNameFillHelper forumNameFillHelper;

    /**
     * Guards against overlapping page requests: the scroll listener sets it before loadData, and
     * both onNext and onError clear it, so a failed page can be retried by scrolling again.
     */
    private boolean isLoadingMore;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the leavePage call in onPause under the same page type and label, so each
        // visible stretch is reported as one visit.
        Statistics.enterPage(PageType.notificationsMentions, "消息通知-@我", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.notificationsMentions, "消息通知-@我", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_recyclerview, container, false);
        ButterKnife.bind(this, view);

        myPassiveAtAdaper = new MyPassiveAtAdaper();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myPassiveAtAdaper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //向下滚动
                if (dy > 0) {
                    // Despite its name this is the adapter position of the last visible row; with
                    // 21 items, position 20 gives 20 + 1 == 21 and triggers the next page.
                    int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();

                    // Only reached on downward scrolls, so scrolling upward or holding still never
                    // loads more.
                    if (!isLoadingMore) {
                        if (visibleItemCount + 1 == myPassiveAtAdaper.getItemCount()) {
                            isLoadingMore = true;
                            loadData();
                        } else {
                            isLoadingMore = false;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 0);
        // The first page goes out with since id 0 because the adapter is still empty.
        loadData();
        // When the list is opened with unread mentions, the locally held count is zeroed and a
        // PatchRemind of type mentions is sent through resetRemind with no callback; a count of 0
        // skips both.
        if (UserUtils.getmRemind()!=null&&UserUtils.getmRemind().getMentions()>0){
            PatchRemind patchRemind=new PatchRemind();
            patchRemind.setType(PatchRemind.RemindType.mentions);
            UserUtils.getmRemind().setMentions(0L);
            new PlatformImpl().resetRemind(patchRemind,null);
        }
        return view;
    }

    private void loadData() {
        // Must run before subscription is reassigned below, since afterwards only the new request
        // would be reachable through that field.
        unsubscribe();

        // Requests 20 mentions in descending order with the sender model attached, passing the
        // mention id of the last loaded row as since id; the call runs on the io scheduler and
        // results arrive on the main thread, where the views are touched.
        subscription = ApiService.getApi(UserApi.class)
                .geMentions(20, Order.desc, myPassiveAtAdaper.getSinceId(), new WithModel[]{WithModel.sender})
                .cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Mention>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoadingMore = false;
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                    }

                    @Override
                    public void onNext(ApiResultList<Mention> giftApiResultListModel) {
                        List<Mention> result = giftApiResultListModel.getData().getItems();
                        // A page shorter than the requested 20, or a null list, marks the end: 20
                        // items keep paging open, 7 items close it.
                        myPassiveAtAdaper.setIsLast(result == null || result.size() < 20);
                        myPassiveAtAdaper.addData(result);
                        isLoadingMore = false;

                        // The empty drawable becomes the list background only when no mention has
                        // been loaded at all.
                        if (myPassiveAtAdaper.isEmpty()) {
                            recyclerView.setBackgroundResource(R.drawable.empty);
                        } else {
                            recyclerView.setBackgroundResource(R.color.white);
                        }

                    }
                });
    }


    /**
     * Mention adapter on top of BaseRecyclerViewAdapter, whose data list and paging state it
     * reads; its constructor also creates the fragment's forumNameFillHelper.
     */
    public class MyPassiveAtAdaper extends BaseRecyclerViewAdapter<Mention> {
        public MyPassiveAtAdaper() {
            forumNameFillHelper = new ForumNameFillHelper(getActivity());
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // View type 0 is the mention row; every other view type is created by the base
            // adapter.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_my_comment_item_n, parent, false);
                holder = new ViewHolder(view);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }

            return holder;
        }

        /**
         * Returns the mention id of the last loaded item, or 0 when nothing is loaded; after a
         * page ending in id 4812 the next request passes 4812.
         */
        @Override
        public long getSinceId() {
            if (data == null || data.size() == 0) {
                return 0;
            }
            return data.get(data.size() - 1).getMentionId();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Any exception while binding, including the NullPointerException from switching on a
            // null object type, is logged and swallowed so one bad row does not stop the list;
            // that row may keep parts of what its recycled views showed before.
            try {
                // The base binding runs first; only mention rows then take their data from the
                // same position.
                super.onBindViewHolder(holder, position);
                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    Mention mention = data.get(position);
                    viewHolder.setMention(mention);
                }
            } catch (Exception e) {

                Log.e("MyPassive@me", "onBindViewHolder: " + e.getMessage(), e);
            }

        }

        /**
         * Its click listeners are set once in the constructor and read the stored mention at click
         * time, so they always act on the latest bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_comment_content)
            TextView textCommentDesc;

            @BindView(R.id.textTopicDesc)
            TextView textTopicDesc;

            @BindView(R.id.tv_passivecomment_tag)
            TextView textTopicForum;

            private Mention mention;

            public void setMention(Mention mention) {
                this.mention = mention;
                bindData();
            }


            /**
             * Read by the forum-tag click. It is cleared on each bind and only set in the comment
             * case, and only when that comment's topic has a forum.
             */
            private long forumId;

            private void bindData() {
                // Holders are recycled, so the forum id and the two text views are reset before
                // each case hides what it does not use.
                forumId = 0;
                textCommentDesc.setVisibility(View.VISIBLE);
                textTopicDesc.setVisibility(View.VISIBLE);
                // Default header suffix; deleted-content branches break before changing it, so a
                // mention of a deleted topic still reads as text_at_you_comment.
                int textId = R.string.text_at_you_comment;
                if (mention != null) {
                    switch (mention.getObjectType()) {
                        case topic:
                            if (mention.getTopic() == null) {
                                // A missing topic shows the deleted-topic notice in place of the
                                // title and hides the body and forum tag.
                                bindDelText(R.string.text_deleted_topic);
                                break;
                            }
                            textId = R.string.text_at_you_topic;
                            // Topic mentions show only the 原帖 line with the topic title, plus the
                            // forum tag.
                            textCommentDesc.setVisibility(View.GONE);
                            StringBuffer stringBuffer = new StringBuffer().append("原帖:").append(mention.getTopic().getTitle());
                            textTopicDesc.setText(stringBuffer.toString());
                            Topic topic = mention.getTopic();
                            forumNameFillHelper.fillFourmName(textTopicForum, topic.getForum());
                            break;
                        case comment:
                            if (mention.getComment() == null) {
                                bindDelText(R.string.text_deleted_comment);
                                break;
                            }
                            textId = R.string.text_at_you_comment;
                            // The comment body is rendered with static emoticons and made
                            // clickable through CustomLinkMovementMethod.
                            RichTextUtil.setRichText(textCommentDesc, EmotionHelper.getStaticText(mention.getComment().getTextContent()));
                            textCommentDesc.setMovementMethod(CustomLinkMovementMethod.getInstance());
                            if (mention.getComment().getTopic() == null) {
                                bindDelText(R.string.text_deleted_topic);
                                // bindDelText hides the body, so it is shown again to keep the
                                // comment text beside the deleted-topic notice.
                                textCommentDesc.setVisibility(View.VISIBLE);
                                break;
                            }
                            StringBuffer commentStringBuffer = new StringBuffer().append("原帖:").append(mention.getComment().getTopic().getTitle());
                            textTopicDesc.setText(commentStringBuffer.toString());
                            if (mention.getComment().getTopic().getForum() != null) {
                                forumId = mention.getComment().getTopic().getForum().getForumId();
                            }
                            forumNameFillHelper.fillFourmName(textTopicForum, mention.getComment().getTopic().getForum());

                            break;
                        case gameReview:
                            if (mention.getGameReview() == null) {
                                bindDelText(R.string.text_deleted_game_review);
                                break;
                            }
                            textId = R.string.text_at_you_game_review;
                            // Game reviews show only the review title after 原帖, with the forum tag
                            // hidden.
                            textCommentDesc.setVisibility(View.GONE);
                            StringBuffer gameReviewStringBuffer = new StringBuffer().append("原帖:").append(mention.getGameReview().getTitle());
                            textTopicForum.setVisibility(View.GONE);
                            textTopicDesc.setText(gameReviewStringBuffer.toString());
                            break;
                        case gameReviewComment:
                            // Both the review and the comment must be present; if either is
                            // missing the whole row shows the deleted-comment notice.
                            if (mention.getGameReview() == null || mention.getGameReviewComment() == null) {
                                bindDelText(R.string.text_deleted_comment);
                                break;
                            }
                            textCommentDesc.setVisibility(View.VISIBLE);
                            // The body shows the review's content, while the 原帖 line below shows
                            // the comment's content.
                            RichTextUtil.setRichText(textCommentDesc, EmotionHelper.getStaticText(mention.getGameReview().getContent()));
                            textCommentDesc.setMovementMethod(CustomLinkMovementMethod.getInstance());
                            // A comment without a review id is shown as a deleted review, again
                            // with the body made visible after bindDelText hid it.
                            if (mention.getGameReviewComment().getReviewId() == null) {
                                bindDelText(R.string.text_deleted_game_review);
                                textCommentDesc.setVisibility(View.VISIBLE);
                                break;
                            }
                            StringBuffer gameReviewCommentStringBuffer = new StringBuffer().append("原帖:").append(mention.getGameReviewComment().getContent());
                            textTopicDesc.setText(gameReviewCommentStringBuffer.toString());
                            textTopicForum.setVisibility(View.GONE);
                            textId = R.string.text_at_you_comment;
                            break;
                        case gameComment://游戏评论
                            if (mention.getGameComment() == null) {
                                bindDelText(R.string.text_deleted_comment);
                                break;
                            }
                            // Game comments show only the comment body; the 原帖 line and forum tag
                            // are both hidden.
                            textCommentDesc.setVisibility(View.VISIBLE);
                            RichTextUtil.setRichText(textCommentDesc, EmotionHelper.getStaticText(mention.getGameComment().getContent()));
                            textCommentDesc.setMovementMethod(CustomLinkMovementMethod.getInstance());
                            textId = R.string.text_at_you_comment;
                            textTopicForum.setVisibility(View.GONE);
                            textTopicDesc.setVisibility(View.GONE);
                            break;
                    }

                    // Runs for every non-null mention, deleted or not; the sender header gets the
                    // smart date followed by the chosen suffix, such as the date text then
                    // text_at_you_topic for a live topic mention.
                    new UserHeader(itemView, mention.getSender(), TimeUtil.getSmartDate(mention.getCreatedAt()) + getResources().getString(textId), YesNo.no);
                }
            }

            /**
             * Shared fallback for deleted content: only the 原帖 line stays visible, showing the
             * given string resource.
             */
            private void bindDelText(int rid) {
                textCommentDesc.setVisibility(View.GONE);
                textTopicForum.setVisibility(View.GONE);
                textTopicDesc.setVisibility(View.VISIBLE);
                textTopicDesc.setText(rid);
            }

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Topic and comment mentions open TopicDetailActivity with the mention's own
                // topic, and the click does nothing when that topic is null.
                itemView.setOnClickListener(view -> {
                    switch (mention.getObjectType()) {
                        case topic:
                        case comment:
                            if (mention.getTopic() != null) {
                                Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                                intent.putExtra("topic", mention.getTopic());
                                startActivity(intent);
                            }
                            break;
                        case gameReview:
                        case gameReviewComment:
                            if (mention.getGameComment() != null) {
                                GameComment comment = mention.getGameComment();
                                // With gameId 12 and comment id 34 this gives the app scheme
                                // followed by ://game/12/comments/34?fromGame=false, opened
                                // through the activity router.
                                String uri = Router.appScheme + "://game/" + comment.getGameId() + "/comments/"
                                        + comment.getId() + "?fromGame=false";
                                Routers.open(view.getContext(), uri);
                            }
                            break;
                        case gameComment:
                            if (mention.getGameComment() != null) {
                                // Game comment mentions open the game's detail page by gameId, not
                                // the comment itself.
                                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                                intent.putExtra("gameId", mention.getGameComment().getGameId());
                                startActivity(intent);
                            }
                            break;
                    }
                });
                textTopicForum.setOnClickListener(view -> {
                    // forumId is read at click time, so it follows the latest bindData.
                    if(forumId > 0) {
                        GquanActivity.launch(getActivity(), forumId);
                    }
                });
            }
        }
    }
}
