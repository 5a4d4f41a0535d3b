package com.peltevan.basedomain.repository;

import com.peltevan.basedomain.entity.GDProduct;
import com.peltevan.basedomain.entity.GFChangeResult;
import com.peltevan.basedomain.entity.GScoreResult;
import com.peltevan.basedomain.entity.GetBeanResult;
import com.peltevan.basedomain.entity.PayOrder;

import java.util.List;

import rx.Observable;

/**
 * interface
 */


public interface RechargeRepository extends DataRepository {

    /**
     * 获取产品列表
     * @return
     */
    Observable<List<GDProduct>> getProductGD();

    /**
     * 获得冒险币
     * @return
     */
    Observable<GetBeanResult> getGD();

    /**
     * 获取冒险币积分
     * @return
     */
    Observable<GScoreResult> getGScore();

    /**
     * 冒险币兑换积分
     * @param gScoreNum
     * @return
     */
    Observable<GFChangeResult> gfChange(int gScoreNum);


    /**
     * 生成支付订单
     * @return
     */
    Observable<PayOrder> generateOrder(String channel, int total, String subject, String body, String alipayAuth, String orderInfo);

    /**
     * 支付成功队客户端通知
     * @param snId
     * @param receipt
     * @return
     */
    Observable<String> rechargeClientNotfiy(int snId, String receipt);

}
