/*
 * Subclasses Glide's AppGlideModule and overrides nothing, so every Glide default applies.
 */
package cn.peltevan.common.ui;

import com.bumptech.glide.module.AppGlideModule;

public final class MyGlideModule extends AppGlideModule {
    // 空实现就OK，不用获取额外功能了
}
