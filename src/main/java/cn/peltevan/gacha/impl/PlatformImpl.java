package cn.peltevan.gacha.impl;

public class PlatformImpl {
}
