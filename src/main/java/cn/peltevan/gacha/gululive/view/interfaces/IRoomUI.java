/*
 * Returns the room screen's parts by role. The GridViewPager and the input EditText come back with
 * their own types, while emoji, keyboard, close, emoji button, head panel and bind views come back
 * as plain View.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import android.view.View;
import android.widget.EditText;

import cn.peltevan.gacha.gululive.view.widgets.gridpager.GridViewPager;

/**
 * 房间界面对外提供获取View的接口
 */
public interface IRoomUI {
    GridViewPager getGridViewPager();

    View getBindView();

    View getEmojView();

    View getKeyboardView();

    View getCloseView();

    View getEmojButton();

    View getHeadPannel();

    EditText getInputView();
}
