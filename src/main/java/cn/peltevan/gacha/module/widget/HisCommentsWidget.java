/*
 * Shows a user's comments on topics as a vertical list, fetched page by page from the forum API
 * and drawn by an inner adapter. builder inflates the root view and binds the RecyclerView. bind
 * then stores the user id, page size and paging flag, wires up the list and starts the first
 * request, so it must come before refresh. Each request cancels any earlier one and asks for the
 * page after the last loaded comment; results are appended, and a short page marks the list as
 * finished.
 */
package cn.peltevan.gacha.module.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Comment;
import cn.peltevan.common.model.Enum.Order;
import cn.peltevan.common.model.Enum.WithModel;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.ui.toast.NewToast;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.adapter.TopicFeedImagesAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.AudioPlayerWidget;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.AtUtil;
import cn.peltevan.gacha.gquan.util.CustomLinkMovementMethod;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.network.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class HisCommentsWidget {

    @BindView(R.id.recyclerView )
    RecyclerView recyclerView;

    /**
     * Used to build row content and to launch the topic, forum and picture screens from rows.
     */
    private Activity mActivity;
    /**
     * Guards the scroll listener against starting a second page load before the current one has
     * delivered.
     */
    private boolean isLoadingMore = false;
    private View view;
    private String userId;
    private int limit;
    private boolean pullUpLoad;

    /**
     * The request in flight, if any, kept so that loadData and callers can cancel it.
     */
    private Subscription subscription;
    private HisTopticCommentAdaper hisTopticAdaper;


    public View getView() {
        return view;
    }

    /**
     * Inflates with no parent, so the caller must add getView() to a layout. The list stays empty
     * until bind is called.
     */
    public static HisCommentsWidget builder(Activity activity) {
        HisCommentsWidget complainsWidget = new HisCommentsWidget();
        complainsWidget.view = LayoutInflater.from(activity).inflate(R.layout.widget_recyclerview, null);
        ButterKnife.bind(complainsWidget, complainsWidget.view);
        complainsWidget.mActivity = activity;

        return complainsWidget;
    }


    /**
     * pullUpLoad decides both whether the adapter shows a footer and whether scrolling to the end
     * loads more. When it is false, only the first page of up to limit items is shown.
     */
    public HisCommentsWidget bind(String userId, int limit, boolean pullUpLoad) {
        this.limit = limit;
        this.userId = userId;
        this.pullUpLoad = pullUpLoad;

        hisTopticAdaper = new HisTopticCommentAdaper();
        hisTopticAdaper.setHasFoot(pullUpLoad);

        setComplainList();
        loadData();
        return this;
    }

    private void setComplainList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(hisTopticAdaper);
        // Turned off so the list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        if (pullUpLoad) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls page. isLoadingMore blocks repeat requests for the
                    // same end position and is cleared only when a page arrives in onNext.
                    if (dy > 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                        if (!isLoadingMore) {
                            // Example: with an item count of 20, a last visible position of 19
                            // matches and starts the next page.
                            if (lastVisiblePosition + 1 == hisTopticAdaper.getItemCount()) {
                                isLoadingMore = true;
                                loadData();
                            } else {
                                isLoadingMore = false;
                            }
                        }
                    }
                }
            });
            // Adds an elastic over-scroll effect, only in paging mode.
            OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }
    }

    /**
     * Clearing first makes getSinceId return 0, so the reload starts again from the first page.
     */
    public void refresh() {
        hisTopticAdaper.cleanData();
        loadData();
    }

    private void loadData() {
        // Cancelling the previous request keeps an older response from appending a page after a
        // refresh or a repeated load.
        unsubscribe();
        // The since id is the last item's comment id, or 0 when the list is empty. With descending
        // order, each call fetches the page after the current tail.
        subscription = ApiService.getApi(QuanziApi.class)
                .getAuthorTopicComments(userId, limit, Order.desc, hisTopticAdaper.getSinceId(), new WithModel[]{WithModel.topic})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<Comment>>() {
                    @Override
                    public void onCompleted() {
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                        NewToast.show(ErrorHandler.getErrorMessage(e), false);
                        // On failure the adapter is marked as being at its last page, just as it
                        // is after a short page.
                        hisTopticAdaper.setIsLast(true);
                    }

                    @Override
                    public void onNext(ApiResultList<Comment> gameCommentApiResultListModel) {
                        List<Comment> result = gameCommentApiResultListModel.getData().getItems();

                        // A short page ends paging. With limit 20, a page of 12 items sets isLast,
                        // while a full page of 20 leaves it false.
                        hisTopticAdaper.setIsLast(result == null || (result.size() < limit));
                        hisTopticAdaper.addData(result);
                        isLoadingMore = false;
                    }
                });
    }

    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }



    /**
     * Binds Comment rows for view type 0 and leaves other view types, and the paging state, to
     * BaseRecyclerViewAdapter.
     */
    public class HisTopticCommentAdaper extends BaseRecyclerViewAdapter<Comment> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder holder = null;

            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_his_comment_item, parent, false);
                holder = new ViewHolder(view);
            } else {
                holder = super.onCreateViewHolder(parent, viewType);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // The base class binds first. The whole bind is wrapped so that an exception from
                // one row is logged instead of propagating.
                super.onBindViewHolder(holder, position);

                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    // data holds the comments in list order, so position indexes it directly for
                    // comment rows.
                    Comment comment = data.get(position);
                    viewHolder.setTopic(comment);
                }
            } catch (Exception ex) {
                Log.e("HisTopticCommentAdaper", "onBindViewHolder: " + ex.getMessage(), ex);
            }
        }

        /**
         * Empties the list and redraws it; getSinceId then returns 0.
         */
        @Override
        public void cleanData() {
            data.clear();
            notifyDataSetChanged();
        }


        @Override
        public long getSinceId() {
            // Paging key: 0 for an empty list, otherwise the id of the last loaded comment.
            if (data == null || data.size() == 0)
                return 0;
            else
                return data.get(data.size() - 1).getCommentId();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView text_comment;
            TextView text_topic_title;
            TextView text_ba;
            RecyclerView list_images;
            LinearLayout linearAudio;
            /**
             * The comment bound last. The click listeners set up in the constructor read it when
             * tapped, so they follow the holder's current row.
             */
            private Comment comment;
            TopicFeedImagesAdapter topicFeedImagesAdapter;
            public void setTopic(Comment comment) {
                this.comment = comment;
                if(comment != null ) {
                    if (TextUtils.isEmpty(comment.getTextContent())) {
                        text_comment.setVisibility(View.GONE);
                        text_comment.setMovementMethod(CustomLinkMovementMethod.getInstance());
                    } else {
                        text_comment.setVisibility(View.VISIBLE);
                        RichTextUtil.setRichText(text_comment, EmotionHelper.getStaticText(comment.getTextContent()));
                    }

                    Topic topic = comment.getTopic();
                    if(topic != null) {
                        text_topic_title.setVisibility(View.VISIBLE);
                        // The title line is a fixed string resource followed by the topic title as
                        // converted by AtUtil.
                        text_topic_title.setText(R.string.text_topic_original);
                        text_topic_title.append(AtUtil.toAtString(mActivity, topic.getTitle()));
                        text_topic_title.setMovementMethod(CustomLinkMovementMethod.getInstance());
                        if(topic.getForum() != null) {
                            text_ba.setVisibility(View.VISIBLE);
                            text_ba.setText(topic.getForum().getName());
                        } else {
                            text_ba.setVisibility(View.GONE);
                        }
                    } else {
                        text_topic_title.setVisibility(View.GONE);
                        text_ba.setVisibility(View.GONE);
                    }

                    // A new image adapter, and below it a new audio player, are created on every
                    // bind, replacing whatever a recycled holder showed.
                    topicFeedImagesAdapter = new TopicFeedImagesAdapter();
                    List<Media> images = comment.getImages();
                    Media audio= comment.getAudio();

                    //音频
                    if(audio != null){
                        // The second entry of the media's size list is passed as the audio length,
                        // along with the visible display width.
                        double audioLength= audio.getSize().get(1);
                        AudioPlayerWidget audioPlayerWidget = AudioPlayerWidget.builder(mActivity.getApplicationContext()).bind(audio.getUrl(),audioLength,UserUtils.getVisibleDisplayFrameWidth(mActivity));
                        // Old children are removed first, so a recycled row never holds two
                        // players.
                        linearAudio.removeAllViews();
                        linearAudio.setVisibility(View.VISIBLE);
                        linearAudio.addView(audioPlayerWidget.getView());
                    }else{
                        linearAudio.removeAllViews();
                        linearAudio.setVisibility(View.GONE);
                    }
                    // 图片
                    if (images != null && images.size() > 0) {
                        list_images.setVisibility(View.VISIBLE);
                        // The column count is the image count capped at 3: 2 images give 2 columns
                        // and 5 give 3.
                        list_images.setLayoutManager(new StaggeredGridLayoutManager(images.size() > 3 ? 3 : images.size(), StaggeredGridLayoutManager.VERTICAL));
                        list_images.setAdapter(topicFeedImagesAdapter);
                        topicFeedImagesAdapter.setData(images);
                        topicFeedImagesAdapter.setOnCallback(new Func2<List<Media>, String, Void>() {
                            @Override
                            public Void call(List<Media> medias, String s) {
                                // 展示图片
                                ArrayList<String> urlList = new ArrayList<>();
                                for(Media media : medias) {
                                    urlList.add(media.getUrl());
                                }

                                // The string argument is parsed as an int and used as the starting
                                // position in the url list; a non-numeric string makes parseInt
                                // throw.
                                PictureBrowserActivity.launch(mActivity, urlList, Integer.parseInt(s));
                                return null;
                            }
                        });
                    } else {
                        list_images.removeAllViews();
                        list_images.setVisibility(View.GONE);
                    }
                }
            }

            public ViewHolder(View itemView) {
                super(itemView);
                linearAudio=(LinearLayout)itemView.findViewById(R.id.linear_audio);
                text_comment = (TextView) itemView.findViewById(R.id.text_comment);
                text_topic_title = (TextView) itemView.findViewById(R.id.text_topic_title);
                text_ba = (TextView) itemView.findViewById(R.id.text_ba);

                list_images = (RecyclerView) itemView.findViewById(R.id.list_images);

                text_topic_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The comment is read at tap time, so this opens the topic of the row
                        // currently bound.
                        Intent intent = new Intent(mActivity, TopicDetailActivity.class);
                        intent.putExtra("topic", comment.getTopic());
                        mActivity.startActivity(intent);
                    }
                });
                text_ba.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each step is checked, because a comment may have no topic and a topic
                        // may have no forum.
                        if(comment !=null && comment.getTopic() != null && comment.getTopic().getForum() != null) {
                            Forum forum = comment.getTopic().getForum();
                            GquanActivity.launch(mActivity, forum.getForumId());
                        }
                    }
                });

            }
        }
    }

}
