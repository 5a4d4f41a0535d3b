/*
 * Callbacks a view implements to receive a Latests object on success or a Throwable on failure.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.common.model.Latests;
import cn.peltevan.gacha.gquan.base.BaseView;

public interface DailyView extends BaseView {
    void onGetLastestsFail(Throwable throwable);

    void onGetLastestsSuccuess(Latests latests);

}
