/*
 * Fills a feed item's media container with one of several RecyclerView setups, chosen in priority
 * order: video, then images, then a poll (image or text). If the topic has none of these, the
 * container is hidden. Each call to create builds a new instance, stores it in the static tm, and
 * wires up the adapter, the layout manager and the click handlers. Video and poll taps open the
 * topic detail screen for a result, and image taps open the picture browser at the tapped index.
 * release frees the audio adapters held in a static list shared by every instance.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Poll;
import cn.peltevan.common.model.Topic;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.MTRecycleView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class TopicFeedMultimedia {
    MTRecycleView feedMultimedia;
    View topic_feed_mulitimedia;
    private TopicFeedVideoAdapter topicFeedVideoAdapter;
    private TopicFeedImagesAdapter topicFeedImagesAdapter;
    private TopicFeedTextPollAdapter topicFeedTextPollAdapter;
    private TopicFeedPhotoPollAdapter topicFeedPhotoPollAdapter;
    /**
     * The most recently created instance; the click listeners reach toTopicDetail through this
     * field when the tap happens.
     */
    private static TopicFeedMultimedia tm;
    /**
     * Static, so it is shared by all instances; release empties it.
     */
    private static List<TopicFeedAudioAdapter> adapterList = new ArrayList<>();

    /**
     * Releases every audio adapter, then clears the list so a later call does not release them
     * again.
     */
    public void release() {
        if (adapterList != null && adapterList.size() > 0) {
            for (TopicFeedAudioAdapter item : adapterList) {
                item.release();
            }
        }

        adapterList.clear();
    }

    /**
     * Defaults isContent to false, so tapping the video opens the detail screen.
     */
    public static TopicFeedMultimedia create(View topicContainer,
                                             final Topic topic,
                                             final Activity activity) {
        return create(topicContainer, topic, false, activity);
    }

    /**
     * Video is checked first, so a topic that has both a video and images shows only the video.
     */
    public static TopicFeedMultimedia create(View topicContainer,
                                             final Topic topic,
                                             final boolean isContent,
                                             final Activity activity) {
        tm = new TopicFeedMultimedia();
        tm.feedMultimedia = (MTRecycleView) topicContainer.findViewById(R.id.feed_multimedia);
        // The RecyclerView and this wrapper view are always shown or hidden together in each
        // branch below.
        final View topic_feed_mulitimedia = topicContainer.findViewById(R.id.topic_feed_mulitimedia);

        if (topic.getVideo() != null) {
            tm.feedMultimedia.setVisibility(View.VISIBLE);
            topic_feed_mulitimedia.setVisibility(View.VISIBLE);
            tm.topicFeedVideoAdapter = new TopicFeedVideoAdapter();
            StaggeredGridLayoutManager topicMutiMediaSGLM = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            tm.feedMultimedia.setLayoutManager(topicMutiMediaSGLM);
            tm.feedMultimedia.setAdapter(tm.topicFeedVideoAdapter);
            tm.topicFeedVideoAdapter.setData(topic.getVideo());
            tm.topicFeedVideoAdapter.setActivity(activity);
            tm.topicFeedVideoAdapter.setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the item is already shown as content, tapping the video does not open
                    // the detail screen again.
                    if (!isContent) {
                        tm.toTopicDetail(activity, topic);
                    }
                }
            });
        } else if (topic.getImages() != null && topic.getImages().size() > 0) {
            final List<Media> mediaList = topic.getImages();
            int mediaSize = mediaList.size();
            tm.feedMultimedia.setVisibility(View.VISIBLE);
            topic_feed_mulitimedia.setVisibility(View.VISIBLE);
            tm.topicFeedImagesAdapter = TopicFeedImagesAdapter.getInstance();
            Context context = topicContainer.getContext();
            // Span count is min(mediaSize, 2): one image gives a single full-width column, and
            // three or more give two columns.
            GridLayoutManager topicMutiMediaGLM = new GridLayoutManager(context, mediaSize > 2 ? 2 : mediaSize);
            tm.feedMultimedia.setLayoutManager(topicMutiMediaGLM);
            tm.feedMultimedia.setAdapter(tm.topicFeedImagesAdapter);
            tm.topicFeedImagesAdapter.setData(topic.getImages());
            tm.topicFeedImagesAdapter.setOnCallback(new Func2<List<Media>, String, Void>() {
                @Override
                public Void call(List<Media> data, String position) {
                    // URLs are collected from every media item, including those hidden past the
                    // second cell, and the position string set during bind is parsed back to an
                    // index.
                    ArrayList<String> urls = new ArrayList<>();
                    for (Media item : data) {
                        urls.add(item.getUrl());
                    }
                    PictureBrowserActivity.launch(activity, urls, Integer.parseInt(position));
                    return null;
                }
            });

        } else if (topic.getPollId() != null && topic.getPollId() > 0) {
            tm.feedMultimedia.setVisibility(View.VISIBLE);
            topic_feed_mulitimedia.setVisibility(View.VISIBLE);
            if (topic.getPoll().getType() == Poll.TypeEnum.image) {
                tm.topicFeedPhotoPollAdapter = new TopicFeedPhotoPollAdapter();
                // Columns are capped at two, matching the poll adapter's item count.
                StaggeredGridLayoutManager topicMutiPollMediaSGLM = new StaggeredGridLayoutManager(topic.getPoll().getOptions().size() > 2 ? 2 : topic.getPoll().getOptions().size(), StaggeredGridLayoutManager.VERTICAL);
                tm.feedMultimedia.setLayoutManager(topicMutiPollMediaSGLM);
                tm.feedMultimedia.setAdapter(tm.topicFeedPhotoPollAdapter);
                tm.topicFeedPhotoPollAdapter.setData(topic.getPoll());
                tm.topicFeedPhotoPollAdapter.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tm.toTopicDetail(activity, topic);
                    }
                });

            } else {
                tm.topicFeedTextPollAdapter = new TopicFeedTextPollAdapter();
                LinearLayoutManager topicMutiPollTextMediaSGLM = new LinearLayoutManager(tm.feedMultimedia.getContext());
                topicMutiPollTextMediaSGLM.setOrientation(LinearLayoutManager.VERTICAL);
                tm.feedMultimedia.setLayoutManager(topicMutiPollTextMediaSGLM);
                tm.feedMultimedia.setAdapter(tm.topicFeedTextPollAdapter);
                tm.topicFeedTextPollAdapter.setData(topic.getPoll());
                tm.topicFeedTextPollAdapter.setOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tm.toTopicDetail(activity, topic);
                    }
                });
            }
        } else {
            tm.feedMultimedia.setVisibility(View.GONE);
            topic_feed_mulitimedia.setVisibility(View.GONE);
        }

        return tm;
    }

    /**
     * The topic travels as the "topic" extra, so Topic must satisfy one of Intent.putExtra's
     * Serializable or Parcelable overloads; the request code is 1.
     */
    private void toTopicDetail(Activity activity, Topic topic) {
        Intent toDetail = new Intent(activity, TopicDetailActivity.class);
        toDetail.putExtra("topic", topic);
        activity.startActivityForResult(toDetail, 1);
    }
}
