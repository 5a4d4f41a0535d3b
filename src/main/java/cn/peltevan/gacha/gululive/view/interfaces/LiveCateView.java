/*
 * Receives the category tree as a list of ParentCate, or the Throwable when the request fails.
 */
package cn.peltevan.gacha.gululive.view.interfaces;

import com.peltevan.basedomain.entity.ParentCate;

import java.util.List;

public interface LiveCateView extends MvpView{
    void onGetCatergoryTreeSuccess(List<ParentCate> cateData);
    void onGetCatergoryTreeFail(Throwable throwable);
}
