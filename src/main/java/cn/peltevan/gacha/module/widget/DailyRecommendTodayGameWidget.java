/*
 * Shows the daily recommended game in a list row and drives its single action button through
 * preregistration, download, install, open and web play. `load()` first binds any cached
 * `RecommendGameInfo`, then fetches a fresh one on an IO thread and binds and caches it on the
 * main thread. Binding fills the icon, name, region badge, score, tags and up to two reviews, and
 * computes the button's look from the preregistration window or
 * `DownloadActions.getDownloadState`. The download listener posts `refreshRunnable` onto
 * `flipHandler` to recompute the button when downloads stop, fail, succeed or install. The same
 * handler receives timer messages that alternate the two review panels.
 */
package cn.peltevan.gacha.module.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.filedownloader.core.DownloadFileInfo;
import cn.peltevan.gacha.filedownloader.core.FileStorage;
import cn.peltevan.gacha.filedownloader.download.DownLoadService;
import cn.peltevan.gacha.filedownloader.download.DownLoader;
import cn.peltevan.gacha.filedownloader.download.DownloadActions;
import cn.peltevan.gacha.filedownloader.download.DownloadListener;
import cn.peltevan.gacha.filedownloader.download.DownloadManager;
import cn.peltevan.gacha.filedownloader.download.DownloadTask;
import cn.peltevan.gacha.gquan.LoginChecker;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePreregistration;
import cn.peltevan.common.model.GameReview;
import cn.peltevan.common.model.RecommendGameInfo;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.GameReviewDetailActivity;
import cn.peltevan.gacha.network.ApiClient;
import cn.peltevan.gacha.network.api.GiftService;
import cn.peltevan.gacha.network.request.MediaUploader;
import cn.peltevan.gacha.util.SdCardUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Func0;
import rx.functions.Func1;

/**
 * RecyclerView row holder for the daily game card; it can be built directly from an inflated view
 * or through `create`. Call `load` to populate it, and call `unsubscribeRequest` and
 * `stopReviewFlipping` when the row goes away.
 */
