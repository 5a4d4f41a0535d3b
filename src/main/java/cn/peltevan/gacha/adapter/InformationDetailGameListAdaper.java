/*
 * Fills a RecyclerView with game rows, each showing the game's icon, name, brief, language badge,
 * up to two tags, forum counts, a follow button and one action button. The adapter reads the
 * shared DownloadManager, starting DownLoadService if the application has none yet, and each view
 * holder reads the application's task list. bindGame sets the action button's look from the
 * preregistration window and the download state. It also registers one DownloadListener per
 * holder, which posts a refresh of that look to the adapter's Handler. A tap on the action button
 * runs the matching step: preregister, install, pause or resume, start a new download, open the
 * app, or open the web player.
 */
package cn.peltevan.gacha.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.com.umeng.UmengAnalytics;
import cn.peltevan.com.umeng.enums.GameStatusType;
import cn.peltevan.common.constants.Constants;
import cn.peltevan.common.ToastUtils;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.WebViewActivity;
import cn.peltevan.gacha.filedownloader.file.DownloadFileInfo;
import cn.peltevan.gacha.filedownloader.file.FileStorage;
import cn.peltevan.gacha.filedownloader.download.DownLoadService;
import cn.peltevan.gacha.filedownloader.download.DownLoader;
import cn.peltevan.gacha.filedownloader.download.DownloadActions;
import cn.peltevan.gacha.filedownloader.download.DownloadListener;
import cn.peltevan.gacha.filedownloader.download.DownloadManager;
import cn.peltevan.gacha.filedownloader.download.DownloadTask;
import cn.peltevan.gacha.gquan.LoginChecker;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GamePreregistration;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.network.checkin.CheckInService;
import cn.peltevan.gacha.network.checkin.MediaUploader;
import cn.peltevan.gacha.util.SdCardUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

import rx.functions.Func1;

public class InformationDetailGameListAdaper extends RecyclerView.Adapter {

    /**
     * Used for resources, download-state queries and starting activities; the permission check
     * casts it to AppCompatActivity.
     */
    private Context context;
    /**
     * Replaced as a whole by setGames; a null list shows no rows.
     */
    private List<Game> games;
    /**
     * Null while a started download service has yet to make the manager; a bind and a tap on the
     * download button read it again then.
     */
    private DownloadManager downloadManager;
    /**
     * Created with the adapter, so posted refreshes run on the looper of the thread that builds
     * the adapter; listener callbacks use it to update views.
     */
    private Handler handler = new Handler();

    /**
     * Redraws every row, which also makes each bound holder swap its download listener.
     */
    public void setGames(List<Game> games) {
        this.games = games;
        notifyDataSetChanged();
    }

