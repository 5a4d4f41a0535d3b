/*
 * A single-constant enum factory: create() always returns INSTANCE, while each get() builds a new
 * EntityMapper.
 */
package com.peltevan.basedata.entity.mapper;

import dagger.internal.Factory;

public enum EntityMapper_Factory implements Factory<EntityMapper> {
  INSTANCE;

  @Override public EntityMapper get() {
    return new EntityMapper();
  }

  public static Factory<EntityMapper> create() {
    return INSTANCE;
  }
}
