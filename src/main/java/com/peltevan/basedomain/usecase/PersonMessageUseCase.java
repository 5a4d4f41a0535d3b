/*
 * Fetches personal messages and remembers the time value from the last reply in the repository's
 * cache under GlobalValue.MSG_REQUEST_TIME. Each request reads that cached value, passes it to
 * getPersonalMsg, and writes the reply's getTime() back. This way consecutive subscriptions chain
 * from one reply to the next.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.constant.GlobalValue;
import com.peltevan.basedomain.entity.PersonalMessage;
import com.peltevan.basedomain.repository.A4PluDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PersonMessageUseCase extends BaseUseCase<A4PluDataRepository> {

    @Inject
    public PersonMessageUseCase(A4PluDataRepository dataRepository) {
        super(dataRepository);
    }

    public Observable<PersonalMessage> getPersonMessage() {
        // Starting from just(null) and doing the work in flatMap makes the cache read happen at
        // subscription time, not when getPersonMessage() is called, so a resubscribed Observable
        // uses the latest stored time.
        return Observable.just(null)
                .flatMap(new Func1<Object, Observable<PersonalMessage>>() {
                    @Override
                    public Observable<PersonalMessage> call(Object o) {
                        // The cached value is cast to Integer, so anything else stored under this
                        // key would throw ClassCastException here.
                        Integer time = (Integer) dataRepository.getCache().getAsObject(GlobalValue.MSG_REQUEST_TIME, 0);
                        return dataRepository.getPersonalMsg(time);
                    }
                })
                .doOnNext(new Action1<PersonalMessage>() {
                    @Override
                    public void call(PersonalMessage data) {
                        // A null item leaves the cached time unchanged, so the next request reuses
                        // the previous value.
                        if (data != null) {
                            dataRepository.getCache().put(GlobalValue.MSG_REQUEST_TIME, data.getTime());
                        }
                    }
                });
    }
}
