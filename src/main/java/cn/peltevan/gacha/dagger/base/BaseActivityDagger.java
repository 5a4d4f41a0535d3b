/*
 * Lets an activity build its own non-null component from the shared activity component.
 */
package cn.peltevan.gacha.dagger.base;

import android.support.annotation.NonNull;

import cn.peltevan.gacha.dagger.component.ActivityComponent;

public interface BaseActivityDagger<C extends BaseComponent> {
    @NonNull
    C initComponent(@NonNull ActivityComponent activityComponent);
}
