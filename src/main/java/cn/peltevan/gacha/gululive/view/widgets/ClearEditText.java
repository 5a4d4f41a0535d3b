/*
 * Keeps a clear icon in the right compound-drawable slot only while the field has focus and holds
 * text: the text watcher and the focus callback both recompute that. A touch released over the
 * icon's area empties the field. A Back key released before the input method sees it can be handed
 * to a SoftInputListener, which may consume it.
 */
package cn.peltevan.gacha.gululive.view.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import cn.peltevan.gacha.gululive.view.contract.SoftInputListener;

/**
 * Edit text with a clear icon at its right end while it holds text and has focus; a tap on the
 * icon empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private SoftInputListener softInputListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in the layout becomes the clear icon; the platform's close icon is
        // used only when there is none.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is sized to the text size in pixels, so a 42 px text gives a 42 x 42 icon.
        // setCompoundDrawables uses the bounds already set on the drawable.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        // The field starts without the icon until it has both focus and text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even when text remains; gaining focus shows it only for
        // non-empty text.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release of a touch counts, and only while the icon is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit zone runs from the start of the right drawable area to the inner edge of the
            // plain right padding. A release strictly between these x values clears the text and
            // is consumed.
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() > left && event.getX() < getWidth() - getPaddingRight()) {
                // Clearing fires the watcher, which hides the icon because the text is now empty.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnSoftInputListener(SoftInputListener softInputListener) {
        this.softInputListener = softInputListener;
    }

    /**
     * Back while the keyboard is up hides it: the listener hears of it first.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The release goes to the listener only when one is set. If it returns true the event
        // stops here; otherwise the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && softInputListener != null && softInputListener.onSoftInputChanged(false)) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
