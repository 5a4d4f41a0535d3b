/*
 * Styles a game's download button inside list rows, as the GameDownloadButton.UIHandler that
 * GameDownloadButton calls with a game and its GameState. Each state sets the label, text colour,
 * enabled flag and background. Three states (install, downloading, continuee) also drive an
 * optional GameDownLoadProgressBar. For those, progress is read from the current TaskInfo of the
 * game's download task. Colours and the frame drawable are resolved once per handler and reused
 * for every call.
 */
package cn.peltevan.gacha.module.game.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.util.GameState;

public class DownButtonHanlerForList implements GameDownloadButton.UIHandler{
    /**
     * Optional bar; while it is null only the button itself is restyled and all progress updates
     * are skipped.
     */
    private GameDownLoadProgressBar mPb;

    /**
     * May be called at any time; it takes effect from the next changeUIForState call, so set it
     * before the first one if the bar should start in sync.
     */
    public void setProgressBar(GameDownLoadProgressBar pb) {
        this.mPb = pb;
    }

    /**
     * These three fields are initialised when the handler is constructed, so Common.context must
     * already be set by then. The same Drawable instance is reused as the background for every
     * state that shows a frame.
     */
    private int mColorAccent = ContextCompat.getColor(Common.context, R.color.gulu_accent);
    private Drawable mFrameDrawable = ContextCompat.getDrawable(Common.context, R.drawable.frame_radius_d9dedc);
    private int mColorTextDisable = ContextCompat.getColor(Common.context, R.color.text_level_2);


    /**
     * Only install, downloading and continuee touch the progress bar; every other state leaves the
     * bar's visibility as it was.
     */
    @Override
    public void changeUIForState(GameDownloadButton gameDownloadButton, GameState state, Game game) {
        switch (state) {
            case preregist:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("预约");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);
                break;

            case preregisted:
                gameDownloadButton.setTextColor(mColorTextDisable);
                gameDownloadButton.setText("已预约");
                gameDownloadButton.setEnabled(false);
                gameDownloadButton.setBackground(null);
                break;

            case pleaseWaite:
                gameDownloadButton.setTextColor(mColorTextDisable);
                gameDownloadButton.setText("敬请期待");
                gameDownloadButton.setEnabled(false);
                gameDownloadButton.setBackground(null);
                break;

            case toPlay:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("去玩");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);

                break;

            case cost:
                String priceText = "付费游戏";
                // A priority price of 0 keeps the generic paid-game label instead of a formatted
                // price.
                if (game.getPriorityPrice() != 0) {
                    priceText = game.getDisplayPriorityPriceInList();
                }
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setText(priceText);
                gameDownloadButton.setBackground(mFrameDrawable);
                break;

            case download:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("下载");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);

                break;


            case connecting:
                gameDownloadButton.setTextColor(mColorTextDisable);
                gameDownloadButton.setText("连接中...");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);
                break;

            case open:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("打开");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);
                break;

            case update:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("更新");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);
                break;

            case install:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("安装");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);

                // Once the package is ready to install, the progress bar is hidden.
                if (mPb != null) {
                    mPb.setVisibility(View.GONE);
                }
                break;

            case downloading:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);
                // The task is looked up by the game id as a string. If no task is found, the label
                // keeps its previous text and the bar is not updated.
                TaskInfo taskInfoDown = DownLoadManager.getTaskInfo(game.getId().toString());
                if (taskInfoDown != null) {
                    gameDownloadButton.setText(taskInfoDown.getProgress() + "%");
                    setBgProgress(taskInfoDown,true);
                }
                break;

            case continuee:
                gameDownloadButton.setTextColor(mColorAccent);
                gameDownloadButton.setText("继续");
                gameDownloadButton.setEnabled(true);
                gameDownloadButton.setBackground(mFrameDrawable);
                // This looks the task up in the app-wide list through DownloadButton.getTaskInfo,
                // not through DownLoadManager as the downloading case does. The label stays at the
                // fixed text.
                TaskInfo taskInfoCon = DownloadButton.getTaskInfo(game.getId().toString());
                if (taskInfoCon != null) {
                    setBgProgress(taskInfoCon,false);
                }
                break;
        }
    }

    /**
     * 进度条显示进度
     */
    private void setBgProgress(TaskInfo taskInfoDown,boolean isDownloading) {
        // Shows the bar if it is hidden and passes the downloading/paused flag. It then sets the
        // position to downloaded/total, e.g. 30 of 120 bytes gives 0.25. While the downloaded size
        // is zero the position is left unchanged.
        long progressSize = taskInfoDown.getDownFileSize();
        long totalSize = taskInfoDown.getFileSize();
        if (mPb != null) {
            if (mPb.getVisibility() != View.VISIBLE) {
                mPb.setVisibility(View.VISIBLE);

            }
            mPb.setDownloading(isDownloading);
            if ((int) progressSize!=0){
                mPb.setCurrentPosition((float) progressSize / totalSize);
            }
        }


    }
}
