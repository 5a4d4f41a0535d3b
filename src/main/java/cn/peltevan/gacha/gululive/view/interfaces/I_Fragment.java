/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface I_Fragment {
}
