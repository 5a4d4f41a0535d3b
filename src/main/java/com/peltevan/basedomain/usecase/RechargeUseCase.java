/*
 * Exposes recharge and currency operations to callers as RxJava Observables by forwarding each
 * call, unchanged, to the RechargeRepository held by BaseUseCase. No method transforms arguments
 * or results, so scheduling and error handling are whatever the repository's Observables carry.
 */
package com.peltevan.basedomain.usecase;

import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.GFChangeResult;
import com.peltevan.basedomain.entity.GScoreResult;
import com.peltevan.basedomain.entity.GetBeanResult;
import com.peltevan.basedomain.entity.PayOrder;
import com.peltevan.basedomain.repository.RechargeRepository;
import com.peltevan.basedomain.usecase.base.BaseUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RechargeUseCase extends BaseUseCase<RechargeRepository> {

    @Inject
    public RechargeUseCase(RechargeRepository dataRepository) {
        super(dataRepository);
    }

    public Observable<List<GDProduct>> getProductGD() {
        return dataRepository.getProductGD();
    }

    /**
     * Arguments are passed through in the same order, so swapping any of the five String
     * parameters at a call site would not be caught by the compiler.
     */
    public Observable<PayOrder> generateOrder(String productId, int cid, String rid, String ik, String bk, String lk) {
        return dataRepository.generateOrder(productId, cid, rid, ik, bk, lk);
    }

    public Observable<String> rechargeClientNotfiy(int orderId, String content) {
        return dataRepository.rechargeClientNotfiy(orderId, content);
    }

    public Observable<GFChangeResult> gfChange(int gscore) {
        return dataRepository.gfChange(gscore);
    }

    /**
     * The public name differs from the repository method: getBeans forwards to getGD.
     */
    public Observable<GetBeanResult> getBeans() {
        return dataRepository.getGD();
    }

    public Observable<GScoreResult> getGScore() {
        return dataRepository.getGScore();
    }
}
