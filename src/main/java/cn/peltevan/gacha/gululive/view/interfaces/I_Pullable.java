/*
 * Exposes a page index; TotalRankFragment hands its RankAdapter to the base class as this type.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

public interface I_Pullable {
    int getPageIndex();
}
