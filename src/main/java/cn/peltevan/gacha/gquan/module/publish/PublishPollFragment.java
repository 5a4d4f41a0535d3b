/*
 * Builds the form for composing a poll topic and sends it to the forum API. The form views are
 * bound once per view creation, and the option rows live in a PollOptionAdapter that survives view
 * recreation. When the header's send action fires, the tags, title, options and expiry date are
 * checked, then an AsyncTask builds a PostForumInfo. For image polls that task queues one delayed
 * upload per option on a single-thread executor and blocks on a shared queue until each upload
 * reports a Media, before publishPollInfo posts the topic. The target forum, the expiry date held
 * on PublishActivity's instance, and a title/content draft kept in shared preferences are shared
 * between the form and the dialogs and pickers it opens.
 */
package cn.peltevan.gacha.gquan.module.publish;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.peltevan.com.umeng.enums.PageType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.PollData;
import cn.peltevan.common.model.PollOption;
import cn.peltevan.common.model.PostForumInfo;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.model.base.ApiResultList;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.ui.toast.ToastUtil;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.common.util.UserUtils;
import cn.peltevan.common.util.event.TopicEvent;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.forum.QuanziApi;
import cn.peltevan.gacha.api.impl.MeadiaImpl;
import cn.peltevan.gacha.gquan.BaseFragment;
import cn.peltevan.gacha.gquan.adapter.PollOptionAdapter;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.module.widget.CHeaderWidget;
import cn.peltevan.gacha.gquan.util.CacheData;
import cn.peltevan.gacha.gquan.util.ListViewUtils;
import cn.peltevan.gacha.gquan.util.TopicTagUtils;
import cn.peltevan.gacha.network.ErrorHandler;

