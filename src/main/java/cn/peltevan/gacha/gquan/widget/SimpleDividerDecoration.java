package cn.peltevan.gacha.gquan.widget;

/**
 * The list divider of module.widget under the name the game pages' related-info list uses.
 */
public class SimpleDividerDecoration extends cn.peltevan.gacha.module.widget.SimpleDividerDecoration {
}
