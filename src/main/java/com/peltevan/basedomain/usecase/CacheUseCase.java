package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.DataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

/**
 * The use case of the repositories' shared cache.
 */
public class CacheUseCase extends BaseUseCase<DataRepository> {

    @Inject
    public CacheUseCase(DataRepository dataRepository) {
        super(dataRepository);
    }
}
