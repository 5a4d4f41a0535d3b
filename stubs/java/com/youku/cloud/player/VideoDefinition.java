/* Stand-in for the Youku cloud player SDK (not served by any registry): the definitions a video comes in. */
package com.youku.cloud.player;

public enum VideoDefinition {
    VIDEO_STANDARD, VIDEO_HD, VIDEO_SUPER
}
