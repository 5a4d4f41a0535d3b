/*
 * View callbacks: success carries a category id string, and failure carries an error string.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.gacha.gquan.base.BaseView;

public interface ISortView extends BaseView {

    void  sortFollowSuccess(String categoryId);

    void onError(String error);
}
