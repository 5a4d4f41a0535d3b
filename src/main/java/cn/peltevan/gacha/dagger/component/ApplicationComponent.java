/*
 * Application-scoped Dagger root built from the application and API modules; it injects the app
 * class and creates the activity and fragment subcomponents.
 */
package cn.peltevan.gacha.dagger.component;

import cn.peltevan.gacha.GuluguluApp;
import cn.peltevan.gacha.dagger.base.BaseComponent;
import cn.peltevan.gacha.dagger.modules.ActivityModule;
import cn.peltevan.gacha.dagger.modules.ApplicationModule;
import cn.peltevan.gacha.dagger.modules.FragmentModule;

import com.peltevan.basedata.module.ApiModule;
import com.peltevan.basedomain.dagger.scope.ApplicationScope;

import dagger.Component;

/**
 * APP 内的申明注入给Module
 */

@ApplicationScope
@Component(
        modules = {
                ApplicationModule.class,
                ApiModule.class

        }
)
public interface ApplicationComponent extends BaseComponent {

    void inject(GuluguluApp guluguluApp);

    // Each call builds a new activity subcomponent from the given module, sharing this component's
    // application-scoped bindings.
    ActivityComponent provideActivityComponent(ActivityModule activityModule);

    FragmentComponent provideFragmentComponent(FragmentModule fragmentModule);

}
