/*
 * Builds VideoPlayBackHelper for Dagger. get constructs it with a PresenterProvide taken from its
 * provider, then runs the members injector on it, so each get call returns a new instance with
 * both constructor and field injection done.
 */
package cn.peltevan.gacha.gululive.components;

import cn.peltevan.gacha.dagger.provide.PresenterProvide;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayBackHelper_Factory implements Factory<VideoPlayBackHelper> {
  private final MembersInjector<VideoPlayBackHelper> membersInjector;
  private final Provider<PresenterProvide> presenterProvideProvider;

  public VideoPlayBackHelper_Factory(
      MembersInjector<VideoPlayBackHelper> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null is stored and fails
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvideProvider != null;
    this.presenterProvideProvider = presenterProvideProvider;
  }

  @Override
  public VideoPlayBackHelper get() {
    VideoPlayBackHelper instance = new VideoPlayBackHelper(presenterProvideProvider.get());
    // Field injection runs after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoPlayBackHelper> create(
      MembersInjector<VideoPlayBackHelper> membersInjector,
      Provider<PresenterProvide> presenterProvideProvider) {
    return new VideoPlayBackHelper_Factory(membersInjector, presenterProvideProvider);
  }
}
