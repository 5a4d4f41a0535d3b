/*
 * Supplies the service-address map: each get() calls ApiModule.provideApiMap, which builds a new
 * HashMap every time, and throws NullPointerException if the module returns null.
 */
package com.peltevan.basedata.module;

import dagger.internal.Factory;

import java.util.Map;

public final class ApiModule_ProvideApiMapFactory implements Factory<Map<Class<?>, String>> {
  private final ApiModule module;

  /**
   * The null check is an assert, so it runs only with assertions enabled.
   */
  public ApiModule_ProvideApiMapFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Map<Class<?>, String> get() {  
    Map<Class<?>, String> provided = module.provideApiMap();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Map<Class<?>, String>> create(ApiModule module) {  
    return new ApiModule_ProvideApiMapFactory(module);
  }
}
