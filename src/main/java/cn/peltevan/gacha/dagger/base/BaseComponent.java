/*
 * Common marker type that the Dagger component interfaces here extend.
 */
package cn.peltevan.gacha.dagger.base;

public interface BaseComponent {}
