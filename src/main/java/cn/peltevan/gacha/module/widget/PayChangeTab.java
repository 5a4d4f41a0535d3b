/*
 * A two-option free/paid toggle that remembers the choice for each region id. The selected option
 * is shown disabled in the accent colour, and the other is enabled. changeCountry switches the
 * current region and restores its stored choice, defaulting to free. A click stores the choice
 * under the current region and notifies the listener with "free" or "paid". Every constructor
 * inflates the layout into this view and starts with free selected.
 */
package cn.peltevan.gacha.module.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.peltevan.gacha.R;

import java.util.HashMap;
import java.util.Map;

public class PayChangeTab extends LinearLayout {
    TextView textFree;
    TextView textPay;
    private OnTabChangeListener mOnTabChangeListener;
    /**
     * Clicks made before any changeCountry call are stored under this initial key.
     */
    private String currentRegionId = "";
    private Map<String, Integer> regionStatusMap = new HashMap<>();
    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        mOnTabChangeListener = onTabChangeListener;
    }

    public PayChangeTab(Context context) {
        super(context);
        initView(context);
    }

    public PayChangeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayChangeTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PayChangeTab(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public int getCountryPayStatus(String regionId){
        return regionStatusMap.get(regionId);
    }

    public void changeCountry(String regionId) {
        currentRegionId = regionId;
        int status;
        // A missing entry or a stored 0 becomes free. For example, a stored 2 enables free and
        // disables pay, while a value other than 1 or 2 leaves the buttons as they are.
        if (regionStatusMap.get(regionId) != null) {
            status = regionStatusMap.get(regionId);
        } else {
            status = STATUS_FREE;
        }
        if (status == 0) {
            status = STATUS_FREE;
        }
        switch (status) {
            case STATUS_FREE:
                onTextEnableStatusChange(textFree, false);
                onTextEnableStatusChange(textPay, true);
                break;
            case STATUS_PAY:
                onTextEnableStatusChange(textFree, true);
                onTextEnableStatusChange(textPay, false);
                break;

        }
        // The resolved status is written back, so a region seen for the first time gets an entry.
        regionStatusMap.put(currentRegionId, status);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_pay_free_tab, this, true);
        textFree = (TextView) findViewById(R.id.textFree);
        textPay = (TextView) findViewById(R.id.textPay);
        initShow();
        initClick();
    }

    private void initShow() {
        onTextEnableStatusChange(textFree, false);
        onTextEnableStatusChange(textPay, true);
    }

    private void initClick() {
        textFree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen option is disabled so it looks selected, and since a disabled view
                // takes no clicks, tapping it again does nothing.
                onTextEnableStatusChange(textFree, false);
                onTextEnableStatusChange(textPay, true);
                regionStatusMap.put(currentRegionId, STATUS_FREE);
                if (mOnTabChangeListener != null)
                    mOnTabChangeListener.onFreePayClick("free");

            }
        });

        textPay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTextEnableStatusChange(textFree, true);
                onTextEnableStatusChange(textPay, false);
                regionStatusMap.put(currentRegionId, STATUS_PAY);
                if (mOnTabChangeListener != null)
                    mOnTabChangeListener.onFreePayClick("paid");
            }
        });
    }

    /**
     * This only updates the display. It leaves currentRegionId alone and does not call the
     * listener. An unknown region changes nothing, and any stored value other than free shows paid
     * as selected.
     */
    public void resetPayStatus(String roleRegionId) {
        Integer countryStatus = regionStatusMap.get(roleRegionId);
        if (countryStatus != null) {
            boolean isFreeSelect = countryStatus == STATUS_FREE;
            onTextEnableStatusChange(textFree, !isFreeSelect);
            onTextEnableStatusChange(textPay, isFreeSelect);
        }
    }

    /**
     * 切换textView enable状态的同时改变textView的文字颜色
     */
    private void onTextEnableStatusChange(TextView textView, boolean isEnable) {
        // Enabled means not selected and gets the level-2 text colour. Disabled means selected and
        // gets the accent colour.
        textView.setEnabled(isEnable);
        if (isEnable) {
            textView.setTextColor(getContext().getResources().getColor(R.color.text_level_2));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.gulu_accent));
        }
    }

    public static final int STATUS_FREE = 1;
    public static final int STATUS_PAY = 2;


    /**
     * Called only on user clicks, never by changeCountry or resetPayStatus.
     */
    public interface OnTabChangeListener {
        void onFreePayClick(String status);
    }

}
