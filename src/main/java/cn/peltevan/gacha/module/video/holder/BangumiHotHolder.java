/*
 * Empty holder class: declares no fields, constructor or methods.
 */
package cn.peltevan.gacha.module.video.holder;

public class BangumiHotHolder {
}
