/*
 * Callbacks that report either the failure or the loaded TopicThumbup list for a thumb-up list
 * request.
 */
package cn.peltevan.gacha.gquan.module.detail.views;

import cn.peltevan.common.model.TopicThumbup;
import cn.peltevan.gacha.gquan.base.BaseView;

import java.util.ArrayList;

public interface AdmireView extends BaseView {
    void onGetAdmireListFail(Throwable e);

    void onGetAdmireListSuccess(ArrayList<TopicThumbup> data);
}
