/*
 * Groups user-relationship and profile calls: following and fan lists, follow and unfollow, and
 * the three home-info lookups. Each is forwarded with the same arguments to the UserDataRepository
 * held by BaseUseCase. Results come back as the repository's Observables, with no mapping or
 * caching here.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.AttentionResult;
import com.peltevan.basedomain.entity.FanList;
import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.Me;
import com.peltevan.basedomain.repository.UserDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class UserDataUseCase extends BaseUseCase<UserDataRepository> {

    @Inject
    public UserDataUseCase(UserDataRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * Paging values are forwarded without checks, so their range, and whether pageIndex starts at
     * zero or one, is set by the repository.
     */
    public Observable<FanList> getFollowingList(int userId, int pageIndex,int pageSize) {
        return dataRepository.getFollowingList(userId, pageIndex,pageSize);
    }

    public Observable<FanList> getFansList(int userId, int pageIndex,int pageSize) {
        return dataRepository.getFansList(userId, pageIndex,pageSize);
    }

    public Observable<AttentionResult> follow(int userId) {
        return dataRepository.follow(userId);
    }

    public Observable<AttentionResult> unFollow(int userId) {
        return dataRepository.unFollow(userId);
    }

    /**
     * The with argument is passed through unchanged; its meaning is defined by the repository.
     */
    public Observable<Me> getMyHomeInfo(int userId,int with) {
        return dataRepository.getMyHomeInfo(userId,with);
    }

    public Observable<He> getHisHomeInfo(int userId,int with) {
        return dataRepository.getHisHomeInfo(userId,with);
    }

    public Observable<LiveUserInfo> getLiveUserInfo(int userId, int with) {
        return dataRepository.getLiveUserInfo(userId,with);
    }
}
