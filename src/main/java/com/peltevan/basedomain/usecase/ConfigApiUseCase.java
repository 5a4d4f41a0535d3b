/*
 * Gift-configuration use case that combines two sources: a string cache reached through the
 * repository's getCache(), and network calls that return gift data as raw strings. Reads and
 * writes of the cached gift config both use the same literal key, so the two methods only see each
 * other's data while that key stays identical in both.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.repository.ConfigApiDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class ConfigApiUseCase extends BaseUseCase<ConfigApiDataRepository> {

    @Inject
    public ConfigApiUseCase(ConfigApiDataRepository dataRepository) {
        super(dataRepository);
    }

    public String getAllGiftConfigForCache(){
        // Goes through getCache() on every call instead of keeping a reference; the key must match
        // the one used in saveAllGiftConfigForCache.
        return dataRepository.getCache().getAsString("key_gift_config");
    }

    public void saveAllGiftConfigForCache(String allgifts){
        dataRepository.getCache().put("key_gift_config",allgifts);
    }

    /**
     * The channel and type arguments are untyped Objects and are passed on without any conversion.
     */
    public Observable<String> getGifts(Object channl,Object type){
        return dataRepository.getRoomGifts(channl,type);
    }

    public Observable<String> getAllGifts(){
        return dataRepository.getAllGifts();
    }

}
