/*
 * Shows a dropped-down beauty-level slider whose label and optional callback follow the seekbar.
 * initView attaches the change listener, which writes the percentage to tvMeiyanDegree and passes
 * the progress to progressChangeFuntion when one is set. The finish button dismisses.
 */
package cn.peltevan.gacha.gululive.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.R;

import rx.functions.Func1;

public class MeiyanPopWindow extends BasePopupWindow {


    @BindView(R.id.tvMeiyanDegree)
    TextView tvMeiyanDegree;
    @BindView(R.id.seekbarMeiyan)
    SeekBar seekbarMeiyan;

    /**
     * Can be set before or after initView, because the listener reads the field on each change;
     * the Void result is ignored.
     */
    public void setProgressChangeFuntion(Func1<Integer, Void> progressChangeFuntion) {
        this.progressChangeFuntion = progressChangeFuntion;
    }

    Func1<Integer, Void> progressChangeFuntion;

    public MeiyanPopWindow(Context context) {
        super(context);

    }

    @Override
    public int getPopLayoutRes() {
        return R.layout.live_meiyan_pop;
    }

    @Override
    public void initView() {
        seekbarMeiyan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvMeiyanDegree.setText("美颜度 : " + progress + "%");
                if (progressChangeFuntion != null) {
                    progressChangeFuntion.call(progress);
                }
                LogUtil.d("------onProgressChanged progress is " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtil.d("---onStartTraching");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtil.d("----onStopTrackingTouch ");
            }
        });
    }

    @OnClick(R.id.btnFinished)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFinished:
                dismiss();
                break;
        }
    }

    @Override
    public void initWidthAndHeight() {
        // The width leaves 29 dp of the screen uncovered, which is the 13 dp left offset used in
        // show plus a 16 dp gap on the right.
        popupWindow.setWidth(DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(29));
        popupWindow.setHeight(DisplayUtil.dp2px(140));
    }

    @Override
    public void show(View parent) {
        // showAsDropDown offsets from the anchor's bottom-left corner; subtracting
        // parent.getLeft() moves the x origin back to the left edge of the anchor's container and
        // then 13 dp inward, and -12 dp raises the window so it overlaps the anchor's bottom by 12
        // dp.
        showAsDropDown(parent, -parent.getLeft() + DisplayUtil.dp2px(13), -DisplayUtil.dp2px(12));
    }
}
