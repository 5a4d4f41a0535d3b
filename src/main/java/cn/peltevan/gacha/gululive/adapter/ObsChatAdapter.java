/*
 * Declares an empty public class with no fields or methods.
 */
package cn.peltevan.gacha.gululive.adapter;

public class ObsChatAdapter {
}
