/*
 * Text view that remembers where it was last touched and can show a copy popup at that point.
 * onTouchEvent stores the raw coordinates of every touch in xy. makePopupWindow then opens a popup
 * holding the button from initView at that spot. Pressing the button puts the trimmed text on the
 * clipboard, shows a success toast and dismisses popupWindow, so makePopupWindow must have run
 * first.
 */
package cn.peltevan.gacha.gquan.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.peltevan.gacha.R;

public class CopyTextView  extends AppCompatTextView {

    private Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private Button copy_btn;
    private ClipboardManager cmb ;

    /**
     * Raw x and y of the latest touch event, overwritten on every event, including moves.
     */
    private int[] xy = new int[2];

    public CopyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Runs once from the constructor. Each makePopupWindow call puts this same contentView into a
     * new PopupWindow.
     */
    public void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.copy_textview_popwindows, null);
        copy_btn = (Button) contentView.findViewById(R.id.copy_btn);
        cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        copy_btn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cmb.setText(getText().toString().trim());
                Toast.makeText(context, context.getResources().getString(R.string.text_copy_success), Toast.LENGTH_LONG).show();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        xy[0] = (int)event.getRawX();
        xy[1] =  (int)event.getRawY();
        return super.onTouchEvent(event);
    }

    /**
     * 制作弹出框
     */
    public PopupWindow makePopupWindow(Context context) {
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Because the popup is focusable and outside-touchable and has a background set, a tap
        // outside it dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAtLocation(CopyTextView.this, Gravity.NO_GRAVITY ,xy[0],xy[1]);
        return popupWindow;
    }



}
