/*
 * Adds an EndLiveBean overload; an EndLiveBean argument selects it over the generic one.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.EndLiveBean;

public interface TestView extends TestMvp {

    void onTaskSuccess(EndLiveBean endLiveBean);
}
