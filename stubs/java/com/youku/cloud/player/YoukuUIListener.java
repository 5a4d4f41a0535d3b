/* Stand-in for the Youku cloud player SDK (not served by any registry): clicks on the player's own buttons. */
package com.youku.cloud.player;

public interface YoukuUIListener {
    void onBackBtnClick();

    void onFullBtnClick();
}
