/*
 * Abstract use case holding a repository of type T given at construction; getKey returns null
 * unless a subclass overrides it.
 */
package com.peltevan.basedomain.usecase.base;

import com.peltevan.basedomain.repository.DataRepository;

public abstract class BaseUseCase<T extends DataRepository> implements UseCase {
  protected T dataRepository;

  public BaseUseCase(T dataRepository) {
    this.dataRepository = dataRepository;
  }

  @Override public String getKey() {
    return null;
  }
}
