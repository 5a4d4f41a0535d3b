/*
 * Holds app-wide constants: the version string, gift and device identifiers, and one mutable
 * static switch, IS_USER_DNSPOD, which starts as false.
 */
package com.peltevan.basedata.constant;

/**
 * 项目全局常量
 *
 */
public class Constant {





    //版本号
    public static final String VERSION = "3.6.0";
    public static final String flower = "flower";//鲜花礼物的id
    public static final int DEVICE_ANDROID = 4;//android设备号
    public static final String VIA = "android";
    //是否使用默认DNSpod服务
    public static  boolean IS_USER_DNSPOD = false;


}
