/*
 * Fetches the games released in the current year and month. It gives the view two lists, in this
 * order: first the dates where the month changes, for a timeline, and then the raw list.
 */
package cn.peltevan.gacha.module.game.presenter;

import cn.peltevan.common.model.GameTimelinePoint;
import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.module.game.presenter.view.GamePutawayView;
import cn.peltevan.gacha.network.BaseObserver;
import cn.peltevan.gacha.network.impl.GameApiImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PutawayPresenter {

    private GamePutawayView mView;

    public PutawayPresenter(GamePutawayView view) {
        mView = view;
    }

    public void reqData() {

        int yyyymm = TimeUtil.getCurrentYYYYMM();
        // Only onNext is overridden, so errors and completion are left to BaseObserver.
        GameApiImpl.getPutaways(yyyymm).subscribe(new BaseObserver<List<GameTimelinePoint>>() {
            @Override
            public void onNext(List<GameTimelinePoint> originList) {
                List<Date> dateListForTimeLine = getDateListForTimeLine(originList);
                mView.onTimelineData(dateListForTimeLine);
                mView.onGameListData(originList);
            }
        });
    }

    /**
     * Compares each release date only with the one before it, so the input should be sorted by
     * date. E.g. Jan 3, Jan 9 and Feb 2 give [Jan 3, Feb 2]. The first item is compared with null.
     */
    private List<Date> getDateListForTimeLine(List<GameTimelinePoint> originList) {
        List<Date> dateListForTimeLine = new ArrayList<>();

        for (int i = 0; i < originList.size(); i++) {
            Date thisDate = originList.get(i).getReleaseDate();
            Date lastDate = null;
            if (i != 0) {
                lastDate = originList.get(i - 1).getReleaseDate();
            }
            if (!TimeUtil.equalsYM(thisDate, lastDate)) {
                dateListForTimeLine.add(thisDate);
            }
        }

        return dateListForTimeLine;
    }
}
