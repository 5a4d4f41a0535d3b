/*
 * Declares an empty class with no fields or methods.
 */
package cn.peltevan.gacha.module.widget;

public class RankUserHead {
}
