/*
 * Lays a full-screen dark hint over the reader's root and removes it when tapped. show() and
 * dismiss() act only when attached state changes, so each callback fires once per showing.
 */
package cn.peltevan.gacha.module.comic.controller;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The first-read guide laid over the reader: how taps work. A tap on it dismisses it.
 */
public class ReaderGuideView {

    public interface Callback {
        void onShown();

        void onDismissed();
    }

    private final ViewGroup root;
    private final Callback callback;
    private final TextView guide;

    public ReaderGuideView(ViewGroup root, Callback callback) {
        this.root = root;
        this.callback = callback;
        guide = new TextView(root.getContext());
        // The hint sits on a translucent black background in white, centered text.
        guide.setText("点击屏幕中间呼出菜单\n点击上方或下方翻页");
        guide.setTextColor(0xffffffff);
        guide.setGravity(Gravity.CENTER);
        guide.setBackgroundColor(0xcc000000);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        // A second show() while the hint is attached does nothing, so onShown is not repeated.
        if (guide.getParent() == null) {
            // Full-size layout params cover the whole reader.
            root.addView(guide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            callback.onShown();
        }
    }

    public void dismiss() {
        // Dismissing a hint that is not shown is ignored, and onDismissed is not sent.
        if (guide.getParent() != null) {
            root.removeView(guide);
            callback.onDismissed();
        }
    }
}
