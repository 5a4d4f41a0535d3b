package com.peltevan.basedomain.entity;

/**
 * 商品信息
 */
public  class PriceInfo {
    /**商品的名字 (获取订单时获取, 数据来源是people_product中的name字段)*/
    public String priceName;
    /**商品的价格 (获取订单时获取)*/
    public double price;
}
