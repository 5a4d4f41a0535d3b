/*
 * Extends LivePlayView without adding any methods.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface RoomPlayView extends LivePlayView {
}
