/*
 * Shows system notifications in a vertical list, keeping only items whose type is destroyTopic.
 * onCreateView wires the adapter to the RecyclerView, starts loadData, and zeroes the locally held
 * unread-notification count while sending a reset request. loadData fetches on an IO thread,
 * filters on the main thread and hands the result to the adapter as one final page, switching the
 * list background to an empty drawable when no rows remain. Each row's ViewHolder reads its time,
 * title, text and forum name from the item's untyped object data, which it treats as a Gson map.
 */
package cn.peltevan.gacha.module.self.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.model.PatchRemind;
import cn.peltevan.common.model.SysNotify;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.user.UserApi;
import cn.peltevan.gacha.gquan.adapter.BaseRecyclerViewAdapter;
import cn.peltevan.gacha.gquan.helper.ForumNameFillHelper;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.impl.PlatformImpl;

import com.google.gson.internal.LinkedTreeMap;
import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SysNotifyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onCreateView before loadData subscribes, so the onNext callback finds it set.
     */
    MySysNotifyAdaper myPassiveCommentAdaper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_recyclerview, container, false);
        ButterKnife.bind(this,view);

        myPassiveCommentAdaper = new MySysNotifyAdaper();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myPassiveCommentAdaper);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        loadData();
        //重置未读消息数量
        if (UserUtils.getmRemind() != null && UserUtils.getmRemind().getNotifications() > 0) {
            // The patch's type tells the reset request which unread counter it concerns.
            PatchRemind patchRemind = new PatchRemind();
            patchRemind.setType(PatchRemind.RemindType.notifications);
            // Zeroed locally right away, so code reading the shared remind object sees no unread
            // notifications without waiting for the request.
            UserUtils.getmRemind().setNotifications(0L);
            new PlatformImpl().resetRemind(patchRemind, null);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with leavePage in onPause, so each visible stretch of this page is reported under
        // the notificationsSystem page type.
        Statistics.enterPage(PageType.notificationsSystem, "消息通知-系统通知" , null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.notificationsSystem, "消息通知-系统通知", null);
    }

    private void loadData() {
        // White while loading; onNext switches to the empty drawable only after the data shows no
        // rows.
        recyclerView.setBackgroundResource(R.color.white);
        // Cancels any request still held in the shared subscription field before a new one takes
        // its place.
        unsubscribe();
        // cache() replays the one response to later subscribers; the call runs on the IO scheduler
        // and results arrive on the main thread so the views can be touched.
        subscription = ApiService.getApi(UserApi.class).getNotifications().cache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultList<SysNotify>>() {
                    @Override
                    public void onCompleted() {
                        // Completion and error both just release the subscription; on error the
                        // list stays as it is and no message is shown.
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        unsubscribe();
                    }

                    @Override
                    public void onNext(ApiResultList<SysNotify> apiResultModel) {
                        // Filtering example: a response of three items with one destroyTopic item
                        // gives a one-row list.
                        List<SysNotify> results = new ArrayList<SysNotify>();
                        for (SysNotify item : apiResultModel.getData().getItems()) {
                            if(item.getType() == SysNotify.SType.destroyTopic){
                                results.add(item);
                            }
                        }
                        // The response is treated as a single page: the last-page flag is set
                        // before the rows are appended.
                        myPassiveCommentAdaper.setIsLast(true);
                        myPassiveCommentAdaper.addData(results);
                        // Checked after addData so the choice of background reflects the rows just
                        // added.
                        if (myPassiveCommentAdaper.isEmpty()) {
                            recyclerView.setBackgroundResource(R.drawable.empty);
                        } else {
                            recyclerView.setBackgroundResource(R.color.white);
                        }
                    }
                });
    }

    class MySysNotifyAdaper extends BaseRecyclerViewAdapter<SysNotify> {

        /**
         * Built when the adapter is created in onCreateView, while the fragment has its activity.
         */
        ForumNameFillHelper forumNameFillHelper = new ForumNameFillHelper(getActivity());

        public MySysNotifyAdaper() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            // View type 0 is this screen's notification row; other types go to the base adapter's
            // own holders.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_text_item, parent, false);
                viewHolder = new ViewHolder(view);
            } else {
                viewHolder = super.onCreateViewHolder(parent, viewType);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A failure while binding, such as a missing key in the object data, is logged and
            // leaves the row partly filled instead of crashing the list.
            try {
                super.onBindViewHolder(holder, position);
                if (holder instanceof ViewHolder) {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    // The position indexes the base adapter's data list directly.
                    SysNotify model = data.get(position);
                    viewHolder.initItemView(model);
                }
            } catch (Exception ex) {
                Log.e("MySysNotify", "onBindViewHolder: " + ex.getMessage(), ex);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.game_ba)
            TextView gameBa;
            @BindView(R.id.tv_browse)
            TextView tvBrowse;
            @BindView(R.id.tv_talk)
            TextView tvTalk;
            @BindView(R.id.zanImage)
            ImageView zanImage;
            @BindView(R.id.tv_zan)
            TextView tvZan;
            @BindView(R.id.rela_bottom)
            RelativeLayout relaBottom;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            private void initItemView(SysNotify item) {
                tvTime.setText(TimeUtil.getSmartDate(item.getCreatedAt()));

                // Object data must be a Gson LinkedTreeMap; any other type throws
                // ClassCastException, which onBindViewHolder catches and logs.
                Object titleMap = ((LinkedTreeMap) item.getObjectData()).get("titleId");
                // A missing title key sets an empty title, so a recycled row does not keep the
                // previous item's title.
                if (titleMap != null) {
                    tvTitle.setText(titleMap.toString());
                } else {
                    tvTitle.setText("");
                }

                // Unlike titleId, a missing textContent key throws NullPointerException here, and
                // the rest of the row is not bound.
                RichTextUtil.setRichText(tvContent, EmotionHelper.getStaticText(((LinkedTreeMap) item.getObjectData()).get("textContent").toString()));

                String forumName = null;
                try {
                    // The forum value is a nested map whose toString reads like {id=1.0, name=Foo,
                    // description=Bar}; line breaks are stripped so the text just before
                    // description is the map's ", " separator.
                    String forum = ((LinkedTreeMap) item.getObjectData()).get("forum").toString().trim().replaceAll("(\r\n|\r|\n|\n\r)", "");
                    int one = forum.indexOf("name=");
                    int two = forum.indexOf("description");
                    // Cuts from name= up to description, e.g. "name=Foo, "; if either key is
                    // missing or description comes first, substring throws and the catch below
                    // runs.
                    forum = forum.substring(one, two);
                    // Drops the five characters of "name=" and the trailing ", ", leaving "Foo".
                    forumName = forum.substring(5, forum.length() - 2);
                } catch (Exception e) {
                    // Hides the forum label and leaves forumName null.
                    gameBa.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                // Runs after a failed parse too, with a null forum name then.
                forumNameFillHelper.fillForumNameWithString(gameBa, forumName);
            }

        }
    }

}
