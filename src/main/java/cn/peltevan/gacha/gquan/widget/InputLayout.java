package cn.peltevan.gacha.gquan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The live part's InputLayout (it reads the soft keyboard opening and closing from its own
 * height) with the listener names the search and publish screens use.
 */
public class InputLayout extends cn.peltevan.gacha.gululive.view.widgets.InputLayout {

    public InputLayout(Context context) {
        super(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setKeyboardListener(final KeyboardListener keyboardListener) {
        setKeyboardListener(new cn.peltevan.gacha.gululive.view.widgets.InputLayout.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                keyboardListener.onKeyBoardOpen();
            }

            @Override
            public void onKeyboardHidden() {
                keyboardListener.onkeyBoardClose();
            }
        });
    }

    public interface KeyboardListener {
        void onKeyBoardOpen();

        void onkeyBoardClose();
    }
}
