/*
 * Sets up a numeric entry field capped at six characters, then keeps the attached button's enabled
 * state in step with the length. The check runs on each text change and also once when the button
 * is attached.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

/**
 * The six-digit code field of registration; the button it is given is enabled only while all six
 * digits are there.
 */
public class PswText extends EditText {

    private static final int LENGTH = 6;
    private Button button;

    public PswText(Context context) {
        this(context, null);
    }

    public PswText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The LengthFilter stops input at six characters, so a length equal to LENGTH means the
        // code is complete.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // button stays null until setButton is called, so text changes before that update nothing.
        if (button != null) button.setEnabled(text.length() == LENGTH);
    }

    public void setButton(Button button) {
        this.button = button;
        // Sets the state at once for text entered before the button was attached. For example,
        // four digits leave the button disabled.
        button.setEnabled(getText().length() == LENGTH);
    }

    /**
     * Returns the current text as it stands, which may have fewer than six digits.
     */
    public String getPswNum() {
        return getText().toString();
    }
}