import com.peltevan.gulutool.statistics.Statistics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PublishPollFragment extends BaseFragment {

    private final String TAG = "PublishPollFragment";
    ImageView ivGquanTitle;
    TextView tvGquanTitle;
    LinearLayout lySelectGquan;
    LinearLayout ly_selectGquan_line;

    RelativeLayout panelTags;
    TextView tvTagTip;
    LinearLayout llTopicTags;

    EditText etPollTitle;
    EditText etPollContent;
    TextView tvPhotoPoll;
    TextView tvTextPoll;
    LinearLayout lyPollKind;
    ListView lvPushPoll;
    LinearLayout lyAddPollItem;
    TextView tvPollNumber;
    RelativeLayout lySetPollNumber;
    TextView tvPollDateLimit;
    RelativeLayout lySetPollDateLimit;
    TextView tvLookPollRule;

    ImageButton btnBack;
    TextView textMore;
    TextView textTopTitle;

    PollOptionAdapter adapter;

    private List<String> tags;
    private Forum mForum;
    /**
     * Compared with requestCode in onActivityResult to tell the forum picker's result from the tag
     * picker's result.
     */
    private static final int REQ_GQUAN_CODE = 666, REQ_TAG_CODE = 999;
    /**
     * Read from preferences in findGquan; a value of zero or less means no forum was stored, so
     * the first recommended forum is fetched instead.
     */
    private long forumId;
    public static PublishPollFragment newInstance() {
        PublishPollFragment fragment = new PublishPollFragment();
        return fragment;
    }
    /**
     * Created only on the first view creation and shut down in onDestroy. Because it has one
     * thread, queued upload runnables run strictly one after another, each after its own sleep.
     */
    private ExecutorService pool;
    /**
     * 1 means an image poll and 2 a text poll. It is kept in step with pollTypeEnum in
     * onCustomClick and selects the branch in both validateInfo and publishPollTask.
     */
    private int pollType = 1;
    private PostForumInfo.PollType pollTypeEnum = PostForumInfo.PollType.image;
    /**
     * Filled by the upload callbacks and drained by the publish task with one take per option, so
     * each finished upload releases exactly one wait.
     */
    private LinkedBlockingQueue<Media> queueMedia = new LinkedBlockingQueue<>();
    /**
     * Rebuilt on every publish. Upload callbacks write image ids into it by position, so it must
     * hold an entry for every option before any upload is scheduled.
     */
    private List<PollOption> pollOptions = new ArrayList<>();
    /**
     * The maximum number of choices a voter may pick. It is set from the context menu as item id
     * plus one, so picking the third entry (id 2) gives 3, and it is sent as a string.
     */
    private int maxOption = 1;
    /**
     * Guards the one-time setup in onCreateView. When the view is rebuilt, for example on return
     * from the back stack, the existing adapter and executor are reused, so options already typed
     * are kept.
     */
    private boolean isFirstInit = true;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("---->poll_fragment","onCreate");
    }

    List<Runnable> runnableList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_poll, container, false);
        Log.d("---->poll_fragment","onCreateView");
        ivGquanTitle = (ImageView) view.findViewById(R.id.iv_GquanTitle);
        tvGquanTitle = (TextView) view.findViewById(R.id.tv_GquanTitle);
        lySelectGquan = (LinearLayout) view.findViewById(R.id.ly_selectGquan);
        ly_selectGquan_line = (LinearLayout) view.findViewById(R.id.ly_selectGquan_line);
        panelTags = (RelativeLayout) view.findViewById(R.id.panelTags);
        tvTagTip = (TextView) view.findViewById(R.id.tv_tag_tip);
        llTopicTags = (LinearLayout) view.findViewById(R.id.ll_topic_tags);
        etPollTitle = (EditText) view.findViewById(R.id.et_pollTitle);
        etPollContent = (EditText) view.findViewById(R.id.et_pollContent);
        tvPhotoPoll = (TextView) view.findViewById(R.id.tv_photo_poll);
        tvTextPoll = (TextView) view.findViewById(R.id.tv_text_poll);
        lyPollKind = (LinearLayout) view.findViewById(R.id.ly_poll_kind);
        lvPushPoll = (ListView) view.findViewById(R.id.lv_push_poll);
        lyAddPollItem = (LinearLayout) view.findViewById(R.id.ly_add_poll_item);
        tvPollNumber = (TextView) view.findViewById(R.id.tv_poll_number);
        lySetPollNumber = (RelativeLayout) view.findViewById(R.id.ly_set_poll_number);
        tvPollDateLimit = (TextView) view.findViewById(R.id.tv_poll_date_limit);
        lySetPollDateLimit = (RelativeLayout) view.findViewById(R.id.ly_set_poll_date_limit);
        tvLookPollRule = (TextView) view.findViewById(R.id.tv_look_poll_rule);
        btnBack = (ImageButton) view.findViewById(R.id.btnBack);
        textMore = (TextView) view.findViewById(R.id.textMore);
        textTopTitle = (TextView) view.findViewById(R.id.textTopTitle);


        // Every clickable row routes through onCustomClick, which tells them apart by view id.
        lySelectGquan.setOnClickListener(onClickListener);
        panelTags.setOnClickListener(onClickListener);
        tvPhotoPoll.setOnClickListener(onClickListener);
        tvTextPoll.setOnClickListener(onClickListener);
        tvPollNumber.setOnClickListener(onClickListener);
        lySetPollNumber.setOnClickListener(onClickListener);
        tvPollNumber.setOnClickListener(onClickListener);
        lySetPollDateLimit.setOnClickListener(onClickListener);
        tvLookPollRule.setOnClickListener(onClickListener);
        lyAddPollItem.setOnClickListener(onClickListener);

        // When the app's config flag is set, the forum picker row and its divider are hidden,
        // leaving findGquan's result as the only source of the target forum.
        if(GuluguluApp.getInstance().getGquanConfig().isForum_select()) {
            lySelectGquan.setVisibility(View.GONE);
            ly_selectGquan_line.setVisibility(View.GONE);
        }

        /**
         * 发布投票帖
         */
        Func0 publicPoll = new Func0() {
            @Override
            public Object call() {

                if (tags == null || tags.size() == 0) {
                    ToastUtil.show(R.string.text_tag_tip);
                } else {
                    if (validateInfo()) {
                        Log.d("--->publicPoll", "publicPoll");
                        Log.d("--->year", PublishActivity.getInstance().pYear + "");
                        Log.d("--->month", (PublishActivity.getInstance().pMonth + 1) + "");
                        Log.d("--->day", PublishActivity.getInstance().pDay + "");
                        // pMonth is stored zero-based, as updateDisplay compares it directly with
                        // Calendar.MONTH, so one is added before the date is formatted for the
                        // request.
                        String pollExpireAt = TimeUtil.transformDate8601(PublishActivity.getInstance().pYear, PublishActivity.getInstance().pMonth + 1, PublishActivity.getInstance().pDay);
                        String pollMaxChoices = maxOption + "";
                        String textContent = etPollContent.getText().toString();
                        String title = etPollTitle.getText().toString();
                        publishPollTask(pollExpireAt, pollMaxChoices, textContent, title);
                    }
                }
                return null;
            }
        };
        /**
         * 设置菜单
         */
        lySetPollNumber.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                menu.setHeaderTitle(getActivity().getResources().getString(R.string.text_poll_option_max));
                for (int i = 0; i < adapter.getOptionList().size(); i++) {
                    menu.add(0, i, 0, (i + 1) + getActivity().getResources().getString(R.string.text_poll_option_item));
                }
            }
        });

        // The widget runs publicPoll on its send button and callback on its back button. The same
        // callback is registered with the activity so system back goes through the same draft
        // dialog; the cast requires the hosting activity to implement CallActivityInterface.
        final CHeaderWidget cHeaderWidget = new CHeaderWidget(view, getFragmentManager(), R.string.publish_poll, publicPoll);
        cHeaderWidget.setBtnBack(R.drawable.nav_close);
        cHeaderWidget.setTextMoreText(R.string.publish_poll_send);
        cHeaderWidget.setBackCallback(callback);
        ((CallActivityInterface) getActivity()).setCallActivityBack(callback);

        // The first pass creates the executor and adapter and seeds two empty options. Later
        // passes only reattach the kept adapter and refresh the choice-count and date labels,
        // because the new views start blank.
        if (isFirstInit){
            pool = Executors.newSingleThreadExecutor();
            adapter = new PollOptionAdapter(getActivity(), lvPushPoll);
            initPollData();
            lvPushPoll.setAdapter(adapter);
            // Called after each change in row count so the list's height matches its rows.
            ListViewUtils.setListViewHeightBasedOnChildren(lvPushPoll);
            isFirstInit = false;
        }else {
            lvPushPoll.setAdapter(adapter);
            ListViewUtils.setListViewHeightBasedOnChildren(lvPushPoll);
            tvPollNumber.setText(maxOption +getActivity().getResources().getString(R.string.text_poll_option_item));
            updateDisplay();
        }
        // Runs on every view creation, so the forum shown is re-fetched from the stored id each
        // time.
        findGquan();

        ((InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).showSoftInput(view,InputMethodManager.SHOW_FORCED);
        // Runs last so a stored draft overwrites the freshly inflated empty fields.
        loadSaveContent();
        return view;
    }

    /**
     * A stored value replaces a field only when it is non-empty. Restoring does not remove the
     * values from preferences.
     */
    private void loadSaveContent() {
        if (!TextUtils.isEmpty(SpUtil.getSp().getString(Constants.KEY_SAVE_POLL_TITLE,""))) {
            etPollTitle.setText(SpUtil.getSp().getString(Constants.KEY_SAVE_POLL_TITLE, ""));
        }
        if (!TextUtils.isEmpty(SpUtil.getSp().getString(Constants.KEY_SAVE_POLL_CONTENT,""))) {
            etPollContent.setText(SpUtil.getSp().getString(Constants.KEY_SAVE_POLL_CONTENT, ""));
        }
    }

    /**
     * 绑定圈子信息
     */
    private void findGquan() {
        // Two paths fill mForum. A stored positive id fetches that forum; otherwise the first item
        // of the recommended list is used. Each request first drops the previous subscription, so
        // only one is held at a time. A non-200 code, an empty list or an error on the id path
        // leaves mForum as it was, and publishPollInfo then stops with a failure toast if it is
        // still null.
        forumId = SpUtil.getSp().getLong(Constants.KEY_PUBLISH_FORUM_ID, 0);

        if (forumId > 0) {
            unsubscribe();
            subscription = ApiService.getApi(QuanziApi.class).getForum(forumId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultModel<Forum>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ApiResultModel<Forum> forumApiResultModel) {
                            if (forumApiResultModel.getCode() == 200) {
                                mForum = forumApiResultModel.getData();
                                bindGquanView();
                            }
                        }
                    });
        } else {

            unsubscribe();
            subscription =   ApiService.getApi(QuanziApi.class)
                    .getRecommendForums(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultList<Forum>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the recommended-forum path reports errors to the user; the
                            // stored-id path ignores them.
                            showMessage(ErrorHandler.getErrorMessage(e));
                            Log.e("PublishPollFragment", "onSendError: " + e.getMessage(), e);
                        }

                        @Override
                        public void onNext(ApiResultList<Forum> forumApiResultListModel) {
                            if (forumApiResultListModel.getCode() == 200 && forumApiResultListModel.getData().getItems().size() > 0) {
                                mForum = forumApiResultListModel.getData().getItems().get(0);
                                bindGquanView();
                            }
                        }
                    });
        }

    }

    /**
     * Skips binding while no forum is known. A known forum is expected to carry an icon image,
     * since its URL is read without a check.
     */
    private void bindGquanView() {
        if (mForum != null) {
            AliImage.load(mForum.getIconImage().getUrl()).into(ivGquanTitle);
            tvGquanTitle.setText(mForum.getName());
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        Log.d("--->ItemSelected", "onContextItemSelected");
        // The item id is the zero-based index given in the context menu builder, so id 0 means at
        // most one choice. The label copies the chosen entry's title.
        maxOption = item.getItemId() + 1;
        tvPollNumber.setText(item.getTitle());
        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_TAG_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                // The picker's list replaces the current tags wholesale. A missing or empty list
                // brings back the tip text, and publicPoll then refuses to send.
                tags = data.getStringArrayListExtra("tags");
                if (tags != null&&tags.size()>0) {
                    tvTagTip.setVisibility(View.GONE);
                    llTopicTags.setVisibility(View.VISIBLE);
                    TopicTagUtils.generateTopicTags(getActivity(), llTopicTags, tags, false);
                }else{
                    tvTagTip.setVisibility(View.VISIBLE);
                    llTopicTags.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == REQ_GQUAN_CODE && resultCode == Activity.RESULT_OK) {
            // The picked forum is read from CacheData rather than from the intent. Its id is
            // written to preferences so the next findGquan loads the same forum.
            if (CacheData.lastPublishForum != null) {
                mForum = CacheData.lastPublishForum ;
                SpUtil.getSp().putLong(Constants.KEY_PUBLISH_FORUM_ID, mForum.getForumId());
                bindGquanView();
            }
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCustomClick(v);
        }
    };

    /**
     * Handles closing the form. When both trimmed fields are blank, the form leaves at once: it
     * finishes the activity if the back stack is empty and pops it otherwise. When either field
     * has text, a dialog offers save, delete or cancel, and every button leaves the screen in the
     * same way after its own action.
     */
    private Func0 callback = new Func0() {
        @Override
        public Object call() {
            if (TextUtils.isEmpty(etPollTitle.getText().toString().trim()) && TextUtils.isEmpty(etPollContent.getText().toString().trim())) {
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    getActivity().finish();
                } else {
                    getFragmentManager().popBackStack();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(R.string.publish_text_close_title);
                builder.setNegativeButton(R.string.text_btn_save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only non-blank trimmed fields are written, so a blank field leaves
                        // whatever older draft value was stored under its key.
                        if (!TextUtils.isEmpty(etPollTitle.getText().toString().trim())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POLL_TITLE, etPollTitle.getText().toString().trim());
                        }
                        if (!TextUtils.isEmpty(etPollContent.getText().toString().trim())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POLL_CONTENT, etPollContent.getText().toString().trim());
                        }
                        if (getFragmentManager().getBackStackEntryCount() == 0) {
                            getActivity().finish();
                        } else {
                            getFragmentManager().popBackStack();
                        }

                    }
                });
                builder.setNeutralButton(R.string.text_btn_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears only the keys whose field currently has text, so a draft value
                        // for a blank field stays stored.
                        if (!TextUtils.isEmpty(etPollTitle.getText().toString().trim())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POLL_TITLE, "");
                        }
                        if (!TextUtils.isEmpty(etPollContent.getText().toString().trim())) {
                            SpUtil.getSp().putString(Constants.KEY_SAVE_POLL_CONTENT, "");
                        }
                        if (getFragmentManager().getBackStackEntryCount() == 0) {
                            getActivity().finish();
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                });
                builder.setPositiveButton(R.string.text_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (getFragmentManager().getBackStackEntryCount() == 0) {
                            getActivity().finish();
                        } else {
                            getFragmentManager().popBackStack();
                        }
                    }
                });
                builder.create().show();
            }
            return null;
        }
    };

    /**
     * Dispatches clicks by view id. Switching poll type swaps the two buttons' backgrounds, blanks
     * the selected button's label and tells the adapter the new type. Options already entered stay
     * in the list.
     */
    public void onCustomClick(View view) {

        if (view.getId() == R.id.ly_selectGquan) {
            PublishGquanSelectActivity.launch(this);
        } else if (view.getId() == R.id.tv_photo_poll) {
            tvPhotoPoll.setBackgroundResource(R.drawable.button4);
            tvPhotoPoll.setText("");
            tvTextPoll.setBackgroundResource(R.drawable.bg_corner_gray);
            tvTextPoll.setText(R.string.publish_text_poll);
            pollType = 1;
            pollTypeEnum = PostForumInfo.PollType.image;
            adapter.setPollType(pollType);
        } else if (view.getId() == R.id.tv_text_poll) {
            tvPhotoPoll.setBackgroundResource(R.drawable.bg_corner_gray);
            tvPhotoPoll.setText(R.string.publish_photo_poll);
            tvTextPoll.setBackgroundResource(R.drawable.button4);
            tvTextPoll.setText("");
            pollType = 2;
            pollTypeEnum = PostForumInfo.PollType.text;
            adapter.setPollType(pollType);
        } else if (view.getId() == R.id.ly_set_poll_number || view.getId() == R.id.tv_poll_number) {
            lySetPollNumber.showContextMenu();
        } else if (view.getId() == R.id.ly_set_poll_date_limit) {
            // PublishActivity's dialog writes the chosen date into its own fields and the label.
            // validateInfo later requires both the label text and a non-zero year and day.
            PublishActivity.getInstance().showDateDialog(tvPollDateLimit);
        } else if (view.getId() == R.id.tv_look_poll_rule) {
            Intent intent = new Intent(getActivity(), PollRuleActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ly_add_poll_item){
            // The size check comes before the add, so the list stops at 100 rows. With 100 rows a
            // tap only shows the limit toast; below that a row with empty text and URL is appended
            // and the list resized.
            if (adapter.getOptionList().size()>99){
                ToastUtil.show(R.string.vote_num_too_much);
            }else {
                PollData pollData = new PollData();
                pollData.setText("");
                pollData.setUrl("");
                adapter.getOptionList().add(pollData);
                ListViewUtils.setListViewHeightBasedOnChildren(lvPushPoll);
            }
        }else if (view.getId() == R.id.panelTags){
            SelectTopicTagActivity.launch(this, tags);
        }
    }

    /**
     * 初始化数据
     */
    private void initPollData() {
        // A new poll starts with two empty rows, each with empty text and URL.
        for (int i = 0; i < 2; i++) {
            PollData pollData = new PollData();
            pollData.setText("");
            pollData.setUrl("");
            adapter.getOptionList().add(pollData);
        }
    }

    /**
     * 更新投票时间
     */
    private void updateDisplay() {
        // Counts days from today to the date stored on PublishActivity and shows the count as the
        // limit label. For example, today 25 March (MONTH 2) and chosen 10 May (pMonth 4) gives
        // curMM 3 and curDay 31-25=6. The loop then adds 30 for April and pDay 10 for May, so the
        // total is 46 days.
        Calendar c = Calendar.getInstance();
        // This branch runs only when the chosen month is later than the current one; the year is
        // not compared. Otherwise only the day-of-month difference is shown, so 10 to 25 in the
        // same month gives 15.
        if (PublishActivity.getInstance().pMonth > c.get(Calendar.MONTH)) {
            int curMM = c.get(Calendar.MONTH) + 1;
            int curDay = 0;
            switch (curMM) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    curDay = 31;
                    break;
                case 2:
                    // February length depends only on pYear divisible by 4.
                    if (PublishActivity.getInstance().pYear % 4 == 0) {
                        curDay = 29;
                    } else {
                        curDay = 28;
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    curDay = 30;
                    break;
            }

            curDay -= c.get(Calendar.DAY_OF_MONTH);


            int lday;
            int day = 0;
            for (int i = curMM + 1; i <= PublishActivity.getInstance().pMonth + 1; i++) {
                if (i < PublishActivity.getInstance().pMonth + 1) {
                    lday = 0;
                    switch (i) {
                        case 1:
                        case 3:
                        case 5:
                        case 7:
                        case 8:
                        case 10:
                        case 12:
                            lday = 31;
                            break;
                        case 2:
                            if (PublishActivity.getInstance().pYear % 4 == 0) {
                                lday = 29;
                            } else {
                                lday = 28;
                            }
                            break;
                        case 4:
                        case 6:
                        case 9:
                        case 11:
                            lday = 30;
                            break;
                    }

                    day += lday;
                } else {
                    day += PublishActivity.getInstance().pDay;
                }
            }

            day += curDay;
            // A count above 99 or equal to 0 blanks the label, and validateInfo rejects an empty
            // label, so such a date cannot be sent.
            if (day > 99) {
                ToastUtil.show(R.string.tip_set_poll_date_limit_99);
                tvPollDateLimit.setText("");
            } else if ((day) == 0) {
                tvPollDateLimit.setText("");
            } else {
                tvPollDateLimit.setText((day) + getResources().getString(R.string.vote_day));
            }

        } else if ((PublishActivity.getInstance().pDay - c.get(Calendar.DAY_OF_MONTH)) == 0) {
            tvPollDateLimit.setText("");
        } else {
            tvPollDateLimit.setText((PublishActivity.getInstance().pDay - c.get(Calendar.DAY_OF_MONTH)) + getResources().getString(R.string.vote_day));
        }
    }
    /**
     * 验证信息
     */
    private boolean validateInfo() {
        // Checks run in a fixed order and stop at the first failure with its own toast. The title
        // length from UserUtils.stringLength must lie between 4 and 60, the date label must be
        // non-empty, and the stored year and day must be non-zero.
        int len = UserUtils.stringLength(etPollTitle.getText().toString());

        if (len == 0) {
            ToastUtil.show(R.string.tip_publish_title_null);
            return false;
        } else if (len < 4) {
            ToastUtil.show(R.string.tip_publish_title_low);
            return false;
        } else if (len > 60) {
            ToastUtil.show(R.string.tip_publish_title_more);
            return false;
        } else if (TextUtils.isEmpty(tvPollDateLimit.getText().toString())) {
            ToastUtil.show(R.string.tip_set_poll_date_limit);
            return false;
        } else if (PublishActivity.getInstance().pYear == 0 || PublishActivity.getInstance().pDay == 0) {
            ToastUtil.show(R.string.tip_set_poll_date_limit);
            return false;
        }

        // Image polls allow at most 20 units of option text and need a picture URL on every
        // option; the URL loop runs only after all texts pass. Text polls allow up to 30 units.
        if (pollType == 1) {
            for (int i = 0; i < adapter.getOptionList().size(); i++) {
                if (TextUtils.isEmpty(adapter.getOptionList().get(i).getText())) {
                    ToastUtil.show(R.string.tip_publish_content_null);
                    return false;
                }

                if (UserUtils.stringLength(adapter.getOptionList().get(i).getText().toString()) > 20) {
                    ToastUtil.show(R.string.option_text_limit_10);
                    return false;
                }
            }

            for (int j = 0; j < adapter.getOptionList().size(); j++) {
                if (TextUtils.isEmpty(adapter.getOptionList().get(j).getUrl())) {
                    ToastUtil.show(R.string.tip_publish_photo_null);
                    return false;
                }
            }
        } else {
            for (int i = 0; i < adapter.getOptionList().size(); i++) {
                if (TextUtils.isEmpty(adapter.getOptionList().get(i).getText())) {
                    ToastUtil.show(R.string.tip_publish_content_null);
                    return false;
                }

                if (UserUtils.stringLength(adapter.getOptionList().get(i).getText().toString()) > 30) {
                    ToastUtil.show(R.string.option_text_limit_15);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(final int position) {

        // Runs on the executor thread from MyRunnable. pollOptions must already hold an entry at
        // position, which publishPollTask adds before it schedules any upload.
        MeadiaImpl ml = new MeadiaImpl();


        // The callback fires once per finished upload, gives the Media id to the option at this
        // position and adds the Media to the shared queue.
        ml.uploadPhoto(adapter.getOptionList().get(position).getUrl(), new Func1<Media, Void>() {
            @Override
            public Void call(Media media) {
                pollOptions.get(position).setImageId(media.getMediaId());
                queueMedia.add(media);
                Log.i("------>position",position+"");
                Log.i("------>curPosition_url",adapter.getOptionList().get(position).getUrl());
                return null;
            }
        });

    }

    /**
     * 发布投票帖
     */
    private void publishPollTask(String pollExpireAt, String pollMaxChoices, String textContent, String title) {
        AsyncTask task = new AsyncTask<String, Integer, PostForumInfo>() {

            @Override
            protected PostForumInfo doInBackground(String... strings) {


                final PostForumInfo postForumInfo = new PostForumInfo();
                // The indexes follow the order of the array built in publishPollTask: expiry date,
                // choice limit, content, title. Empty content is left unset.
                postForumInfo.setPollExpireAt(strings[0]);
                postForumInfo.setPollMaxChoices(strings[1]);
                postForumInfo.setPollType(pollTypeEnum);
                if (!TextUtils.isEmpty(strings[2])) {
                    postForumInfo.setTextContent(strings[2]);
                }
                postForumInfo.setTitle(strings[3]);

                // 重新发布时不保留上次的选项
                pollOptions.clear();

                if (pollType == 1) {

                    // Text-only entries are built first so each upload callback finds its entry to
                    // set the image id on.
                    for (int i = 0; i < adapter.getOptionList().size(); i++) {
                        PollOption pollOption = new PollOption();
                        pollOption.setText(adapter.getOptionList().get(i).getText());
                        pollOptions.add(pollOption);
                    }

                    // One runnable per option goes to the single-thread pool. Each sleeps five
                    // seconds before starting its upload, so with three options the third upload
                    // starts no earlier than fifteen seconds after the first runnable begins.
                    for (int i = 0; i < adapter.getOptionList().size(); i++) {
                        Log.i("------>media_url:",adapter.getOptionList().get(i).getUrl());
                        Log.i("---->curPosition",i+"");
                        MyRunnable myRunnable = new MyRunnable(i);
                        pool.execute(myRunnable);
                    }

                    // Blocks once per option until a Media is queued. Each option already holds
                    // the Media id of its own position, whatever order results arrive in.
                    for (int i=0; i < adapter.getOptionList().size(); i ++) {

                        try {
                            Media media = queueMedia.take();
                            Log.i("----for: media_id","for: media_id ="+media.getMediaId());


                        } catch (Exception e) {
                            e.printStackTrace();

                            hideLoadingDialog();
                            ToastUtil.show(R.string.upload_publish_photo_fail);
                        }
                    }
                    Log.i("------>finished:","图片上传结束");
                    // Only image ids that callbacks have written are present; entries are matched
                    // to options by position.
                    postForumInfo.setPollOptions(pollOptions);

                } else {
                    // Text polls send the option texts directly, with no uploads and no waiting.
                    for (int i = 0; i < adapter.getOptionList().size(); i++) {
                        PollOption pollOption = new PollOption();
                        pollOption.setText(adapter.getOptionList().get(i).getText());
                        pollOptions.add(pollOption);
                    }

                    postForumInfo.setPollOptions(pollOptions);
                }
                return postForumInfo;
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {

            }

            @Override
            protected void onPreExecute() {
                // Shows the loading dialog on the main thread before background work starts. It is
                // hidden in publishPollInfo's callbacks or when no forum is set.
                showLoadingDialog();
            }

            @Override
            protected void onPostExecute(PostForumInfo post) {

                // Tags are attached on the main thread right before posting, after the background
                // work is done.
                post.setTags(tags);
                publishPollInfo(post);
            }

            @Override
            protected void onCancelled() {

            }
        };
        // The element order here must match the strings[0] to strings[3] reads in doInBackground.
        Object[] parmas = new String[]{pollExpireAt, pollMaxChoices, textContent, title};
        task.execute(parmas);
    }

    /**
     * 真正发布帖子
     */
    private void publishPollInfo(PostForumInfo postForumInfo){
        // Without a target forum nothing is sent; the dialog is hidden and a failure toast is
        // shown.
        if (mForum == null) {
            hideLoadingDialog();
            ToastUtil.show(R.string.upload_fial);
            return;
        }
        unsubscribe();
        subscription = ApiService.getApi(QuanziApi.class)
                .postTopicPoll(mForum.getForumId(), postForumInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResultModel<Topic>>() {
                    @Override
                    public void onCompleted() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {

                        hideLoadingDialog();
                        ToastUtil.show(R.string.upload_fial);
                    }

                    @Override
                    public void onNext(ApiResultModel<Topic> topicApiResultModel) {

                        // Only code 200 counts as success. It posts a TopicEvent, opens the new
                        // topic when the response carries one, and finishes the activity. Other
                        // codes do nothing here and leave the form open once onCompleted hides the
                        // dialog.
                        if (topicApiResultModel.getCode() == 200){
                            EventBus.getDefault().post(new TopicEvent("TOPIC_SEND"));
                            hideLoadingDialog();
                            ToastUtil.show(R.string.publish_text_success);
                            Topic topic = topicApiResultModel.getData();
                            if(topic != null){
                                TopicDetailActivity.publishToLaunch(getActivity(),topic);
                            }
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * 延迟后上传指定位置图片的任务
     */

    class MyRunnable implements Runnable {
        int position;

        public MyRunnable(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Each runnable locks on itself, and every option gets its own instance. The sleep
            // comes before the upload, so an interruption during it, such as from shutdownNow in
            // onDestroy, skips that position's upload and queues no Media for it.
            synchronized(this) {
                try {
                    Thread.sleep(5000);
                    uploadPhoto(position);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }

        }
    }
    @Override
    public void onDestroyView() {
        hintKb(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (pool != null) {
            // shutdownNow interrupts the runnable that is sleeping or uploading and drops the ones
            // still queued.
            pool.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enter and leave events for PageType.topicPollEdit are paired across onResume and
        // onPause, so each visible period is reported once.
        Statistics.enterPage(PageType.topicPollEdit,"投票编辑页",null);
    }

    @Override
    public void onPause() {
        super.onPause();
        Statistics.leavePage(PageType.topicPollEdit,"投票编辑页",null);
    }
}
