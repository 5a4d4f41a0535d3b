/*
 * Generic view callbacks delivering a List of T on success or a Throwable on failure.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.gacha.gquan.base.BaseView;

import java.util.List;

public interface ListContainerView<T> extends BaseView {

    void onGetDataListSuccess(List<T> dataList);

    void onGetDataListFail(Throwable throwable);
}
