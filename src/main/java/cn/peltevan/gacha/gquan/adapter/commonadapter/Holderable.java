package cn.peltevan.gacha.gquan.adapter.commonadapter;

/**
 * 标记类
 */
public interface Holderable {
}
