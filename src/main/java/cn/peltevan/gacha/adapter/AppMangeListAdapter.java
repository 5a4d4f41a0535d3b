/*
 * Shows the download tasks held in the shared GuluguluApp listdata as swipeable rows, one row per
 * task. Each bind parses the task id as a game id and requests the game from the API. The response
 * fills the icon, name, version, size and progress, and hands the game to a DownloadButton, whose
 * listener then keeps the progress text and bar current. The adapter acts as listener for every
 * row's SlidingButtonView and keeps at most one open menu in mMenu. Tapping a row while a menu is
 * open only closes the menu. Confirming delete stops and removes the download task, deletes its
 * file and drops the entry from listdata.
 */
package cn.peltevan.gacha.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.base.ApiResultModel;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.api.ApiService;
import cn.peltevan.gacha.api.api.game.GameApi;
import cn.peltevan.gacha.filedownloader.dbcontrol.FileHelper;
import cn.peltevan.gacha.filedownloader.download.DownLoadService;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.module.game.detail.GameDetailActivity;
import cn.peltevan.gacha.module.game.widget.DownloadButton;
import cn.peltevan.gacha.util.GameState;
import cn.peltevan.gacha.util.SlidingButtonView;

import java.io.File;
import java.text.DecimalFormat;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every row registers this adapter as its sliding listener, so menu state is shared across all
 * rows rather than kept per holder.
 */
