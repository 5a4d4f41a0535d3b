/*
 * Loads configuration data from ConfigRepository and saves each result in the repository's cache
 * as a side effect, while still passing the value on to the subscriber. The app live config is
 * stored under Constant.KEY_APP_CONFIG, and the followed-user id list is wrapped in an
 * AttentionUserList and stored under the key attentionIds. Because doOnNext is used, the cache is
 * written only when the Observable is subscribed and emits, once for each emitted item, before the
 * value reaches downstream operators.
 */
package com.peltevan.basedomain.usecase;

import android.util.Log;

import com.peltevan.basedomain.constant.Constant;
import com.peltevan.basedomain.entity.AppLiveConfig;
import com.peltevan.basedomain.entity.AttentionUserList;
import com.peltevan.basedomain.repository.ConfigRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class ConfigUseCase extends BaseUseCase<ConfigRepository> {

    @Inject
    public ConfigUseCase(ConfigRepository dataRepository) {
        super(dataRepository);
    }

    public Observable<AppLiveConfig> getAppLiveConfig(){
        return dataRepository.getGlobalConfig()
                .doOnNext(new Action1<AppLiveConfig>() {
                    @Override
                    public void call(AppLiveConfig appLiveConfig) {
                        // Logs the thread name because the cache write happens on whatever thread
                        // the source emits on, which this class does not choose.
                        Log.v("MPPT","--put config cache thread is "+Thread.currentThread().getName()+"--getAppLiveConfig is "+appLiveConfig);
                        dataRepository.getCache().put(Constant.KEY_APP_CONFIG,appLiveConfig);
                    }
                });
    }

    /**
     * The emitted list reaches the subscriber unchanged; only the cached copy is wrapped.
     */
    public Observable<List<Integer>> getAllAttentionUserIds(int userId){
        return dataRepository.getAllFollowingUid(userId)
                .doOnNext(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> attentionUserIds) {
                        Log.v("MT","----getAllAttentionUserIds is "+attentionUserIds);
                        // The raw list is wrapped in an AttentionUserList before caching, so code
                        // reading the key attentionIds gets that wrapper type rather than a List.
                        AttentionUserList attentionUserList = new AttentionUserList();
                        attentionUserList.setAttentionUserIdList(attentionUserIds);
                        dataRepository.getCache().put("attentionIds",attentionUserList);
                    }
                });
    }

}
