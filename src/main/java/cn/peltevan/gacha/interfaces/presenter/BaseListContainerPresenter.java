/*
 * Shared base for list presenters: subclasses fetch a page and pass its items to
 * onGetListDataSuccss, which logs them and forwards any non-null list to the view.
 */
package cn.peltevan.gacha.interfaces.presenter;

import cn.peltevan.common.util.LogUtil;
import cn.peltevan.gacha.gquan.base.BasePresenter;
import cn.peltevan.gacha.interfaces.view.ListContainerView;

import java.util.List;

public class BaseListContainerPresenter extends BasePresenter<ListContainerView> {


    protected void onGetListDataSuccss(List data) {
        LogUtil.d("----data is " + data);
        if (data != null) {
            getView().onGetDataListSuccess(data);
        }
    }


}
