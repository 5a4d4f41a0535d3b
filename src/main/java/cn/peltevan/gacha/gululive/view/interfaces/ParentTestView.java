/*
 * Adds a third onTaskSuccess overload, taking LivingRoomInfo, to those in TestView.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.LivingRoomInfo;

public interface ParentTestView extends TestView {
    void onTaskSuccess(LivingRoomInfo livingRoomInfo);
}
