/*
 * Groups the live-room operations on LiveRepository: creating a room, starting a broadcast,
 * reading type and category lists, and uploading a cover image. Each method passes its arguments
 * straight to the inherited dataRepository. It returns the repository's Observable unchanged, so
 * subscribing, threading and error handling are up to the caller.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.CreateRoomResult;
import com.peltevan.basedomain.entity.LiveCate;
import com.peltevan.basedomain.entity.LiveType;
import com.peltevan.basedomain.entity.LivingRoomInfo;
import com.peltevan.basedomain.entity.ParentCate;
import com.peltevan.basedomain.entity.SendCoverResult;
import com.peltevan.basedomain.repository.LiveRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class LiveUseCase extends BaseUseCase<LiveRepository> {


    @Inject
    public LiveUseCase(LiveRepository liveRepository) {
        super(liveRepository);
    }

    public Observable<CreateRoomResult> createRoom(int source) {
        return dataRepository.createRoom(source);
    }

    /**
     * mode is typed as Object and forwarded untouched, so this layer neither checks nor converts
     * it; the argument order title, mode, liveType, categoryId is kept as given.
     */
    public Observable<LivingRoomInfo> startLive(String title, Object mode, int liveType, int categoryId) {
        return dataRepository.startLive(title, mode,liveType,categoryId);
    }

    public Observable<List<LiveType>> getLiveTypeList(int pagetype) {
        return dataRepository.getLiveTypeList(pagetype);
    }

    /**
     * categoryId selects the parent whose child categories are returned, while getCategoryTree
     * fetches the whole hierarchy with no argument.
     */
    public Observable<List<LiveCate>> getCategoryByParentId(int categoryId) {
        return dataRepository.getCategoryByParentId(categoryId);
    }

    public Observable<List<ParentCate>> getCategoryTree() {
        return dataRepository.getCategoryTree();
    }

    /**
     * The caller builds the okhttp3 RequestBody; this method only hands it on.
     */
    public Observable<SendCoverResult> uploadCover(RequestBody body) {
        return dataRepository.uploadCover(body);
    }

}
