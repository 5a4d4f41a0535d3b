/*
 * Extends GetGScoreView, so implementers also handle score results, and adds GFChangeResult
 * success and failure.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.GFChangeResult;

public interface GFChangeView extends GetGScoreView {
    void onGFChangeSuccess(GFChangeResult result);
    void onGFChangeFail(Throwable e);
}
