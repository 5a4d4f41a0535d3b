/*
 * Offers the three profile lookups also found in UserDataUseCase, forwarding each to the
 * UserDataRepository unchanged. Its constructor has no @Inject, so it is created with an explicit
 * new rather than by constructor injection.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.He;
import com.peltevan.basedomain.entity.LiveUserInfo;
import com.peltevan.basedomain.entity.Me;
import com.peltevan.basedomain.repository.UserDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import rx.Observable;

public class UserInfoUseCase extends BaseUseCase<UserDataRepository> {


    public UserInfoUseCase(UserDataRepository dataRepository) {
        super(dataRepository);
    }


    /**
     * Both ints go to the repository in the order given.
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