public class DailyRecommendTodayGameWidget extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_today_game_download)
    TextView btnTodayGameDownload;
    @BindView(R.id.iv_today_game_icon)
    ImageView ivTodayGameIcon;
    @BindView(R.id.iv_today_game_talker_icon)
    CircleImageView ivTodayGameTalkerIcon;
    @BindView(R.id.iv_today_game_talker_icon1)
    CircleImageView ivTodayGameTalkerIcon1;
    @BindView(R.id.ll_today_game_review)
    RelativeLayout llTodayGameReview;
    @BindView(R.id.ll_today_game_review1)
    RelativeLayout llTodayGameReview1;
    @BindView(R.id.tv_label_act)
    TextView tvLabelAct;
    @BindView(R.id.tv_label_rpg)
    TextView tvLabelRpg;
    @BindView(R.id.tv_today_game_brief)
    TextView tvTodayGameBrief;
    @BindView(R.id.tv_today_game_enter)
    TextView tvTodayGameEnter;
    @BindView(R.id.tv_today_game_name)
    TextView tvTodayGameName;
    @BindView(R.id.tv_today_game_score1)
    TextView tvTodayGameScore1;
    @BindView(R.id.tv_today_game_score2)
    TextView tvTodayGameScore2;
    @BindView(R.id.tv_today_game_talker_nickname)
    TextView tvTodayGameTalkerNickname;
    @BindView(R.id.tv_today_game_talker_nickname1)
    TextView tvTodayGameTalkerNickname1;
    @BindView(R.id.tv_today_game_talker_talk_content)
    TextView tvTodayGameTalkerTalkContent;
    @BindView(R.id.tv_today_game_talker_talk_content1)
    TextView tvTodayGameTalkerTalkContent1;
    @BindView(R.id.rela_game)
    RelativeLayout mGameLayout;

    @BindView(R.id.tvLanguage)
    TextView tvLanguange;

    /**
     * Pending daily-recommend request; `unsubscribeRequest` cancels it so a late response cannot
     * rebind a row that was reloaded or discarded.
     */
    private rx.Subscription subscription;
    /**
     * Game currently bound; set by `bindRecommendGame` and read by every click branch and by
     * `refreshRunnable`.
     */
    private Game game;
    /**
     * Reviews of the bound game; index 0 feeds the first panel and index 1 the second.
     */
    private List<GameReview> reviews;
    private Timer flipTimer;
    private TimerTask flipTask;
    /**
     * Message code the next timer tick sends: 1 shows the first review panel, 2 shows the second,
     * and the handler flips the value after each message.
     */
    private int flipState = 1;
    /**
     * Row index stored for the adapter; nothing else in this class reads it.
     */
    private int listPosition;

    /**
     * True once a response arrived with no game while an empty callback was set; the adapter can
     * use it to drop or hide the row.
     */
    public boolean isGameMissing() {
        return gameMissing;
    }

    private boolean gameMissing;
    EnterListener listener;
    /**
     * Called when the bound info carries no game; `gameMissing` is only set when this callback is
     * present.
     */
    Func0 emptyCallback;

    /**
     * Shared download manager from the application; it may be null until the download service has
     * created it, so each user re-fetches it when needed.
     */
    private DownloadManager downloadManager;
    private Runnable refreshRunnable;
    /**
     * Last task found by `refreshRunnable` for the in-progress state; the initial bind uses a
     * local of the same name instead.
     */
    private DownloadTask downloadTask;

    public DailyRecommendTodayGameWidget(View itemView) {
        super(itemView);
        // Injects all `@BindView` fields and wires the `@OnClick` handler, so views must exist in
        // `itemView` before any bind or click code runs.
        ButterKnife.bind(this, itemView);
    }

    public void setEmptyCallback(Func0 emptyCallback) {
        this.emptyCallback = emptyCallback;
    }

    public void setListPosition(int listPosition){
        this.listPosition = listPosition;
    }

    public int getListPosition(){
        return this.listPosition;
    }

    public void setListener(EnterListener listener) {
        this.listener = listener;
    }

    /**
     * Safe to call repeatedly: it only unsubscribes a subscription that exists and is still
     * active.
     */
    public void unsubscribeRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
    }

    public static DailyRecommendTodayGameWidget create(Context context) {
        // Inflates with no parent, so the layout's root layout params are not resolved against a
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_daily_recommend_todaygame_n, null);
        return new DailyRecommendTodayGameWidget(view);
    }

    /**
     * Returns this so creation and loading can be chained; the first bind is synchronous from
     * cache and the network result arrives later.
     */
    public DailyRecommendTodayGameWidget load() {
        requestRecommendGame();
        return this;
    }

    /**
     * One handler for all clickable views, dispatched by view id; the review panels open only if
     * the matching review exists.
     */
    @OnClick({R.id.tv_today_game_enter,R.id.iv_today_game_icon,R.id.tv_today_game_name,R.id.btn_today_game_download,
            R.id.ll_today_game_review,R.id.ll_today_game_review1,R.id.rela_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today_game_enter:
                // Always reports position 0, not `listPosition`.
                if(listener != null) {
                    listener.onEnter(0);
                }
                break;
            case R.id.iv_today_game_icon:
            case R.id.tv_today_game_name:
                // Opens details by id only; the whole-card click below passes the serialized game
                // instead.
                if (game != null && game.getGameId() != null){
                    Intent finalIntent = new Intent(view.getContext(), GameDetailActivity.class);
                    finalIntent.putExtra("gameId", game.getGameId());
                    itemView.getContext().startActivity(finalIntent);
                }
                break;
            case R.id.btn_today_game_download:
                // Fetched lazily because the manager may not have existed when the row was bound.
                if (downloadManager == null) {
                    downloadManager = GuluguluApp.getInstance().getDownLoadManager();
                }
                Date nowTime = new Date(System.currentTimeMillis());
                // Preregistration applies only strictly inside the window: start before now and
                // end after now; outside it the branch falls through to download or web play.
                if(game.getPreregistration() != null && game.getPreregistration().getStartAt().before(nowTime) && game.getPreregistration().getEndAt().after(nowTime)) {//预注册
                    // Skips already-preregistered games; `LoginChecker.checkLogin` is evaluated
                    // only when not yet preregistered and casts the context to Activity.
                    if(game.getPreregistration().getPreregistered() != GamePreregistration.Preregistered.yes && LoginChecker.checkLogin((Activity) itemView.getContext())) {
                        // Disabled until the callback runs, so repeated taps cannot send duplicate
                        // preregistration requests.
                        btnTodayGameDownload.setEnabled(false);
                        MediaUploader mediaUploader = new MediaUploader();
                        mediaUploader.preregister(game.getGameId(), new Func1<String, Void>() {
                            @Override
                            public Void call(String url) {
                                btnTodayGameDownload.setEnabled(true);
                                // The callback receives the literal "yes" on success; any other
                                // value, including null or empty, is treated as failure and resets
                                // the state to not preregistered.
                                if (!TextUtils.isEmpty(url) && url.equals("yes")) {
                                    ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.text_pre_success),Toast.LENGTH_SHORT);
                                    game.getPreregistration().setPreregistered(GamePreregistration.Preregistered.yes);
                                    btnTodayGameDownload.setText(itemView.getContext().getString(R.string.text_already_pre));
                                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                } else {
                                    ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.text_pre_fail),Toast.LENGTH_SHORT);
                                    game.getPreregistration().setPreregistered(GamePreregistration.Preregistered.no);
                                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_to_pre));
                                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                                }

                                return null;
                            }
                        });
                    }
                } else if (game.getGamePackage() != null && game.getGamePackage().getMainFile() != null) {//下载
                    // The game id is turned into a string ("42" for id 42) and used as the task
                    // key everywhere in the download manager. The returned code picks the action:
                    // 0 pause or resume, 1 new download, 2 open, -1 install.
                    final int showText = DownloadActions.getDownloadState(itemView.getContext(), game.getGameId() + "", game.getTranslatedName(), null, game.getAppId());
                    switch (showText) {
                        case 0://暂停或继续
                            // A task that exists but is not running is resumed, and the button
                            // shows the linking text until a listener event triggers a refresh.
                            if (downloadManager.isDownloading(game.getGameId() + "")) {
                                downloadManager.pauseTask(game.getGameId() + "");
                            } else {
                                btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                btnTodayGameDownload.setTextColor(itemView.getContext().getResources().getColor(R.color.gulu_colorWrite));
                                btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_game_linking));
                                downloadManager.startTask(game.getGameId() + "");
                            }
                            break;
                        case 1://下载
                            Log.d("---->firstTask","firstTask");
                            try {
                                // A missing SD card only shows a toast; no task is created.
                                if (SdCardUtils.isSdCardAvailable()) {
                                    // Without read-storage permission the dialog is shown and
                                    // nothing is downloaded, so the user must tap again after
                                    // granting it.
                                    if (!me.crosswall.photo.pick.util.PermissionUtil.checkPermission((AppCompatActivity) itemView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        me.crosswall.photo.pick.util.PermissionUtil.showPermissionDialog((AppCompatActivity) itemView.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                                    } else {
                                        // Records a click event for analytics before the URL
                                        // request; the button shows linking while the request is
                                        // pending.
                                        UmengAnalytics.trackGameStatus(GameStatusType.click, game.getGameId() + "");
                                        btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                        btnTodayGameDownload.setTextColor(itemView.getContext().getResources().getColor(R.color.gulu_colorWrite));
                                        btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_game_linking));
                                        MediaUploader mediaUploader = new MediaUploader();
                                        // Asks the server for the Android package URL; an empty
                                        // result means no resource, so the user gets a failure
                                        // toast and the button keeps the linking text until the
                                        // next refresh.
                                        mediaUploader.requestDownloadUrl(game.getGameId(), Constants.platform_andorid, new Func1<String, Void>() {
                            @Override
                            public Void call(String url) {
                                                if (TextUtils.isEmpty(url)) {
                                                    ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_download_resource_fail),Toast.LENGTH_SHORT);
                                                } else {
                                                    // This local record is added to the shared task list
                                                    // so that `findDownloadTask` can show its progress;
                                                    // `addTask` then starts the real download for the
                                                    // same id.
                                                    DownloadTask downloadTask = new DownloadTask();
                                                    downloadTask.setTaskId(game.getGameId() + "");
                                                    downloadTask.setFileName(game.getTranslatedName());
                                                    downloadTask.setAppId(game.getAppId());
                                                    downloadTask.setDownloading(true);
                                                    GuluguluApp.getInstance().listdata.add(downloadTask);
                                                    downloadManager.addTask(game.getGameId() + "",url,game.getTranslatedName(),game.getAppId());
                                                }
                                return null;
                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_install_sdcard), Toast.LENGTH_SHORT);
                                }
                            } catch (Exception e) {
                                Log.d("url_null",e.toString());
                            }
                            break;
                        case 2://打开
                            Log.d("---->open","open");
                            // Launches the installed app by its app id.
                            DownloadActions.openApp(itemView.getContext(), game.getAppId());

                            break;
                        case -1://安装
                            UmengAnalytics.trackGameStatus(GameStatusType.installStart, game.getGameId() + "");
                            try {
                                // The stored file name is wrapped in parentheses inside the
                                // download directory; `refreshRunnable` builds the same path when
                                // it cleans up after install.
                                File file_apk = new File(FileStorage.getDownloadDir() + "/(" + FileStorage.getFileName(game.getGameId() + "") + ")");
                                Log.d("---->filePath",file_apk.toString());
                                // A missing APK only shows an error toast, with no reset of the
                                // task.
                                if (file_apk.exists()) {
                                    DownloadActions.installApk(itemView.getContext(), file_apk.toString());
                                    DownLoader downLoader = downloadManager.getDownLoader(game.getGameId()+"");
                                    if (downLoader!=null) {
                                        // Listens for package-added broadcasts with the "package"
                                        // data scheme so the downloader's receiver learns when the
                                        // install finishes.
                                        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                                        filter.addDataScheme("package");
                                        itemView.getContext().registerReceiver(downLoader.new InstallBroadcastReceiver(), filter);
                                    }
                                } else {
                                    ToastUtils.show(itemView.getContext(), itemView.getContext().getResources().getString(R.string.download_file_error), Toast.LENGTH_SHORT);
                                }
                            } catch (Resources.NotFoundException err) {
                                Log.d("download_error",err.toString());
                            }
                            break;

                    }
                } else if (!TextUtils.isEmpty(game.getWebPlayableUrl())) {//网页游戏
                    // Web games: the requested URL only decides whether to proceed, and the page
                    // opened is the game's own `webPlayableUrl`, with no login required. Games
                    // with no package and no web URL ignore the click.
                    MediaUploader mediaUploader = new MediaUploader();
                    mediaUploader.requestDownloadUrl(game.getGameId(), Constants.platform_web, new Func1<String, Void>() {
                            @Override
                            public Void call(String url) {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_download_resource_fail),Toast.LENGTH_SHORT);
                            } else {
                                Intent finalIntent = new Intent(itemView.getContext(), WebViewActivity.class);
                                finalIntent.putExtra("title", game.getTranslatedName());
                                finalIntent.putExtra("stringUrl", game.getWebPlayableUrl());
                                finalIntent.putExtra("authRequired", YesNo.no);
                                itemView.getContext().startActivity(finalIntent);
                            }
                            return null;
                    }
                    });
                }
                break;
            case R.id.ll_today_game_review:
                if(reviews != null && reviews.size() > 0) {
                    Intent intent = new Intent(view.getContext(), GameReviewDetailActivity.class);
                    // Passes the review object itself, so `GameReview` must be Serializable or
                    // Parcelable for `putExtra` to accept it.
                    intent.putExtra("game_review", reviews.get(0));
                    itemView.getContext().startActivity(intent);
                }
                break;
            case R.id.ll_today_game_review1:
                if(reviews != null && reviews.size() > 1) {
                    Intent intent = new Intent(view.getContext(), GameReviewDetailActivity.class);
                    intent.putExtra("game_review", reviews.get(1));
                    itemView.getContext().startActivity(intent);
                }
                break;
            case R.id.rela_game:
                if(game != null) {
                    Intent intent = new Intent(view.getContext(), GameDetailActivity.class);
                    // The cast makes the whole game travel in the intent, unlike the icon click,
                    // which sends only the id.
                    intent.putExtra("gameObj", (Serializable) game);
                    itemView.getContext().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Stores the last successful response so the next `load` can show it at once before the
     * network answers.
     */
    private void cacheRecommendGame(RecommendGameInfo recommendGameInfo) {
        GuluguluApp.getInstance().getCache().put(Constants.KEY_DAILY_RECOMMENT_GAME, recommendGameInfo);
    }

    /**
     * Returns null when nothing is cached, which `bindRecommendGame` treats as a no-op.
     */
    private RecommendGameInfo loadCachedRecommendGame() {
        RecommendGameInfo recommendGameInfo = (RecommendGameInfo) GuluguluApp.getInstance()
                .getCache().getAsObject(Constants.KEY_DAILY_RECOMMENT_GAME);
        return recommendGameInfo;
    }

    private void bindRecommendGame(RecommendGameInfo recommedGameInfo) {
        // A null info (no cache, or a response with null data) leaves the current views as they
        // are.
        if (recommedGameInfo == null) {
            return;
        }
        LogUtil.d("________________________recommedGameInfo is " + recommedGameInfo);
        game = recommedGameInfo.getGame();
        // Returns before touching any views, so a missing game leaves previous content and the
        // button state unchanged.
        if(game == null) {
            if(emptyCallback != null) {
                gameMissing = true;
                emptyCallback.call();
            }
            return;
        }
        reviews = recommedGameInfo.getReviews();
        // Round-corner icon loaded at 60x60 with a corner radius of 10.
        Images.loadRoundImage(itemView.getContext(), game.getIconImage().getUrl(), ivTodayGameIcon, 60, 60, 10);
        tvTodayGameName.setText(game.getTranslatedName());
        // Only the first published region is shown: a CN region hides the badge, and any other
        // value is shown in upper case, so "jp" becomes "JP".
        if (game.getPublishedRegion() != null && !TextUtils.isEmpty(game.getPublishedRegion().get(0).toString())) {
            if ("CN".equals(game.getPublishedRegion().get(0).toString().toUpperCase())) {
                tvLanguange.setVisibility(View.GONE);
            } else {
                tvLanguange.setVisibility(View.VISIBLE);
                tvLanguange.setText(game.getPublishedRegion().get(0).toString().toUpperCase());
            }
        } else
            tvLanguange.setVisibility(View.GONE);
        tvTodayGameBrief.setText(game.getBrief());
        // Splits the rating at the decimal point to style the two parts separately: 8.5 becomes
        // "8." and "5". Float-to-string always yields a point for ordinary values, so `index` is
        // found.
        String score = String.valueOf(game.getRank().floatValue());
        int index = score.indexOf(".");
        tvTodayGameScore1.setText(score.substring(0, index + 1));
        tvTodayGameScore2.setText(score.substring(index + 1));


        // Only the first two tags are shown; one tag shows just the RPG label, and more than two
        // are ignored.
        List<String> gameTags = game.getTag();
        if (gameTags != null && gameTags.size() > 0) {
            if (gameTags.size() == 1) {
                tvLabelRpg.setVisibility(View.VISIBLE);
                tvLabelAct.setVisibility(View.GONE);
                tvLabelRpg.setText(gameTags.get(0));
            } else {
                tvLabelRpg.setVisibility(View.VISIBLE);
                tvLabelAct.setVisibility(View.VISIBLE);
                tvLabelRpg.setText(gameTags.get(0));
                tvLabelAct.setText(gameTags.get(1));
            }
        } else {
            tvLabelRpg.setVisibility(View.GONE);
            tvLabelAct.setVisibility(View.GONE);
        }
        //显示下载按钮
        if (GuluguluApp.getInstance().getDownLoadManager() == null) {
            // Starts the download service when the manager does not exist yet; service start is
            // asynchronous, so the manager read below may still be null.
            itemView.getContext().startService(new Intent(itemView.getContext(), DownLoadService.class));
        }
        downloadManager = GuluguluApp.getInstance().getDownLoadManager();
        if (downloadManager != null) {
            // Replaces the shared task list with the manager's, so progress lookups see tasks that
            // existed before this row was created.
            GuluguluApp.getInstance().listdata = downloadManager.getTaskList();
        }

        // Routes download events to this row's listener, which refreshes the button through
        // `refreshRunnable`.
        GuluguluApp.getInstance().downloadAppManagerListener.setDownloadListener(downloadListener);
        // Recomputes the button from current state, in the same order as the initial bind below:
        // preregistration, then package, then web, then none. It runs on the handler's thread when
        // posted by the listener.
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (downloadManager == null) {
                    downloadManager = GuluguluApp.getInstance().getDownLoadManager();
                }
                Date nowTime = new Date(System.currentTimeMillis());
                if(game.getPreregistration() != null && game.getPreregistration().getStartAt().before(nowTime) && game.getPreregistration().getEndAt().after(nowTime)) {//预注册
                    if (game.getPreregistration().getPreregistered() == GamePreregistration.Preregistered.no) {
                        btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_to_pre));
                        btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                    } else {
                        btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_already_pre));
                        btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                    }
                } else if (game.getGamePackage() != null && game.getGamePackage().getMainFile() != null) {//是否下载
                    final int show_type = DownloadActions.getDownloadState(itemView.getContext(), game.getGameId() + "", game.getTranslatedName(), null, game.getAppId());
                    switch (show_type) {
                        case 1://下载
                            btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_download));
                            btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                            break;
                        case 0://安装下载中
                            //进度和暂停
                            btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                            // Progress comes from the shared task list, so a missing record leaves
                            // the text unchanged while the background still turns gray.
                            downloadTask = findDownloadTask(game.getGameId() + "");
                            if (downloadTask != null) {
                                if (downloadManager.isDownloading(game.getGameId() + "")) {
                                    btnTodayGameDownload.setText(downloadTask.getProgress() + "%");
                                } else {
                                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_download_resume));
                                }
                            }
                            break;
                        case 2://打开
                            btnTodayGameDownload.setEnabled(true);
                            btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_open));
                            btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);

                            // Once the app is installed and openable, the finished task and its
                            // APK are removed; file errors are only printed.
                            GuluguluApp.getInstance().downloadAppManagerListener
                                    .setDownloadListener(downloadListener);
                            downloadManager.deleteTask(game.getGameId()+"");

                            try{
                                File file = new File(FileStorage.getDownloadDir() + "/(" + FileStorage.getFileName(game.getGameId()+ "") + ")");
                                if (file.exists()){
                                    file.delete();
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            break;
                        case -1://下载完成
                            btnTodayGameDownload.setEnabled(true);
                            btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_download_sucess));
                            btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                            break;
                        default:
                            break;
                    }
                } else if (!TextUtils.isEmpty(game.getWebPlayableUrl())) {//网页游戏
                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_to_play));
                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                } else {
                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_no_download));
                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                }
            }
        };
        // Initial button state, mirroring `refreshRunnable` but without re-enabling the button or
        // cleaning up installed downloads.
        Date nowTime = new Date(System.currentTimeMillis());
        if(game.getPreregistration() != null && game.getPreregistration().getStartAt().before(nowTime) && game.getPreregistration().getEndAt().after(nowTime)) {//预注册
            if (game.getPreregistration().getPreregistered() == GamePreregistration.Preregistered.yes) {
                btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_already_pre));
                btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
            } else {
                btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_to_pre));
                btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
            }
        } else if (game.getGamePackage() != null && game.getGamePackage().getMainFile() != null) {//下载游戏
            final int show_type = DownloadActions.getDownloadState(itemView.getContext(), game.getGameId() + "", game.getTranslatedName(), null, game.getAppId());
            switch (show_type) {
                case 1://下载
                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_download));
                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                    break;
                case 0://安装下载中
                    //进度和暂停
                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                    // A local lookup that leaves the `downloadTask` field untouched.
                    DownloadTask downloadTask = findDownloadTask(game.getGameId() + "");
                    if (downloadTask != null) {
                        if (downloadManager.isDownloading(game.getGameId() + "")) {
                            btnTodayGameDownload.setText(downloadTask.getProgress() + "%");
                        } else {
                            btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_download_resume));
                        }
                    }
                    break;
                case 2://打开
                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_open));
                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                    break;
                case -1://下载完成
                    btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.game_download_sucess));
                    btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
                    break;
                default:
                    break;
            }
        } else if(!TextUtils.isEmpty(game.getWebPlayableUrl())) {
            btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_to_play));
            btnTodayGameDownload.setBackgroundResource(R.drawable.btn_green);
        } else {
            btnTodayGameDownload.setText(itemView.getContext().getResources().getString(R.string.text_no_download));
            btnTodayGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
        }
        // One review fills only the first panel; two or more fill both and start the timer that
        // alternates them. No reviews hides both panels.
        if (reviews != null && reviews.size() != 0) {
            if (reviews.size() == 1) {
                llTodayGameReview1.setVisibility(View.GONE);
                llTodayGameReview.setVisibility(View.VISIBLE);
                Images.loadAvatar(itemView.getContext(), reviews.get(0)
                        .getAuthor().getProfileAvatarImage().getUrl(), ivTodayGameTalkerIcon);
                tvTodayGameTalkerNickname.setText(reviews.get(0)
                        .getAuthor().getNickname());
                tvTodayGameTalkerTalkContent.setText(reviews.get(0)
                        .getTextContent());
            } else {
                // The second panel starts hidden; the first timer tick, one second later, keeps
                // the first panel showing and sets up the switch.
                llTodayGameReview1.setVisibility(View.GONE);
                llTodayGameReview.setVisibility(View.VISIBLE);
                Images.loadAvatar(itemView.getContext(), reviews.get(0)
                        .getAuthor().getProfileAvatarImage().getUrl(), ivTodayGameTalkerIcon);
                tvTodayGameTalkerNickname.setText(reviews.get(0)
                        .getAuthor().getNickname());
                tvTodayGameTalkerTalkContent.setText(reviews.get(0)
                        .getTextContent());
                Images.loadAvatar(itemView.getContext(), reviews.get(1)
                        .getAuthor().getProfileAvatarImage().getUrl(), ivTodayGameTalkerIcon1);
                tvTodayGameTalkerNickname1.setText(reviews.get(1)
                        .getAuthor().getNickname());
                tvTodayGameTalkerTalkContent1.setText(reviews.get(1)
                        .getTextContent());
                startReviewFlipping();
            }
        } else {
            llTodayGameReview.setVisibility(View.GONE);
            llTodayGameReview1.setVisibility(View.GONE);
        }

    }

    private void requestRecommendGame() {
        // Cancels any earlier request so only the latest response binds.
        unsubscribeRequest();
        // Cached data is shown synchronously first, so the card is filled before the network
        // answers.
        bindRecommendGame(loadCachedRecommendGame());
        GiftService homePageApi = ApiClient.create("https://api.service.example/", GiftService.class);
        // The request runs on the IO scheduler and the result is delivered on the main thread,
        // where views may be touched.
        subscription = homePageApi.getDailyRecommendGame()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the cached content, if any, stays on screen.
                        LogUtil.e("---getDailyRecommendTodayGame error is " + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object response) {
                        handleResponse((ApiResultModel<RecommendGameInfo>) response);
                    }

                    protected void handleResponse(ApiResultModel<RecommendGameInfo> resultObj) {
                        RecommendGameInfo recommedGameInfo = resultObj.getData();
                        bindRecommendGame(recommedGameInfo);
                        // Bound before it is cached; a null result still reaches the cache as
                        // null.
                        cacheRecommendGame(recommedGameInfo);
                    }
                });
    }

    /**
     * Creates the timer only once, so repeated binds do not stack timers; `stopReviewFlipping`
     * must null it before flipping can restart.
     */
    private void startReviewFlipping() {
        if (flipTimer == null) {
            flipTimer = new Timer();
            flipTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer thread, so the view change is sent to `flipHandler`
                    // instead of being done here.
                    Message message = new Message();
                    message.what = flipState;
                    flipHandler.sendMessage(message);
                }
            };
            // First tick after 1000 ms, then every 3000 ms.
            flipTimer.schedule(flipTask, 1000, 3000);
        }
    }

    /**
     * Created while the holder is constructed, so it handles messages on that thread's looper; it
     * also runs the posted `refreshRunnable` for download events.
     */
    private Handler flipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message shows one panel and sets the code for the other, so the panels
            // alternate 1, 2, 1, and so on.
            switch (msg.what) {
                case 1:
                    llTodayGameReview1.setVisibility(View.GONE);
                    llTodayGameReview.setVisibility(View.VISIBLE);
                    flipState = 2;
                    break;
                case 2:
                    llTodayGameReview1.setVisibility(View.VISIBLE);
                    llTodayGameReview.setVisibility(View.GONE);
                    flipState = 1;
                    break;
            }
        }
    };

    /**
     * Cancels the timer and clears it so a later bind can start a fresh one; safe to call when not
     * flipping.
     */
    public void stopReviewFlipping() {
        if (flipTimer != null) {
            flipTimer.purge();
            flipTimer.cancel();
            flipTimer = null;
        }
    }

    public interface EnterListener {
        void onEnter(int position);
    }

    /**
     * Linear search of the shared task list by task id string; returns null when the id has no
     * task.
     */
    private DownloadTask findDownloadTask(String gameId) {
        for (DownloadTask data : GuluguluApp.getInstance().listdata) {
            if (data.getTaskId().equals(gameId)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Only stop, error, success and install events refresh the button; start and progress events
     * do nothing, so the percentage shown changes only on those events or on a rebind.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStop(DownloadFileInfo fileInfo, boolean isFirst) {
            flipHandler.post(refreshRunnable);
        }

        @Override
        public void onError(DownloadFileInfo fileInfo, boolean isFirst) {
            flipHandler.post(refreshRunnable);
        }

        @Override
        public void onStart(DownloadFileInfo fileInfo) {

        }

        @Override
        public void onProgress(DownloadFileInfo fileInfo) {

        }

        @Override
        public void onSuccess(DownloadFileInfo closeFileInfo) {
            Log.d("---->onSuccess","onSuccess");
            flipHandler.post(refreshRunnable);
        }

        @Override
        public void onInstall(DownloadFileInfo closeFileInfo) {
            Log.d("---->onInstall","onInstall");
            flipHandler.post(refreshRunnable);
        }
    };
}
