/*
 * Backs a RecyclerView list of games. Each row shows an icon, name, brief, up to four tags, a
 * score, a region label and one action button. The button's label and tap behavior follow a fixed
 * priority: an open preregistration window first, then a downloadable package, then a web-playable
 * URL. GameColumnViewHolder copies the game's ids into fields that its click listeners read, and
 * it registers a download listener on the app-wide listener hub. That listener posts a Handler
 * runnable that re-runs the same label logic as the bind. The adapter, the holders and the app
 * object share the download manager and the app-wide task list that findTask scans, so a
 * download's progress only shows once its task is in that list.
 */
package cn.peltevan.gacha.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.common.Utils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.filedownloader.base.DownloadFileInfo;
import cn.peltevan.gacha.filedownloader.base.FileStorage;
import cn.peltevan.gacha.filedownloader.download.DownLoadService;
import cn.peltevan.gacha.filedownloader.download.DownLoader;
import cn.peltevan.gacha.filedownloader.download.DownloadActions;
import cn.peltevan.gacha.filedownloader.download.DownloadListener;
import cn.peltevan.gacha.filedownloader.download.DownloadManager;
import cn.peltevan.gacha.filedownloader.download.DownloadTask;
import cn.peltevan.gacha.gquan.LoginChecker;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePreregistration;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.network.api.MediaUploader;
import cn.peltevan.gacha.util.SdCardUtils;
import cn.peltevan.gacha.util.TagViewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Func1;

/**
 * 专区游戏列表Adapter
 */

public class GameColumnAdapter extends RecyclerView.Adapter {
    /**
     * Used for resources, download state queries, installs and permission checks; the casts in the
     * download tap require it to be an AppCompatActivity.
     */
    private Context context;
    /**
     * Held by reference from setGames, not copied; stays null until the first non-null list
     * arrives.
     */
    private List<Game> games;
    /**
     * Null while a started download service has yet to make the manager; a bind and a tap on the
     * download button read it again then.
     */
    private DownloadManager downloadManager;

    //获得游戏后改变状态的时候使用
    private Handler handler = new Handler();


    /**
     * Starts the download service when the app has no manager yet, then caches whatever manager
     * exists at this moment.
     */
    public GameColumnAdapter(Context context) {
        this.context = context;
        // startService only queues the start, so the manager read on the next line can still be
        // null; bind and the download tap read it again later.
        if (GuluguluApp.getInstance().getDownLoadManager() == null) {
            context.startService(new Intent(context, DownLoadService.class));
        }
        downloadManager = GuluguluApp.getInstance().getDownLoadManager();
        if (downloadManager != null) {
            // Seeds the app-wide task list with every task the manager holds, so findTask can
            // match downloads begun earlier and show their progress on the first bind.
            GuluguluApp.getInstance().listdata = downloadManager.getAllTasks();
        }
    }

    /**
     * 类似构造函数，设置需要显示的数据列表
     *
     * @param games 游戏列表
     */
    public void setGames(List<Game> games) {
        // A null list is ignored and the previous rows stay on screen.
        if (null != games) {
            this.games = games;
            // Rebinds every visible row, which also replaces each holder's registered download
            // listener.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_column, parent, false);
        return new GameColumnViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameColumnViewHolder viewHolder = (GameColumnViewHolder) holder;
        Game game = games.get(position);
        // Null entries in the list are not bound.
        if (null != game) {
            viewHolder.bind(game);
        }
    }

    @Override
    public int getItemCount() {
        return null == games ? 0 : games.size();
    }

    /**
     * Linear scan of the app-wide task list, comparing task ids with equals; returns the first
     * match, or null when the game has no recorded task. Callers pass the numeric game id as a
     * string, so id 1024 is looked up as "1024".
     */
    private DownloadTask findTask(String gameId) {

        for (DownloadTask task : GuluguluApp.getInstance().listdata) {
            if (task.getTaskId().equals(gameId)) {
                return task;
            }
        }
        return null;
    }

    /**
     * Holds one row's views and the game it currently shows; its click listeners are set once in
     * the constructor and read the fields that each bind refreshes, so a recycled row always acts
     * on its latest game.
     */
    class GameColumnViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind; the click listeners read it, and the runnable compares it by identity to
         * drop updates meant for an earlier game.
         */
        private Game game;
        /**
         * appId, gameId and translatedName are copied from the game in bind; download calls turn
         * gameId into the task id by appending an empty string, so 1024 becomes "1024".
         */
        String appId;
        long gameId;
        String translatedName;
        private Paint paint;
        /**
         * The listener this holder last registered on the app-wide hub, kept so the next bind or
         * the open state can remove it.
         */
        DownloadListener downloadListener;

        @BindView(R.id.iv_game_icon)
        ImageView ivGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_brief)
        TextView tvGameBrief;
        @BindView(R.id.ll_game_category_tags)
        LinearLayout llGameCategoryTags;
        @BindView(R.id.tv_game_rank)
        TextView tvGameRank;