public class AppMangeListAdapter extends RecyclerView.Adapter implements SlidingButtonView
        .IonSlidingButtonListener {
    private Context context;
    /**
     * Non-null exactly while a row's menu is open. It is set by onMenuIsOpen and cleared by
     * closeMenu.
     */
    private SlidingButtonView mMenu = null;

    /**
     * The constructor replaces GuluguluApp.listdata with every task from the download manager when
     * one exists; a started DownLoadService fills it otherwise.
     */
    public AppMangeListAdapter(Context context) {
        this.context = context;
        /**
         * 只在下载管理器尚不可用时启动DownLoadService
         */
        if (GuluguluApp.getDownLoadManager()== null){
            Intent downLoadServiceIntent = new Intent(context, DownLoadService.class);
            context.startService(downLoadServiceIntent);
        }
        // This check is separate from the one above, so when a manager already exists the shared
        // list is reloaded from it each time an adapter is built.
        if (GuluguluApp.downLoadManager != null) {
            GuluguluApp.getInstance().listdata = GuluguluApp.downLoadManager.getAllTask();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_manage, parent, false);

        return new AppMangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMangeViewHolder appMangeViewHolder = (AppMangeViewHolder) holder;
        // Holders are recycled, so the content width is reset to the screen width on every bind,
        // not only when the holder is created.
        appMangeViewHolder.layoutContent.getLayoutParams().width = DisplayUtil.getScreenWidth();
        // The task id must be numeric; a value such as "abc" makes Long.parseLong throw
        // NumberFormatException.
        String gameId = GuluguluApp.getInstance().listdata.get(position).getTaskID();
        appMangeViewHolder.initItemView(Long.parseLong(gameId));

    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet shows as zero rows instead of failing.
        return GuluguluApp.getInstance().listdata == null ? 0 : GuluguluApp.getInstance()
                .listdata.size();
    }

    /**
     * 删除数据
     */
    public void removeData(TaskInfo data) {
        // Removal matches by TaskInfo equality; a null or absent entry leaves the list unchanged.
        // All rows are then redrawn, not just the removed one.
        GuluguluApp.getInstance().listdata.remove(data);
        notifyDataSetChanged();
    }

    class AppMangeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvGameDownDelete;
        @BindView(R.id.iv_icon_head)
        ImageView ivIconHead;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_version)
        TextView tvGameVersion;
        @BindView(R.id.tv_game_size)
        TextView tvGameSize;
        @BindView(R.id.ll_game_down_progress)

        LinearLayout llGameDownProgress;
        @BindView(R.id.tv_game_down_progress)

        TextView tvGameDownProgress;
        @BindView(R.id.progress_bar)

        ProgressBar progressBar;
        @BindView(R.id.btn_game_download)

        DownloadButton btnGameDownload;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;
        private Game game;
        private long gameId;
        /**
         * One decimal place, with the integer digit optional: 12.345 formats as "12.3", and 0.5 as
         * ".5".
         */
        private DecimalFormat mFormat = new DecimalFormat(
                "#.0");

        /**
         * Holds the in-flight game request so that a rebind can cancel it before starting another.
         */
        protected Subscription subscription;

        private TaskInfo taskInfo;

        AppMangeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnGameDownload.setDownloadListener(new DownloadButton.DownloadListener() {
                @Override
                public void onProgressChange(long downloadSize, long totalSize) {
                    llGameDownProgress.setVisibility(View.VISIBLE);
                    // Converts bytes to megabytes: 5,242,880 bytes gives 5.0, shown as "5.0".
                    double downSizeD = downloadSize * 1.0 / 1024 / 1024;
                    double totalSizeD = totalSize * 1.0 / 1024 / 1024;

                    String downSizeStr = mFormat.format(downSizeD);
                    String totalSizeStr = mFormat.format(totalSizeD);
                    tvGameSize.setText(totalSizeStr + "M");
                    tvGameDownProgress.setText(itemView.getContext().getResources().getString(R
                            .string.tv_game_temp_caching) + ":" + downSizeStr + "/" + totalSizeStr
                            + "M");

                    // Skips the bar when the total is unknown (zero), avoiding a division by zero;
                    // 3 MB of 12 MB sets the bar to 25.
                    if (totalSize > 0)
                        try {
                            progressBar.setProgress((int) (downloadSize * 100 / totalSize));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }

                @Override
                public void onPause(long downloadSize, long totalSize) {
                }

                @Override
                public void onChangeToInstall() {
                    // Once the button reports the install stage, the progress area is hidden.
                    llGameDownProgress.setVisibility(View.GONE);
                }
            });

            ((SlidingButtonView) itemView).setSlidingButtonListener(AppMangeListAdapter.this);
            // Row taps go to DownloadItemClickListener, which first closes any open menu.
            itemView.findViewById(R.id.layout_content).setOnClickListener(new DownloadItemClickListener());
            tvGameDownDelete.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
                builder.setTitle(itemView.getContext().getString(R.string.game_delete_message));
                builder.setPositiveButton(itemView.getContext().getString(R.string.game_delete),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The open menu is closed before the row is deleted.
                                if (menuIsOpen()) {
                                    closeMenu();
                                }
                                // Stopping happens only for a running task. The listener is
                                // removed before the task is deleted, so no further progress
                                // updates reach this row.
                                if (GuluguluApp.downLoadManager.isTaskdownloading("" + gameId)) {
                                    GuluguluApp.downLoadManager.stopTask("" + gameId);
                                }
                                GuluguluApp.downLoadManager.removeDownLoadListener("" + gameId);
                                GuluguluApp.downLoadManager.deleteTask("" + gameId);


                                try {
                                    // The file name is the filtered id wrapped in parentheses
                                    // under the default download directory.
                                    File file = new File(FileHelper.getFileDefaultPath() + "/(" +
                                            FileHelper.filterIDChars("" + gameId) + ")");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The entry is looked up again by id; if it is not found,
                                // removeData receives null and the list is left as it was.
                                TaskInfo tInfo = getTaskInfo("" + gameId);
                                removeData(tInfo);

                            }
                        });
                builder.setNegativeButton(itemView.getContext().getString(R.string.game_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (menuIsOpen()) {
                                    closeMenu();
                                }
                            }
                        });

                android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.show();
            });
        }

        /**
         * Cancels the previous request, so a late response for an earlier position cannot
         * overwrite a recycled row.
         */
        protected void unsubscribe() {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

        public void initItemView(long gameId) {
            this.gameId = gameId;
            getGameInfo();
        }

        private void getGameInfo() {
            unsubscribe();
            // Clearing game makes row taps do nothing until the new response arrives.
            game = null;
            // The request runs on the IO thread and the result is applied on the main thread.
            // On error the game fields of the row are cleared.
            subscription = ApiService.getApi(GameApi.class).getGame(gameId)
                    .cache()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResultModel<Game>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            game = null;
                            ivIconHead.setImageDrawable(null);
                            tvGameName.setText("");
                            tvGameVersion.setText("");
                        }

                        @Override
                        public void onNext(ApiResultModel<Game> gameApiResultModel) {
                            // When the response carries no data, the views are left as they were
                            // and the button is not updated.
                            game = gameApiResultModel.getData();
                            Log.d("----->mobileGame", "mobileGame");
                            if (game!=null){
                                // The id from the response replaces the bound one; delete and the
                                // task lookup use this value.
                                gameId = game.getId();
                                AliImage.load(game.getIcon().getUrl()).heightDp(50).widthDp(50).cornerDp(10).into(ivIconHead);
                                tvGameName.setText(game.getTitle());
                                String version=game.getAndroidVersion();
                                tvGameVersion.setText(itemView.getContext().getString(R.string.tv_game_version_code)+" "+version);
                                // The progress area is hidden only in the install state and shown
                                // in every other state.
                                GameState state = GameState.checkState(game);
                                if (state == GameState.install){
                                    llGameDownProgress.setVisibility(View.GONE);
                                }else {
                                    llGameDownProgress.setVisibility(View.VISIBLE);
                                }

                                taskInfo = getTaskInfo(gameId+"");
                                if(taskInfo!=null){
                                    long downloadSize = taskInfo.getDownFileSize();
                                    double gamesize = downloadSize /1024.0/1024;
                                    String numberText = String.valueOf(gamesize);
                                    // Cuts the text one digit after the point, with no rounding:
                                    // 3,250,000 bytes is 3.0994…, shown as "3.0", whereas mFormat
                                    // would show "3.1".
                                    String downNum = numberText.substring(0,numberText.lastIndexOf(".")+2);
                                    long fileSizeSize = taskInfo.getFileSize();
                                    numberText = String.valueOf(fileSizeSize /1024.0/1024);
                                    String totalNum = numberText.substring(0,numberText.lastIndexOf(".")+2);
                                    tvGameSize.setText(totalNum+"M");
                                    tvGameDownProgress.setText(itemView.getContext().getResources().getString(R
                                            .string.tv_game_temp_caching)+":"+downNum+"/"+totalNum+"M");
                                    // The bar starts from the stored task progress; later changes
                                    // come through the button's listener.
                                    progressBar.setProgress(taskInfo.getProgress());
                                }
                                // The button receives the game only after the row text is filled,
                                // and from then on drives onProgressChange.
                                btnGameDownload.setGame(game);
                            }
                        }
                    });
        }
        class DownloadItemClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // While the request is pending or after it has failed, game is null and the
                    // tap is ignored.
                    if (game != null) {
                        Intent intent = new Intent(itemView.getContext(), GameDetailActivity.class);
                        intent.putExtra("gameId",game.getId());
                        itemView.getContext().startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu has just opened, so a touch on another row can close it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on a different row closes the open menu; touching the row that owns it leaves it
        // open.
        if (menuIsOpen() && mMenu != slidingButtonView) {
            closeMenu();
        }
    }

    public void closeMenu() {
        // mMenu must be non-null here. Every caller shown checks menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        return mMenu != null;
    }
    /**
     * Linear scan returning the first task with a matching id, or null when there is none.
     */
    private TaskInfo getTaskInfo(String taskID){
        for(TaskInfo info:GuluguluApp.getInstance().listdata){
            if(info.getTaskID().equals(taskID)){
                return info;
            }
        }
        return null;
    }
}
