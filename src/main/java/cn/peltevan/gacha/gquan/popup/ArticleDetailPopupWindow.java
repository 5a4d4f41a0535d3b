/*
 * Popup for article options that inflates a layout with a close button and a text size picker.
 * Each size the picker reports is passed to an optional listener.
 */
package cn.peltevan.gacha.gquan.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.peltevan.gacha.R;
import cn.peltevan.common.ui.dialog.BottomPushPopupWindow;
import cn.peltevan.gacha.gquan.widget.ChoiceTextSizeView;

public class ArticleDetailPopupWindow extends BottomPushPopupWindow<Bundle> {

    private Bundle bundle;
    private LinearLayout mClose;
    private ChoiceTextSizeView mChoiceSizeView;
    private OnSelectTextSizeListener onSelectTextSizeListener;

    public void setOnSelectTextSizeListener(OnSelectTextSizeListener onSelectTextSizeListener) {
        this.onSelectTextSizeListener = onSelectTextSizeListener;
    }

    public ArticleDetailPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected View generateCustomView(Bundle data) {
        this.bundle = data;
        View view = View.inflate(context, R.layout.popup_article_detail_operate, null);
        mClose = (LinearLayout) view.findViewById(R.id.popup_article_detail_close);
        view.findViewById(R.id.popup_article_detail_choice_size_container).setVisibility(View.VISIBLE);
        mChoiceSizeView = (ChoiceTextSizeView) view.findViewById(R.id.popup_article_detail_choice_size);
        // Closing only dismisses; nothing is reported to the listener.
        mClose.setOnClickListener((v) -> {
            dismiss();
        });
        // The listener is read when a size arrives, not when the view is built, so it may be set
        // before or after the popup is shown; with none set, the choice is dropped.
        mChoiceSizeView.setOnPointResultListener((textSize) -> {
            if (onSelectTextSizeListener != null) {
                onSelectTextSizeListener.onSelectTextSize(textSize);
            }
        });
        return view;
    }

    public interface OnSelectTextSizeListener {
        void onSelectTextSize(int size);
    }
}
