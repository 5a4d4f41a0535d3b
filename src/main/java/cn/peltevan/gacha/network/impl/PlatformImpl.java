package cn.peltevan.gacha.network.impl;

/**
 * The name some screens use for cn.peltevan.gacha.impl.PlatformImpl.
 */
public class PlatformImpl extends cn.peltevan.gacha.impl.PlatformImpl {
}
