/*
 * Sets a game download button's label and enabled flag from a GameState. Most states get a fixed
 * label. The download and cost states build styled text with an icon and the game size. The
 * downloading state reads the task's live progress from DownLoadManager. A state with no matching
 * case leaves the button's text and enabled flag as they were.
 */
package cn.peltevan.gacha.module.game.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import cn.peltevan.common.Common;
import cn.peltevan.common.model.Game;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.filedownloader.download.DownLoadManager;
import cn.peltevan.gacha.filedownloader.download.TaskInfo;
import cn.peltevan.gacha.util.GameState;

import java.text.DecimalFormat;

public class HeadDownButtonHandler implements GameDownloadButton.UIHandler {
    @Override
    public void changeUIForState(GameDownloadButton button, GameState state, Game game) {
        // Only preregisted and pleaseWaite disable the button, and every other handled state
        // enables it.
        switch (state) {
            case preregist:
                button.setText("预约");
                button.setEnabled(true);
                break;
            case preregisted:
                button.setText("已预约");
                button.setEnabled(false);
                break;
            case pleaseWaite: // 敬请期待
                button.setText("敬请期待");
                button.setEnabled(false);
                break;
            case toPlay: // 去玩
                button.setText("去玩");
                button.setEnabled(true);
                break;
            case cost:  // 下载
            case download:
                button.setEnabled(true);
                DecimalFormat df = new DecimalFormat("0.00");
                String html;
                // A zero size shows only the icon and label. Otherwise the size is divided by
                // 1048576 and shown with two decimals, so a size of 5242880 gives 5.00 and the
                // text 0下载5.00M.
                if (game.getSize() == 0) {
                     html = "0下载";
                } else {
                     html = "0下载" + df.format(game.getSize() / (1024 * 1024.0)) + "M";
                }
                // The leading "0" is replaced by the download icon
                ImageSpan imageSpan = new ImageSpan(Common.context, R.drawable.game_detail_download_white_btn, DynamicDrawableSpan.ALIGN_BASELINE);
                SpannableString spStr = new SpannableString(html);
                // The image span covers only index 0, the placeholder character, so the icon is
                // drawn there in place of the digit.
                spStr.setSpan(imageSpan, 0, 1, 1);
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12,true);
                // Start index 3 skips the placeholder and the two-character label, so only the
                // size suffix is drawn at 12 dip. With a zero size the text is exactly 3
                // characters long, so this span covers nothing.
                spStr.setSpan(ass, 3, html.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                button.setText(spStr);
                break;
            case connecting: // 连接中
                button.setText("连接中...");
                button.setEnabled(true);
                break;
            case open: // 打开
                button.setText("打开");
                button.setEnabled(true);
                break;
            case update: // 更新
                button.setText("更新");
                button.setEnabled(true);
                break;
            case install:
                button.setText("安装");
                button.setEnabled(true);
                break;
            case downloading: // 下载中
                button.setEnabled(true);
                //拿到单个任务的下载进度
                TaskInfo taskInfo = DownLoadManager.getTaskInfo(game.getId().toString());
                // When no task info exists for this game id, only the enabled flag changes and the
                // previous label stays on the button.
                if (taskInfo != null) {
                    // A progress of 42 gives 下载中42%, and the span from index 3 shrinks just the
                    // 42% part to 12 dip.
                    String downloading = "下载中" + taskInfo.getProgress() + "%";
                    SpannableString spDownload = new SpannableString(downloading);
                    AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(12, true);
                    spDownload.setSpan(ass1, 3, downloading.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    button.setText(spDownload);
                }
                break;
            case continuee:
                button.setText("继续");
                button.setEnabled(true);
                break;
        }
    }
}
