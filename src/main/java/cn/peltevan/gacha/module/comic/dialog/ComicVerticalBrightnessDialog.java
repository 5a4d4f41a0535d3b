/*
 * Dialog for the comic reader with a seek bar over 0 to 255 and three option views tied to the
 * codes 800, 700 and 600. In onCreateDialog the window is sized and placed before the controls are
 * set up. The seek bar starts from COMIC_READER_BRIGHTNESS and hands each finished drag to
 * ComicBrightnessStore. Each option tap updates the highlight, records a tracker string and calls
 * the host callback. Both current values are written to SharedPrefs when the fragment is
 * destroyed.
 */
package cn.peltevan.gacha.module.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.SharedPrefs;
import cn.peltevan.gacha.module.comic.tracker.ComicEventTracker;
import cn.peltevan.gacha.module.comic.util.ComicBrightnessStore;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.util.ResourceUtil;

import rx.functions.Func1;

/**
 * @Description: 亮度调节弹窗
 */
public class ComicVerticalBrightnessDialog extends DialogFragment {

    /**
     * Seek bar maximum; integer division gives a default start of 127.
     */
    private final static int maxBrightness = 255;
    /**
     * Preference key that onDestroy uses for the last selected option code.
     */
    public final static String brightnessTypeKey = "COMIC_BRIGHTNESS_TYPE";
    @BindView(R.id.dialog_brightness_sb)
    SeekBar dialogBrightnessSb;
    @BindView(R.id.high_tv)
    TextView highTv;
    @BindView(R.id.clear_tv)
    TextView clearTv;
    @BindView(R.id.fluent_tv)
    TextView fluentTv;

    /**
     * Host callback for option codes; while it is null, taps only change the highlight and the
     * tracker.
     */
    private Func1<Integer,Void> brightnessListener;
    /**
     * Last committed brightness; -1 means none is stored and reaches onDestroy unchanged if no
     * drag finishes.
     */
    private int brightness=-1;

    private int brightnessType;

    public void setBrightnessListener(Func1<Integer,Void> listener){
        this.brightnessListener =listener;
    }

    public static ComicVerticalBrightnessDialog newInstance() {
        Bundle args = new Bundle();
        ComicVerticalBrightnessDialog fragment = new ComicVerticalBrightnessDialog();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Selects this option, records its tracker string and passes 800 to the callback; the two
     * handlers below repeat this with 700 and 600.
     */
    @OnClick(R.id.high_tv)
    public void highTv() {

        updateSelection(800);
        ComicEventTracker.setBrightnessType("TYPE_HEIGHT");
        if (brightnessListener!=null){
            brightnessListener.call(800);
        }
    }

    @OnClick(R.id.clear_tv)
    public void clearTv() {
        updateSelection(700);
        ComicEventTracker.setBrightnessType("TYPE_CLEAR");
        if (brightnessListener!=null){
            brightnessListener.call(700);
        }
    }

    @OnClick(R.id.fluent_tv)
    public void fluentTv() {
        updateSelection(600);
        ComicEventTracker.setBrightnessType("TYPE_FLUENT");
        if (brightnessListener!=null){
            brightnessListener.call(600);
        }
    }

    /**
     * At most one view matches the code; an unknown code, such as 0, leaves every option white and
     * unselected.
     */
    private void updateSelection(int type) {
        this.brightnessType=type;
        highTv.setSelected(type==800);
        clearTv.setSelected(type==700);
        fluentTv.setSelected(type==600);

        highTv.setTextColor(ResourceUtil.getColor(type==800?R.color.comic_bright_selected_color:R.color.white));
        clearTv.setTextColor(ResourceUtil.getColor(type==700?R.color.comic_bright_selected_color:R.color.white));
        fluentTv.setTextColor(ResourceUtil.getColor(type==600?R.color.comic_bright_selected_color:R.color.white));

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setupWindow, the seek bar and updateSelection all need the dialog and bound views, so
        // they come after setContentView and bind.
        Dialog dialog = new Dialog(getActivity(), R.style.PopBottomDialog);
        dialog.setContentView(R.layout.dialog_comic_vertical_brightness);
        ButterKnife.bind(this, dialog);
        setupWindow(dialog);
        initBrightnessSeekBar();
        updateSelection(ComicEventTracker.getBrightnessType());
        return dialog;
    }

    private void initBrightnessSeekBar() {
        // Example: a missing value gives -1 and a start of 127; a stored 90 starts the bar at 90.
        brightness= SharedPrefs.getInt(getActivity(),"COMIC_READER_BRIGHTNESS",-1);
        dialogBrightnessSb.setMax(maxBrightness);
        int currentValue=brightness==-1?(maxBrightness/2):brightness;
        dialogBrightnessSb.setProgress(currentValue);
        dialogBrightnessSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Commits only on release, so the field and the store see the final position and not
            // each step of the drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightness=seekBar.getProgress();
                ComicBrightnessStore.setBrightness(getActivity(),brightness);
            }
        });
    }

    /**
     * Height is 52% of the screen, so an 1800 px screen gives 936, with the window anchored to the
     * bottom and the dim amount set to zero while the dim flag is added.
     */
    private void setupWindow(Dialog dialog) {

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        int height = (int) (DisplayUtil.getScreenHeight(getActivity())*0.52);
        layoutParams.height = height;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0;
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(layoutParams);

    }

    /**
     * Saves brightness and the option code under the keys read on the next creation, so a reopened
     * dialog shows the latest choices.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPrefs.putInt(getActivity(), "COMIC_READER_BRIGHTNESS", brightness);
        SharedPrefs.putInt(getActivity(), brightnessTypeKey, brightnessType);
    }

}
