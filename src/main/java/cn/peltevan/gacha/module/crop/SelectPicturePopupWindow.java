/*
 * Shows a bottom menu with take-photo, pick-picture and cancel entries and reports which entry was
 * tapped. generateCustomView inflates the menu and makes this object the click listener of all
 * three entries. showPopupWindow wraps that same view in a new PopupWindow at the screen bottom,
 * and onClick turns a tap into a position for the OnSelectedListener. A tap never closes the popup
 * itself; dismissPopupWindow does.
 */
package cn.peltevan.gacha.module.crop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;
import cn.peltevan.gacha.R;
import cn.peltevan.common.util.UiUtil;

public class SelectPicturePopupWindow extends BottomPushPopupWindow implements View.OnClickListener {
    /**
     * Inflated menu; set only in generateCustomView and reused as both content and anchor of every
     * popup shown.
     */
    private View mMenuView;

    /**
     * Popup currently created, or null after dismissPopupWindow; each showPopupWindow call
     * replaces it with a new instance.
     */
    private PopupWindow popupWindow;
    private TextView takePhotoBtn, pickPictureBtn, cancelBtn;

    private OnSelectedListener mOnSelectedListener;

    /**
     * Relies on mMenuView already being inflated by generateCustomView. With Gravity.BOTTOM the y
     * offset counts upward from the bottom edge, so a 48-pixel navigation bar lifts the menu by 48
     * pixels; without a bar the offset stays 0.
     */
    public void showPopupWindow(Activity activity) {
        int bottomHeight = 0;
        popupWindow = new PopupWindow(mMenuView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        // keep the popup above the navigation bar when the device has one
        if (UiUtil.checkDeviceHasNavigationBar(activity)) {
            bottomHeight = UiUtil.getNavigationBarHeight(activity);
        }
        popupWindow.showAtLocation(mMenuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, bottomHeight);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The window is already showing: the three settings above reach it only through update().
        popupWindow.update();
    }

    /**
     * Does nothing when there is no popup or it is hidden; clearing the reference makes repeated
     * calls harmless.
     */
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    public SelectPicturePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Positions are take photo 0, pick picture 1 and cancel 2. With no listener set, taps are
        // ignored.
        switch (v.getId()) {
            case R.id.picture_selector_take_photo_btn:
                if (mOnSelectedListener != null)
                    mOnSelectedListener.OnSelected(v, 0);
                break;
            case R.id.picture_selector_pick_picture_btn:
                if (mOnSelectedListener != null)
                    mOnSelectedListener.OnSelected(v, 1);
                break;
            case R.id.picture_selector_cancel_btn:
                if (mOnSelectedListener != null)
                    mOnSelectedListener.OnSelected(v, 2);
                break;
            default:
                break;
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.mOnSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }


    /**
     * The argument is unused. The cancel entry is cast to Button, so the layout must hold a Button
     * there.
     */
    @Override
    protected View generateCustomView(Object object) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.layout_picture_selector, null);
        takePhotoBtn = (TextView) mMenuView.findViewById(R.id.picture_selector_take_photo_btn);
        pickPictureBtn = (TextView) mMenuView.findViewById(R.id.picture_selector_pick_picture_btn);
        cancelBtn = (Button) mMenuView.findViewById(R.id.picture_selector_cancel_btn);
        takePhotoBtn.setOnClickListener(this);
        pickPictureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return mMenuView;
    }

}
