/*
 * Wraps three subscription calls on FeedDataRepository (subscribe, unsubscribe and status check),
 * each keyed by the same room string and each returning a FeedBean Observable straight from the
 * repository.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.FeedBean;
import com.peltevan.basedomain.repository.FeedDataRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import javax.inject.Inject;

import rx.Observable;

public class FeedDataCase extends BaseUseCase<FeedDataRepository> {

  @Inject
  public FeedDataCase(FeedDataRepository dataRepository) {
    super(dataRepository);
  }

  /**
   * The room string is passed through without trimming or null checks, so its format is whatever
   * the repository expects.
   */
  public Observable<FeedBean> getSubscribe(String room) {
    return dataRepository.getSubscribe(room);
  }

  public Observable<FeedBean> getUnSubscribe(String room) {
    return dataRepository.getUnSubscribe(room);
  }

  public Observable<FeedBean> checkSubscribe(String room) {
    return dataRepository.checkSubscribe(room);
  }
}
