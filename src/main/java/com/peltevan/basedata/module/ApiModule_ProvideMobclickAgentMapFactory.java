/*
 * Dagger factory for the Map<String, String> that ApiModule.provideMobclickAgentMap builds. It
 * needs no other dependency, so get() just calls the module and checks the result for null. Each
 * call returns whatever the module returns, fresh or not.
 */
package com.peltevan.basedata.module;

import dagger.internal.Factory;

import java.util.Map;

public final class ApiModule_ProvideMobclickAgentMapFactory implements Factory<Map<String, String>> {
  private final ApiModule module;

  public ApiModule_ProvideMobclickAgentMapFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    Map<String, String> provided = module.provideMobclickAgentMap();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Map<String, String>> create(ApiModule module) {
    return new ApiModule_ProvideMobclickAgentMapFactory(module);
  }
}