        @BindView(R.id.btn_game_download)
        TextView btnGameDownload;

        @BindView(R.id.rela_game)
        RelativeLayout relaGame;
        @BindView(R.id.tvLanguage)
        TextView tvLanguage;

        GameColumnViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before the listeners below touch btnGameDownload.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // game is null until the first bind, so taps before then do nothing.
                    if (null != game) {
                        Intent intent = new Intent(itemView.getContext(), GameDetailActivity.class);
                        // Passed as a Serializable extra, so the cast fails at runtime unless Game
                        // implements Serializable.
                        intent.putExtra("gameObj", (Serializable) game);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });

            btnGameDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read again here because the manager may have been created after this adapter
                    // and holder were built.
                    if (downloadManager == null) {
                        downloadManager = GuluguluApp.getInstance().getDownLoadManager();
                    }
                    Date date = new Date(System.currentTimeMillis());
                    // The checks run in the same order as in bind, so the action matches the label
                    // shown. The window is strict at both ends: with start 10:00, end 12:00 and
                    // now 11:00 it is open, but at exactly 12:00 it is closed.
                    if (null != game.getPreregistration() &&
                            game.getPreregistration().getStartAt().before(date) &&
                            game.getPreregistration().getEndAt().after(date)) {

                        // An already preregistered game does nothing on tap; otherwise the login
                        // check must pass, and it receives the row's context cast to Activity.
                        if (game.getPreregistration().getPreregistered() ==
                                GamePreregistration.Preregistered.yes) {
                        } else if (LoginChecker.checkLogin((Activity) itemView.getContext())) {
                            // Disabled so a second tap cannot send another request before the
                            // response re-enables it.
                            btnGameDownload.setEnabled(false);
                            MediaUploader mediaUploader = new MediaUploader();
                            mediaUploader.preregister(gameId, new Func1<String, Void>() {
                                @Override
                                public Void call(String response) {
                                    btnGameDownload.setEnabled(true);
                                    // Only the exact response "yes" counts as success; an empty or
                                    // any other response shows the failure toast and the
                                    // to-preregister label.
                                    if (!TextUtils.isEmpty(response) &&
                                            response.equals("yes")) {
                                        ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.text_pre_success), Toast.LENGTH_SHORT);
                                        GamePreregistration preregistration = game.getPreregistration();
                                        // The flag is written on the shared Game object, so a
                                        // later bind of the same game shows the same label without
                                        // another request.
                                        preregistration.setPreregistered(GamePreregistration.Preregistered.yes);
                                        btnGameDownload.setText(context.getResources().getString(R.string.text_already_pre));
                                        btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                    } else {
                                        ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.text_pre_fail), Toast.LENGTH_SHORT);
                                        GamePreregistration preregistration = game.getPreregistration();
                                        preregistration.setPreregistered(GamePreregistration.Preregistered.no);
                                        btnGameDownload.setText(context.getResources().getString(R.string.text_to_pre));
                                        btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                                    }
                                    return null;
                                }
                            });
                        }
                    } else if (null != game.getGamePackage() && null != game.getGamePackage().getMainFile()) {
                        //-1下载完成 0下载中 1下载 2打开
                        int state = DownloadActions.getState(context, gameId + "",game.getTranslatedName(), null, appId);
                        // A state outside -1 to 2 matches no case and the tap does nothing.
                        switch (state) {
                            case -1://下载完成，安装
                                UmengAnalytics.reportGameStatus(GameStatusType.installStart, gameId + "");
                                try {
                                    // The path is the download directory, a slash, and the stored
                                    // file name in parentheses; a file name x.apk gives
                                    // dir/(x.apk).
                                    File file = new File(FileStorage.getDownloadDir() + "/(" + FileStorage.getFileName("" + gameId) + ")");
                                    Log.d("---->filePath", file.toString());
                                    // A missing file shows the download error toast instead of
                                    // installing.
                                    if (file.exists()) {
                                        DownloadActions.installApk(context, file.toString());
                                        DownLoader loader = downloadManager.getDownLoader("" + gameId);
                                        if (loader != null) {
                                            //监听安装完成
                                            IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                                            // The package data scheme is needed because
                                            // package-added broadcasts carry a package: URI, and a
                                            // filter with no scheme would not match them.
                                            filter.addDataScheme("package");
                                            // The install receiver is registered only when the
                                            // manager still holds a downloader for this game.
                                            itemView.getContext().registerReceiver(loader.new InstallBroadcastReceiver(), filter);
                                        }
                                    } else {
                                        ToastUtils.show(context, context.getResources().getString(R.string.download_file_error), Toast.LENGTH_SHORT);
                                    }
                                } catch (Resources.NotFoundException e) {
                                    Log.d("download_error", e.toString());
                                }
                                break;
                            case 0://下载中
                                // The tap toggles: an active download is stopped, and a stopped
                                // one shows the linking label and restarts; later labels come from
                                // the download listener.
                                if (downloadManager.isDownloading("" + gameId)) {
                                    downloadManager.stopTask("" + gameId);
                                } else {
                                    btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                    //更改字体颜色
                                    btnGameDownload.setTextColor(context.getResources().getColor(R.color.gulu_colorWrite));
                                    btnGameDownload.setText(context.getResources().getString(R.string.text_game_linking));
                                    downloadManager.startTask(gameId + "");
                                }
                                break;
                            case 1://下载
                                try {
                                    Log.d("---->firstTask", "firstTask");
                                    // Without an SD card a toast asks for one and no request is
                                    // sent.
                                    if (SdCardUtils.hasSdCard()) {

                                        // Without read permission the dialog is shown and nothing
                                        // else happens, so the user taps again after granting it.
                                        if (!me.crosswall.photo.pick.util.PermissionUtil.checkPermission((AppCompatActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            me.crosswall.photo.pick.util.PermissionUtil.showPermissionDialog((AppCompatActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE);
                                        } else {
                                            UmengAnalytics.reportGameStatus(GameStatusType.click, gameId + "");
                                            // The linking label stays until the URL response or a
                                            // download callback replaces it.
                                            btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                            //更改字体颜色
                                            btnGameDownload.setTextColor(context.getResources().getColor(R.color.gulu_colorWrite));
                                            btnGameDownload.setText(context.getResources().getString(R.string.text_game_linking));

                                            MediaUploader mediaUploader = new MediaUploader();
                                            // The URL request is asynchronous; its callback either
                                            // restores the button or records and starts the
                                            // download.
                                            mediaUploader.getDownloadUrl(gameId, Constants.platform_andorid, new Func1<String, Void>() {
                                                @Override
                                                public Void call(String response) {

                                                    // An empty URL shows a toast and restores the button,
                                                    // and no task is recorded or added.
                                                    if (TextUtils.isEmpty(response)) {
                                                        ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_download_resource_fail), Toast.LENGTH_SHORT);
                                                        btnGameDownload.setText(context.getResources().getString(R.string.game_download));
                                                        btnGameDownload.setBackgroundResource(R.drawable.btn_green);

                                                    } else {

                                                        //将游戏任务信息进行保存，以便后面进行对比操作
                                                        DownloadTask mainTask = new DownloadTask();

                                                        mainTask.setTaskId(gameId + "");
                                                        mainTask.setName(game.getTranslatedName());
                                                        mainTask.setAppId(appId);
                                                        mainTask.setMainTask(true);

                                                        // Added to the app-wide list before addTask so
                                                        // findTask already finds it when the first progress
                                                        // callback re-runs the label logic.
                                                        GuluguluApp.getInstance().listdata.add(mainTask);
                                                        downloadManager.addTask(gameId + "", response, game.getTranslatedName(), appId);
                                                    }

                                                    return null;
                                                }
                                            });
                                        }
                                    } else {
                                        ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_install_sdcard), Toast.LENGTH_SHORT);
                                    }
                                } catch (Exception e) {
                                    // Any exception in this branch, including a failed cast, is
                                    // only logged.
                                    Log.d("url_null", e.toString());
                                }
                                break;
                            case 2://打开
                                Log.d("---->open", "open");
                                DownloadActions.openApp(context, appId);
                                break;
                        }
                    } else if (!TextUtils.isEmpty(game.getWebPlayableUrl())) {
                        MediaUploader mediaUploader = new MediaUploader();
                        // The web platform response only gates the launch: an empty one shows a
                        // toast, and otherwise the page opened is the game's own web-playable URL.
                        mediaUploader.getDownloadUrl(gameId, Constants.platform_web, new Func1<String, Void>() {
                            @Override
                            public Void call(String response) {
                                if (TextUtils.isEmpty(response)) {
                                    ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_download_resource_fail), Toast.LENGTH_SHORT);
                                } else {
                                    Intent intent = new Intent(itemView.getContext(), WebViewActivity.class);
                                    intent.putExtra("title", game.getTranslatedName());
                                    intent.putExtra("stringUrl", game.getWebPlayableUrl());
                                    intent.putExtra("authRequired", YesNo.no);
                                    itemView.getContext().startActivity(intent);
                                }
                                return null;
                            }
                        });
                    }
                }
            });
        }

        /**
         * Fills the row from game, registers a fresh download listener and sets the button label
         * once directly; after that, the runnable re-runs the label logic whenever a download
         * callback fires.
         */
        private void bind(final Game game) {
            if (downloadManager == null) {
                downloadManager = GuluguluApp.getInstance().getDownLoadManager();
            }
            this.game = game;
            Images.displayImage(itemView.getContext(), game.getIconImage().getUrl(), ivGameIcon, 60, 60, 10);

            tvGameBrief.setText(game.getBrief());
            if (null != game.getTag()) {
                List tags = new ArrayList<>();

                // At most four tags are shown: with six tags, indexes 0 to 3 are copied into a new
                // list; with four or fewer, the game's own list is passed.
                if (game.getTag().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        tags.add(game.getTag().get(i));
                    }
                } else {
                    tags = game.getTag();
                }

                TagViewUtils.addTags(itemView.getContext(), llGameCategoryTags, tags, R.color.gulu_detail);
            }

            // The rank is unboxed to a float, so the game must carry a rank.
            tvGameRank.setText(Utils.getScore(game.getRank().floatValue(), tvGameRank.getTextSize()));

            // Set before the runnable or any tap can run, since both read these fields rather than
            // the game.
            appId = game.getAppId();
            gameId = game.getGameId();
            translatedName = game.getTranslatedName();
            tvGameName.setText(translatedName);

            // Only the first published region is used, upper-cased: cn hides the label, jp shows
            // JP, and a null region list hides it.
            if (game.getPublishedRegion() != null &&
                    !TextUtils.isEmpty(game.getPublishedRegion().get(0).toString())) {
                if ("CN".equals(game.getPublishedRegion().get(0).toString().toUpperCase())) {
                    tvLanguage.setVisibility(View.GONE);
                } else {
                    tvLanguage.setVisibility(View.VISIBLE);
                    tvLanguage.setText(game.getPublishedRegion().get(0).toString().toUpperCase());
                }
            } else {
                tvLanguage.setVisibility(View.GONE);
            }

            // Repeats the label logic for the game captured at this bind and, unlike the direct
            // pass below, cleans up once the game can be opened.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Holders are recycled; runnables already posted for a previous game return
                    // here instead of overwriting the new row's button.
                    if (GameColumnViewHolder.this.game != game) {
                        return;
                    }
                    Date date = new Date(System.currentTimeMillis());
                    if (null != game.getPreregistration() &&
                            game.getPreregistration().getStartAt().before(date) &&
                            game.getPreregistration().getEndAt().after(date)) {

                        if (game.getPreregistration().getPreregistered() ==
                                GamePreregistration.Preregistered.no) {
                            btnGameDownload.setText(context.getResources().getString(R.string.text_to_pre));
                            btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                        } else {
                            btnGameDownload.setText(context.getResources().getString(R.string.text_already_pre));
                            btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                        }
                    } else if (null != game.getGamePackage() && null != game.getGamePackage().getMainFile()) {
                        //游戏下载
                        int state = DownloadActions.getState(context, gameId + "",translatedName, null, appId);

                        switch (state) {
                            case -1://下载完成
                                btnGameDownload.setText(context.getResources().getString(R.string.game_download_sucess));
                                btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                                break;
                            case 0://下载中
                                btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);//更改背景颜色
                                DownloadTask task = findTask(gameId + "");
                                // With no matching task in the app-wide list, the background turns
                                // gray but the text is left as it was.
                                if (task != null) {
                                    if (downloadManager.isDownloading("" + gameId)) {
                                        // Shows the task's progress with a percent sign, so 42
                                        // becomes 42%; a stopped task shows the resume label
                                        // instead.
                                        btnGameDownload.setText(task.getProgress() + "%");
                                    } else {
                                        btnGameDownload.setText(context.getResources().getString(R.string.game_download_resume));
                                    }
                                }
                                break;
                            case 1:
                                btnGameDownload.setText(context.getResources().getString(R.string.game_download));
                                btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                                break;
                            case 2:
                                btnGameDownload.setText(context.getResources().getString(R.string.game_open));
                                btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                //在打开的时候删除内置文件
                                GuluguluApp.getInstance().downloadAppManagerListener.removeListener(downloadListener);
                                // Once the game can be opened, this holder stops listening, the
                                // manager drops the game's task and the downloaded file is
                                // deleted.
                                downloadManager.deleteTask(game.getGameId() + "");

                                try {
                                    File file = new File(FileStorage.getDownloadDir() + "/(" + FileStorage.getFileName("" + gameId) + ")");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    // Errors while building the path or deleting are printed; the
                                    // open label is already set.
                                    e.printStackTrace();
                                }

                                break;
                        }
                    } else if (!TextUtils.isEmpty(game.getWebPlayableUrl())) {
                        // With no open window and no package, a web URL makes the button offer
                        // play.
                        btnGameDownload.setText(context.getResources().getString(R.string.text_to_play));
                        btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                    } else {
                        // With no action available, the button stays gray and a tap matches no
                        // branch, so nothing happens.
                        btnGameDownload.setText(context.getResources().getString(R.string.text_no_download));
                        btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                    }
                }
            };


            //下载状态变化时刷新按钮
            if (downloadListener != null) {
                GuluguluApp.getInstance().downloadAppManagerListener.removeListener(downloadListener);
            }
            // Each refreshing callback only posts the runnable, so label updates run on the
            // handler's thread, the one that built the adapter, whatever thread delivers the
            // callback.
            downloadListener = new DownloadListener() {
                // Start and waiting leave the label alone; only progress, stop, success and
                // install trigger a refresh.
                @Override
                public void onStart(DownloadFileInfo downloadFileInfo) {
                }

                @Override
                public void onWaiting(DownloadFileInfo downloadFileInfo) {

                }

                @Override
                public void onProgress(DownloadFileInfo downloadFileInfo, boolean mainTaskFin) {
                    handler.post(runnable);
                }

                @Override
                public void onStop(DownloadFileInfo downloadFileInfo, boolean isMainTaskFinish) {
                    handler.post(runnable);
                }

                @Override
                public void onSuccess(DownloadFileInfo downloadFileInfo) {
                    Log.d("---->onSuccess", "onSuccess");
                    handler.post(runnable);
                }

                @Override
                public void onInstall(DownloadFileInfo downloadFileInfo) {
                    Log.d("---->onInstall", "onInstall");
                    handler.post(runnable);
                }
            };

            // A listener is added on every bind. The holder's previous listener is removed first,
            // and the current one is also removed when the runnable reaches state 2.
            GuluguluApp.getInstance().downloadAppManagerListener.addListener(downloadListener);


            // The first label is set directly here with the same order of checks, except that
            // state 2 only sets the open label and leaves the task and file in place.
            Date date = new Date(System.currentTimeMillis());
            if (null != game.getPreregistration() &&
                    game.getPreregistration().getStartAt().before(date) &&
                    game.getPreregistration().getEndAt().after(date)) {

                if (game.getPreregistration().getPreregistered() ==
                        GamePreregistration.Preregistered.no) {
                    btnGameDownload.setText(context.getResources().getString(R.string.text_to_pre));
                    btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                } else {
                    btnGameDownload.setText(context.getResources().getString(R.string.text_already_pre));
                    btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                }
            } else if (null != game.getGamePackage() && null != game.getGamePackage().getMainFile()) {
                //游戏下载
                int state = DownloadActions.getState(context, gameId + "",game.getTranslatedName(), null, appId);

                // A state outside -1 to 2 leaves the button as it was.
                switch (state) {
                    case -1://下载完成
                        btnGameDownload.setText(context.getResources().getString(R.string.game_download_sucess));
                        btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                        break;
                    case 0://下载中
                        btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);//更改背景颜色
                        // As in the runnable, a task missing from the app-wide list leaves the
                        // text unchanged.
                        DownloadTask task = findTask(gameId + "");
                        if (task != null) {
                            if (downloadManager.isDownloading("" + gameId)) {
                                btnGameDownload.setText(task.getProgress() + "%");
                            } else {
                                btnGameDownload.setText(context.getResources().getString(R.string.game_download_resume));
                            }
                        }
                        break;
                    case 1:
                        btnGameDownload.setText(context.getResources().getString(R.string.game_download));
                        btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                        break;
                    case 2:
                        btnGameDownload.setText(context.getResources().getString(R.string.game_open));
                        btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                        break;
                }
            } else if (!TextUtils.isEmpty(game.getWebPlayableUrl())) {
                btnGameDownload.setText(context.getResources().getString(R.string.text_to_play));
                btnGameDownload.setBackgroundResource(R.drawable.btn_green);
            } else {
                btnGameDownload.setText(context.getResources().getString(R.string.text_no_download));
                btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
            }

        }
    }
}
