/*
 * Shares a single enum factory through create(), while get() returns a new GiftsManager on every
 * call.
 */
package cn.peltevan.gacha.gululive.presenters;

import dagger.internal.Factory;

public enum GiftsManager_Factory implements Factory<GiftsManager> {
  INSTANCE;

  @Override
  public GiftsManager get() {
    return new GiftsManager();
  }

  public static Factory<GiftsManager> create() {
    return INSTANCE;
  }
}
