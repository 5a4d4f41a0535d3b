/*
 * An empty class whose @Inject constructor lets Dagger create it without any provider method.
 */
package com.peltevan.basedata.entity.mapper;

import javax.inject.Inject;

public class EntityMapper {
    @Inject
    public EntityMapper() {
    }
}
