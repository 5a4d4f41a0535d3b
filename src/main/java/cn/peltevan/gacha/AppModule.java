/*
 * Declares an empty class whose annotation names an activity-router module "app".
 */
package cn.peltevan.gacha;

import com.github.mzule.activityrouter.annotation.Module;

@Module("app")
public class AppModule {
}