    /**
     * The service is started only when the application has no manager yet; starting it does not
     * deliver one at once, so the read that follows can still give null.
     */
    public InformationDetailGameListAdaper(Context context) {
        this.context = context;
        if (GuluguluApp.getInstance().getDownLoadManager() == null) {
            context.startService(new Intent(context, DownLoadService.class));
        }
        downloadManager = GuluguluApp.getInstance().getDownLoadManager();
        // Only with a manager present does the application's task list get replaced by the
        // manager's tasks; findDownloadTask searches that list later.
        if (downloadManager != null) {
            GuluguluApp.getInstance().listdata = downloadManager.getTaskList();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_infomation_detail_game_list, parent, false);
        return new InformationDetailGameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only Resources.NotFoundException is caught; any other exception from the model or views
        // passes on to RecyclerView.
        try {
            InformationDetailGameListViewHolder viewHolder = (InformationDetailGameListViewHolder) holder;
            Game game = games.get(position);
            //游戏icon
            Images.loadImage(context, game.getIconImage().getUrl(), viewHolder.ivGameDetailIcon);
            //论坛icon
            Images.loadImage(context, game.getIconImage().getUrl(), viewHolder.ivForumDetailIcon);
            // The translated name fills both the game title and the forum title.
            viewHolder.tvGameDetailTitle.setText(game.getTranslatedName());
            viewHolder.tvForumDetailTitle.setText(game.getTranslatedName());
            viewHolder.tvGameDetailBrief.setText(game.getBrief());
            //游戏语言
            List<Game.LanguagesEnum> languages = game.getLanguages();
            // Only the first language counts; a null or empty list or a null first entry gives an
            // empty string.
            String language = (languages == null || languages.isEmpty() || languages.get(0) == null) ? "" : languages.get(0).toString();
            // Defaults to "ZH" so that a game with no language hides the badge. For example, a
            // first language whose text is "ja" shows "JA", while "zh" hides it.
            String lan = "ZH";
            if (!TextUtils.isEmpty(language)){
                lan=language.toUpperCase();
            }
            if (lan.equals("ZH")){
                viewHolder.tvLanguage.setVisibility(View.GONE);
            }else {
                viewHolder.tvLanguage.setVisibility(View.VISIBLE);
                viewHolder.tvLanguage.setText(lan);
            }

            //游戏标签
            List<String> tags = game.getTag();
            // Tags past the second are not shown; with none, both tag views are hidden so a
            // recycled row does not keep an earlier game's tags.
            if (tags != null && tags.size() > 0) {
                // A single tag uses only the first view and hides the second.
                if (tags.size() == 1) {
                    viewHolder.tvLabelRpg.setVisibility(View.VISIBLE);
                    viewHolder.tvLabelAct.setVisibility(View.GONE);
                    viewHolder.tvLabelRpg.setText(tags.get(0));
                } else {
                    viewHolder.tvLabelRpg.setVisibility(View.VISIBLE);
                    viewHolder.tvLabelAct.setVisibility(View.VISIBLE);
                    viewHolder.tvLabelRpg.setText(tags.get(0));
                    viewHolder.tvLabelAct.setText(tags.get(1));
                }
            } else {
                viewHolder.tvLabelRpg.setVisibility(View.GONE);
                viewHolder.tvLabelAct.setVisibility(View.GONE);
            }

            //论坛
            Forum forum = game.getForum();
            // With no forum the count texts are left as they were, and bindGame hides the follow
            // row.
            if (forum != null) {
                // The follower label and count are joined with a space; the topic label below is
                // joined to its count with no space.
                viewHolder.tvForumDetailGuanzhuCount.setText(context.getResources().getString(R.string.text_information_guanzhu) + " " + forum.getFollowerCount());
                viewHolder.tvForumDetailTieziCount.setText(context.getResources().getString(R.string.text_information_tiezi) + forum.getTopicCount());
            }
            // Runs after the text fields are set; it stores the game and forum for the click
            // handlers and sets the follow and download buttons.
            viewHolder.bindGame(game);

        } catch (Resources.NotFoundException e) {
            // A missing resource only leaves this row partly filled and is printed, not rethrown.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setGames.
        return games == null ? 0 : games.size();
    }


    /**
     * Inner class, so it shares the adapter's context, handler, downloadManager and
     * findDownloadTask.
     */
    class InformationDetailGameListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_detail_icon)
        ImageView ivGameDetailIcon;
        @BindView(R.id.tv_game_detail_title)
        TextView tvGameDetailTitle;
        @BindView(R.id.tv_game_detail_brief)
        TextView tvGameDetailBrief;
        @BindView(R.id.tv_label_rpg)
        TextView tvLabelRpg;
        @BindView(R.id.tv_label_act)
        TextView tvLabelAct;
        @BindView(R.id.btn_game_download)
        TextView btnGameDownload;

        @BindView(R.id.iv_forum_detail_icon)
        ImageView ivForumDetailIcon;
        @BindView(R.id.tv_forum_detail_title)
        TextView tvForumDetailTitle;
        @BindView(R.id.tv_forum_detail_guanzhu_count)
        TextView tvForumDetailGuanzhuCount;
        @BindView(R.id.tv_forum_detail_tiezi_count)
        TextView tvForumDetailTieziCount;
        @BindView(R.id.tv_forum_detail_guanzhu)
        TextView tvForumDetailGuanzhu;
        @BindView(R.id.rl_guanzhu_forum)
        RelativeLayout rlGuanzhuForum;
        @BindView(R.id.tvLanguage)
        TextView tvLanguage;


        /**
         * Set by bindGame and read by the follow button; null hides the follow row.
         */
        private Forum forum;
        /**
         * Null until the first bind, which is why the item click checks it.
         */
        private Game game;
        /**
         * A new listener is made and added on every bind after the previous one is removed; it is
         * also removed when a refresh reaches the state that shows the open label.
         */
        DownloadListener taskListener;

        InformationDetailGameListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields before the listeners below use them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with the whole game as a Serializable extra under
                    // "gameObj"; a tap before any bind does nothing.
                    if (game != null) {
                        // 页面跳转
                        Intent intent = new Intent(itemView.getContext(), GameDetailActivity.class);
                        intent.putExtra("gameObj", (Serializable) game);
                        itemView.getContext().startActivity(intent);
                    }
                }
            });
            // Chooses its step in the same order bindGame uses for the label: preregistration
            // window first, then a downloadable package, then a web-playable URL; a game with none
            // of these ignores the tap.
            btnGameDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-read here because the service may have made the manager only after this
                    // adapter was built.
                    if (downloadManager == null) {
                        downloadManager = GuluguluApp.getInstance().getDownLoadManager();
                    }
                    Date date = new Date(System.currentTimeMillis()); // 设置为现在的日期
                    // The window is open only strictly between start and end; a game at or past
                    // its end time falls through to the download branches.
                    if (game.getPreregistration() != null && game.getPreregistration().getStartAt().before(date)
                            && game.getPreregistration().getEndAt().after(date)) {
                        //如果是预约游戏
                        if (game.getPreregistration().getPreregistered() != GamePreregistration.Preregistered.yes) {                        //预阅约

                            // Nothing happens unless a login is present; the itemView context must
                            // be an Activity for this cast.
                            if (LoginChecker.checkLogin((Activity) itemView.getContext())) {
                                // Disabled so a second tap cannot send a second request; the
                                // callback enables it again whatever the answer.
                                btnGameDownload.setEnabled(false);
                                new MediaUploader().preregister(game.getGameId(), new Func1<String, Void>() {
                                    @Override
                                    public Void call(String games) {
                                        btnGameDownload.setEnabled(true);
                                        // Only the exact answer "yes" counts as success; null,
                                        // empty or any other text is treated as failure and marks
                                        // the game not preregistered.
                                        if (!TextUtils.isEmpty(games) && games.equals("yes")) {
                                            ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.text_pre_success), Toast.LENGTH_SHORT);
                                            game.getPreregistration().setPreregistered(GamePreregistration.Preregistered.yes);
                                            btnGameDownload.setText(context.getResources().getString(R.string.text_already_pre));
                                            btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                        } else {
                                            ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.text_pre_fail), Toast.LENGTH_SHORT);
                                            game.getPreregistration().setPreregistered(GamePreregistration.Preregistered.no);
                                            btnGameDownload.setText(context.getResources().getString(R.string.text_to_pre));
                                            btnGameDownload.setBackgroundResource(R.drawable.btn_green);

                                        }
                                        return null;
                                    }
                                });
                            }
                        }
                    } else {
                        // A game counts as downloadable only with both a package and a main file.
                        if (game.getGamePackage() != null && game.getGamePackage().getMainFile() != null) {
                            // The id is passed as its decimal string, the same key used for
                            // manager and file lookups. The switch acts on the returned value: -1
                            // installs the stored file, 0 pauses or resumes, 1 starts a new task,
                            // and 2 opens the app.
                            switch (DownloadActions.getDownloadState(context, game.getGameId() + "", game.getTranslatedName(), null, game.getAppId())) {
                                case -1:
                                    UmengAnalytics.trackGameStatus(GameStatusType.installStart, game.getGameId() + "");
                                    //判断文件是否存在
                                    try {
                                        // The path is the download directory plus "/(" + file name
                                        // + ")". For example, a directory "/d" and a file name
                                        // "a.apk" give "/d/(a.apk)"; bindGame uses the same path
                                        // when it deletes the file.
                                        File file = new File(FileStorage.getDownloadDir() + "/(" + FileStorage.getFileName(game.getGameId() + "") + ")");
                                        Log.d("---->filePath", file.toString());
                                        // A missing file shows an error tip instead of starting
                                        // the installer.
                                        if (file.exists()) {
                                            //文件存在，安装
                                            DownloadActions.installApk(context, file.toString());

                                            // The receiver is registered only when the manager
                                            // still holds a downloader for this id; otherwise the
                                            // install starts without one.
                                            final DownLoader downLoader = downloadManager.getDownLoader(game.getGameId() + "");
                                            if (downLoader != null) {
                                                // Package-added broadcasts carry a "package" data
                                                // scheme, so the filter must name it to match them.
                                                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                                                intentFilter.addDataScheme("package");
                                                itemView.getContext().registerReceiver(downLoader.new InstallBroadcastReceiver(), intentFilter);
                                            }

                                        } else {
                                            ToastUtils.show(context, context.getResources().getString(R.string.download_file_error), Toast.LENGTH_SHORT);
                                        }
                                    } catch (Resources.NotFoundException e) {
                                        Log.d("download_error", e.toString());
                                    }
                                    break;
                                case 0:
                                    // One state value covers both a running and a halted task, so
                                    // the manager is asked which it is: a running task is paused,
                                    // any other is resumed.
                                    if (downloadManager.isDownloading(game.getGameId() + "")) {
                                        downloadManager.pause(game.getGameId() + "");
                                    } else {
                                        // The waiting look is shown before resume, and listener
                                        // refreshes then replace it with progress.
                                        btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                        btnGameDownload.setTextColor(context.getResources().getColor(R.color.gulu_colorWrite));
                                        btnGameDownload.setText(context.getResources().getString(R.string.text_game_linking));
                                        downloadManager.resume(game.getGameId() + "");
                                    }
                                    break;
                                case 1:
                                    Log.d("---->firstTask", "firstTask");
                                    try {
                                        // Stops before any analytics or network call when there is
                                        // no SD card or no read permission; the permission dialog
                                        // is shown and the user must tap again.
                                        if (!SdCardUtils.hasSdCard()) {
                                            ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_install_sdcard), Toast.LENGTH_SHORT);
                                            return;
                                        }
                                        // Casts the adapter's context to AppCompatActivity; if
                                        // that cast fails, the catch below logs it and nothing
                                        // starts.
                                        if (!me.crosswall.photo.pick.util.PermissionUtil.checkPermission((AppCompatActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                            me.crosswall.photo.pick.util.PermissionUtil.showPermissionDialog((AppCompatActivity) context, Manifest.permission.READ_EXTERNAL_STORAGE);
                                            return;
                                        }
                                        //新任务
                                        //第一次初始化
                                        UmengAnalytics.trackGameStatus(GameStatusType.click, game.getGameId() + "");
                                        // The button takes the waiting look at once, since the URL
                                        // arrives later in the callback.
                                        btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                        btnGameDownload.setTextColor(context.getResources().getColor(R.color.gulu_colorWrite));
                                        btnGameDownload.setText(context.getResources().getString(R.string.text_game_linking));
                                        // Asks for the Android URL of this game; the callback
                                        // decides whether a task is made.
                                        new MediaUploader().getDownloadUrl(game.getGameId(), Constants.platform_andorid, new Func1<String, Void>() {
                                            @Override
                                            public Void call(String downloadUrl) {
                                                // An empty URL shows a resource failure tip and
                                                // restores the download look of the button.
                                                if (!TextUtils.isEmpty(downloadUrl)) {
                                                    DownloadTask downloadTask = new DownloadTask();
                                                    downloadTask.setId(game.getGameId() + "");
                                                    downloadTask.setName(game.getTranslatedName());
                                                    downloadTask.setAppId(game.getAppId());
                                                    // Added to the shared list before addTask, so
                                                    // findDownloadTask can find it when refreshes show
                                                    // progress.
                                                    downloadTask.setFirstTask(true);
                                                    GuluguluApp.getInstance().listdata.add(downloadTask);
                                                    downloadManager.addTask(game.getGameId() + "", downloadUrl, game.getTranslatedName(), game.getAppId());
                                                } else {
                                                    ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_download_resource_fail), Toast.LENGTH_SHORT);
                                                    btnGameDownload.setText(context.getResources().getString(R.string.game_download));
                                                    btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                                                }
                                                return null;
                                            }
                                        });
                                    } catch (Exception e) {
                                        // Any failure in this branch, from the SD card check to
                                        // the request call, is only logged.
                                        Log.d("url_null", e.toString());
                                    }
                                    break;
                                case 2:
                                    Log.d("---->open", "open");
                                    // Launches the installed app by its app id; no download work
                                    // is done.
                                    DownloadActions.openApp(context, game.getAppId());
                                    break;

                            }
                        } else if (!TextUtils.isEmpty(game.getWebPlayableUrl())) {
                            // Only whether the returned string is empty matters here; the page
                            // opened is the game's own web-playable URL, with no login required.
                            new MediaUploader().getDownloadUrl(game.getGameId(), Constants.platform_web, new Func1<String, Void>() {
                                @Override
                                public Void call(String encryptUrl) {
                                    if (TextUtils.isEmpty(encryptUrl)) {
                                        ToastUtils.show(itemView.getContext(), itemView.getResources().getString(R.string.tip_download_resource_fail), Toast.LENGTH_SHORT);
                                    } else {
                                        //goto 网页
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
                }
            });
            tvForumDetailGuanzhu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关注
                    if (forum != null) {
                        // On success the forum is marked followed and the follow button takes the
                        // followed look and is disabled, then every row is rebound.
                        final Forum followed = forum;
                        // The callback's forum argument is ignored; the captured row forum is the
                        // one updated.
                        new CheckInService().followForum(forum, new Func1<Forum, Void>() {
                            @Override
                            public Void call(Forum forum) {
                                followed.setFollowed(true);
                                tvForumDetailGuanzhu.setText(itemView.getContext().getResources().getString(R.string.text_information_already_guanzhu));
                                tvForumDetailGuanzhu.setBackgroundResource(R.drawable.bg_btn_gray);
                                tvForumDetailGuanzhu.setEnabled(false);
                                // The whole list is rebound so every row showing this forum picks
                                // up the followed state.
                                notifyDataSetChanged();
                                return null;
                            }
                        }, null);
                    }
                }
            });

        }


        private void bindGame(Game game) {
            // Re-read on every bind so that rows bound after the service has started get the
            // manager.
            if (downloadManager == null) {
                downloadManager = GuluguluApp.getInstance().getDownLoadManager();
            }
            this.game = game;
            this.forum = game.getForum();
            if (forum == null) {
                rlGuanzhuForum.setVisibility(View.GONE);
            } else {
                rlGuanzhuForum.setVisibility(View.VISIBLE);
                // A followed forum shows the followed label, a gray background and a disabled
                // button; an unfollowed one shows the follow label and a green, enabled button.
                tvForumDetailGuanzhu.setText(itemView.getContext().getResources().getString(forum.getIsFollowed() ? R.string.text_information_already_guanzhu : R.string.text_information_guanzhu));
                tvForumDetailGuanzhu.setBackgroundResource(forum.getIsFollowed() ? R.drawable.bg_btn_gray : R.drawable.bg_btn_green_solid);
                tvForumDetailGuanzhu.setEnabled(!forum.getIsFollowed());
            }
            /**
             * 刷新下载按钮状态
             */
            Runnable runnable = new Runnable() {
                // Repeats the look chosen at the end of bindGame. When the state value is 2, it
                // also drops this listener, removes the manager's task and deletes the downloaded
                // file, since the game is installed.
                @Override
                public void run() {
                    Date date = new Date(System.currentTimeMillis());
                    // Uses the bindGame parameter, not the field, so each posted refresh works on
                    // the game it was made for.
                    if (game.getPreregistration() != null && game.getPreregistration().getStartAt().before(date) && game.getPreregistration().getEndAt().after(date)) {
                        // 预阅约游戏未查阅
                        if (game.getPreregistration().getPreregistered() == GamePreregistration.Preregistered.no) {
                            btnGameDownload.setText(context.getResources().getString(R.string.text_to_pre));
                            btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                        } else {
                            // 预阅约游戏已查阅
                            btnGameDownload.setText(context.getResources().getString(R.string.text_already_pre));
                            btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                        }
                    } else {
                        // 正常游戏
                        if (game.getGamePackage() != null && game.getGamePackage().getMainFile() != null) {
                            switch (DownloadActions.getDownloadState(context, game.getGameId() + "", game.getTranslatedName(), null, game.getAppId())) {
                                case 1:
                                    btnGameDownload.setText(context.getResources().getString(R.string.game_download));
                                    btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                                    break;
                                case -1:
                                    btnGameDownload.setText(context.getResources().getString(R.string.game_download_sucess));
                                    btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                                    break;
                                case 0:
                                    btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                    // With no matching task in the shared list, only the
                                    // background changes and the text keeps its last value.
                                    DownloadTask downLoader = findDownloadTask(game.getGameId() + "");
                                    if (downLoader != null) {
                                        if (downloadManager.isDownloading(game.getGameId() + "")) {
                                            // Shows the task's progress as a percent, so a
                                            // progress of 37 reads "37%".
                                            btnGameDownload.setText(downLoader.getProgress() + "%");
                                        } else {
                                            btnGameDownload.setText(context.getResources().getString(R.string.game_download_resume));
                                        }
                                    }
                                    break;
                                case 2:
                                    btnGameDownload.setText(context.getResources().getString(R.string.game_open));
                                    btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                                    //当执行打开之后去掉下载监听
                                    GuluguluApp.getInstance().downloadAppManagerListener.removeListener(taskListener);
                                    downloadManager.removeTask(game.getGameId() + "");
                                    try {
                                        // Same path as the install step, so the file the installer
                                        // used is the one deleted; a delete failure is only
                                        // printed.
                                        File file = new File(FileStorage.getDownloadDir() + "/(" + FileStorage.getFileName(game.getGameId() + "") + ")");
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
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
            };

            // Drops the listener from this holder's last bind, so a recycled row is not repainted
            // with the state of its previous game.
            if (taskListener != null) {
                GuluguluApp.getInstance().downloadAppManagerListener.removeListener(taskListener);
            }
            // onStart and onError post no refresh, so the button keeps its last look until
            // progress, stop, success or install is reported.
            taskListener = new DownloadListener() {
                @Override
                public void onStart(DownloadFileInfo fileInfo) {

                }

                @Override
                public void onProgress(DownloadFileInfo fileInfo, boolean isGPRSDownload) {
                    // Callbacks may arrive off the main thread, so the view work is posted to the
                    // handler instead of being run here.
                    handler.post(runnable);
                }

                @Override
                public void onStop(DownloadFileInfo fileInfo, boolean isGPRSDownload) {
                    handler.post(runnable);
                }

                @Override
                public void onError(DownloadFileInfo fileInfo) {

                }

                @Override
                public void onSuccess(DownloadFileInfo fileInfo) {
                    Log.d("---->onSuccess", "onSuccess");
                    handler.post(runnable);
                }

                @Override
                public void onInstall(DownloadFileInfo fileInfo) {
                    Log.d("---->onInstall", "onInstall");
                    handler.post(runnable);
                }
            };
            // Added before the first render below, so an event that arrives right after binding
            // still refreshes the row.
            GuluguluApp.getInstance().downloadAppManagerListener.addListener(taskListener);
            // Sets the initial look directly, without waiting for a download event.
            Date date = new Date(System.currentTimeMillis());
            if (game.getPreregistration() != null && game.getPreregistration().getStartAt().before(date) && game.getPreregistration().getEndAt().after(date)) {
                // 预阅约游戏未查阅
                if (game.getPreregistration().getPreregistered() == GamePreregistration.Preregistered.no) {
                    btnGameDownload.setText(context.getResources().getString(R.string.text_to_pre));
                    btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                } else {
                    // 预阅约游戏已查阅
                    btnGameDownload.setText(context.getResources().getString(R.string.text_already_pre));
                    btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                }
            } else {
                // 正常游戏
                if (game.getGamePackage() != null && game.getGamePackage().getMainFile() != null) {
                    switch (DownloadActions.getDownloadState(context, game.getGameId() + "", game.getTranslatedName(), null, game.getAppId())) {
                        case 1:
                            btnGameDownload.setText(context.getResources().getString(R.string.game_download));
                            btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                            break;
                        case -1:
                            btnGameDownload.setText(context.getResources().getString(R.string.game_download_sucess));
                            btnGameDownload.setBackgroundResource(R.drawable.btn_green);
                            break;
                        // Progress text is shown only while the manager reports the task as
                        // running; a halted task shows the resume label.
                        case 0:
                            btnGameDownload.setBackgroundResource(R.drawable.btn_gray_light);
                            DownloadTask downLoader = findDownloadTask(game.getGameId() + "");
                            if (downLoader != null) {
                                if (downloadManager.isDownloading(game.getGameId() + "")) {
                                    btnGameDownload.setText(downLoader.getProgress() + "%");
                                } else {
                                    btnGameDownload.setText(context.getResources().getString(R.string.game_download_resume));
                                }
                            }
                            break;
                        // Unlike the listener refresh, this first render leaves the task and file
                        // in place and only shows the open label.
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

    /**
     * Walks the application's shared task list in order and returns the first task whose id equals
     * the given id, or null when none does; tasks are added in the new-download step and copied
     * from the manager in the constructor.
     */
    private DownloadTask findDownloadTask(String id) {
        for (DownloadTask downloadFileInfo : GuluguluApp.getInstance().listdata) {
            if (downloadFileInfo.getId().equals(id)) {
                return downloadFileInfo;
            }
        }
        return null;
    }

}
