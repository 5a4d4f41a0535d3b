/*
 * Dialog for the comic reader with a seek bar over 0 to 255 and three option views tied to the
 * codes 800, 700 and 600. The seek bar starts from the value saved under COMIC_READER_BRIGHTNESS,
 * and each finished drag is handed to ComicBrightnessStore. Each option tap updates the highlight,
 * records a type string with ComicEventTracker and calls the callback the host set. The current
 * brightness and option code are kept in fields and written to SharedPrefs when the fragment is
 * destroyed.
 */
package cn.peltevan.gacha.module.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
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
public class ComicHorizontalBrightnessDialog extends DialogFragment {

    /**
     * Preference key under which onDestroy stores the option code last selected.
     */
    public final static String brightnessTypeKey = "COMIC_BRIGHTNESS_TYPE";
    /**
     * Seek bar maximum; its integer midpoint 255/2 = 127 is the start position when no brightness
     * is stored.
     */
    private final static int maxBrightness = 255;

    @BindView(R.id.empty_space)
    View emptySpace;
    @BindView(R.id.dialog_brightness_sb)
    SeekBar dialogBrightnessSb;
    @BindView(R.id.high_tv)
    TextView highTv;
    @BindView(R.id.clear_tv)
    TextView clearTv;
    @BindView(R.id.fluent_tv)
    TextView fluentTv;

    /**
     * Host callback that receives the option code on each tap; while it is null, taps still change
     * the highlight and the tracker.
     */
    private Func1<Integer,Void> brightnessListener;
    /**
     * Last committed seek bar value, with -1 meaning none is stored; it stays -1 into onDestroy if
     * nothing was stored and the user never finishes a drag.
     */
    private int brightness=-1;

    /**
     * Code last passed to updateSelection, written to brightnessTypeKey in onDestroy.
     */
    private int brightnessType;

    /**
     * Has to be set before the user taps an option for the tap to reach the host.
     */
    public void setBrightnessListener(Func1<Integer,Void> listener){
        this.brightnessListener =listener;
    }

    public static ComicHorizontalBrightnessDialog newInstance() {
        Bundle args = new Bundle();
        ComicHorizontalBrightnessDialog fragment = new ComicHorizontalBrightnessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A tap on the area outside the panel closes the dialog.
     */
    @OnClick(R.id.empty_space)
    public void emptySpace() {
        dismiss();
    }

    /**
     * Highlights this option, records its tracker string and passes code 800 to the callback; the
     * next two handlers do the same with 700 and 600.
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
     * Marks at most one of the three views selected and colored; any other code, such as 0, leaves
     * all three white and unselected.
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
        // The views exist only after ButterKnife binds them to the dialog's content, so seek bar
        // setup and updateSelection have to run after bind; the starting code comes from
        // ComicEventTracker.
        Dialog dialog = new Dialog(getActivity(), R.style.PopBottomDialog);
        dialog.setContentView(R.layout.dialog_comic_horizontal_brightness);
        ButterKnife.bind(this, dialog);
        initBrightnessSeekBar();
        updateSelection(ComicEventTracker.getBrightnessType());
        return dialog;
    }

    private void initBrightnessSeekBar() {
        // Example: nothing stored yields -1, so the bar starts at 127; a stored 200 starts it at
        // 200.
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

            // Only the released position is committed, so values passed through while dragging
            // reach neither the field nor ComicBrightnessStore.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                brightness=seekBar.getProgress();
                ComicBrightnessStore.setBrightness(getActivity(),brightness);
            }
        });
    }

    /**
     * Sizes the window to 52% of the screen height, so 1920 px gives 998, anchors it to the bottom
     * and sets the dim amount to zero while adding the dim flag.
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
     * Writes both fields under the same keys that initBrightnessSeekBar and brightnessTypeKey use,
     * so the next dialog starts from these values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPrefs.putInt(getActivity(), "COMIC_READER_BRIGHTNESS", brightness);
        SharedPrefs.putInt(getActivity(), brightnessTypeKey, brightnessType);
    }

}
