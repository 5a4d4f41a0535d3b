/*
 * Shows a reward dialog after a task is finished, with the task name, the non-zero experience and
 * currency gains, and buttons leading to the task center and the mall. The static show only
 * launches GquanTransparentActivity with the TaskItem as an extra. The dialog is filled through
 * the chained setters. It must be built with an Activity context, because any dismissal finishes
 * that Activity.
 */
package cn.peltevan.gacha.gquan.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.peltevan.common.model.TaskItem;
import cn.peltevan.common.ui.dialog.GuluDialog;
import cn.peltevan.common.util.AppUtil;
import cn.peltevan.gacha.gquan.GquanLibrary;
import cn.peltevan.gacha.gquan.GquanTransparentActivity;
import cn.peltevan.gacha.gquan.R;

public class TaskFinishDialog extends GuluDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private TextView mTvName;
    private TextView mTvExp;
    private TextView mTvGb;

    @Override
    protected void initConfig(Config config) {
        config.setInnerLayout(R.layout.view_task_prize);
        config.setLeftButton(R.string.task_other);
        config.setRightButton(R.string.gb_mall);
        config.setShowCloseIcon(true);
    }

    public TaskFinishDialog(Context context) {
        super(context);
        // These ids belong to view_task_prize, the inner layout set in initConfig.
        mTvName = (TextView) findViewById(R.id.tv_task_name);
        mTvExp = (TextView) findViewById(R.id.tv_ouqi);
        mTvGb = (TextView) findViewById(R.id.tv_gb);
        // The dialog registers itself, so every way of closing it, including the buttons, ends in
        // onDismiss.
        setOnDismissListener(this);
    }

    @Override
    protected void onButtonClick(boolean leftButton) {
        // The left button opens the task center and the right one opens the mall; both activity
        // classes come from the library config. The dismiss afterwards also finishes the host
        // Activity through onDismiss.
        if (leftButton) {
            mContext.startActivity(new Intent(mContext, GquanLibrary.getConfig().getTastCenterActivity()));
        } else {
            mContext.startActivity(new Intent(mContext, GquanLibrary.getConfig().getGbMallActivity()));
        }
        dismiss();
    }

    public TaskFinishDialog setTaskName(String name) {
        mTvName.setText(name);
        return this;
    }

    public TaskFinishDialog setCredits(int gb) {
        // Zero hides the line instead of showing "+0"; for example 20 becomes "+20G币".
        if (gb != 0) {
            mTvGb.setText("+" + gb + "G币");
        } else {
            mTvGb.setVisibility(View.GONE);
        }
        return this;
    }

    public TaskFinishDialog setExp(int ouqi) {
        if (ouqi != 0) {
            mTvExp.setText("+" + ouqi + "欧气");
        } else {
            mTvExp.setVisibility(View.GONE);
        }
        return this;
    }

    public static void show(TaskItem taskItem) {
        Application context = GquanLibrary.application;
        // Nothing is shown while the app is in the background. FLAG_ACTIVITY_NEW_TASK is required
        // because the start is made from the Application context, not from an Activity.
        if (AppUtil.isRunningForeground(context)) {
            Intent intent = new Intent(context, GquanTransparentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("task", taskItem);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This requires mContext to be an Activity. Finishing it with the stay/exit_immediately
        // pair replaces the default closing animation.
        Activity activity = (Activity) mContext;
        activity.finish();
        activity.overridePendingTransition(R.anim.stay, R.anim.exit_immediately);
    }
}
