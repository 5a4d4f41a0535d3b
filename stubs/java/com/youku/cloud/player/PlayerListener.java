/* Stand-in for the Youku cloud player SDK (not served by any registry): the player's state callbacks; each does
 * nothing unless overridden. */
package com.youku.cloud.player;

import com.youku.cloud.module.PlayerErrorInfo;

public abstract class PlayerListener {
    public void onPrepared() {
    }

    public void onComplete() {
    }

    public void onError(int errorType, PlayerErrorInfo errorInfo) {
    }
}
