/*
 * Callback contract through which the presenter delivers timeline dates and the game list to the
 * put-away screen.
 */
package cn.peltevan.gacha.module.game.presenter.view;

import cn.peltevan.common.model.GameTimelinePoint;

import java.util.Date;
import java.util.List;

public interface GamePutawayView {

    void onTimelineData(List<Date> dateListForTimeLine);

    void onGameListData(List<GameTimelinePoint> gameModelList);
}
