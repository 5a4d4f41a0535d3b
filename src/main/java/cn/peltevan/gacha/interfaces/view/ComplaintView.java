/*
 * Callbacks through which a view receives either a GameComment result or the Throwable of a
 * failure.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.common.model.GameComment;
import cn.peltevan.gacha.gquan.base.BaseView;

public interface ComplaintView extends BaseView {
    void onGetComplaintViewFail(Throwable throwable);
    void onGetComplaintViewSuccess(GameComment complaint);
}
