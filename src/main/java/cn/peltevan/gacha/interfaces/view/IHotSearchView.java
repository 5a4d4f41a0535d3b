/*
 * Callbacks for a search view, each delivering one list: hot search strings, SearchHis history
 * entries or matching strings; it declares no failure callback.
 */
package cn.peltevan.gacha.interfaces.view;

import cn.peltevan.common.model.SearchHis;
import cn.peltevan.gacha.gquan.base.BaseView;

import java.util.List;

public interface IHotSearchView extends BaseView{
    void onGetHotSearchSuccess(List<String> hotSearchList);
    void onGetHistorySearchSuccess(List<SearchHis> searchHisList);
    void onGetMatchSearchSuccess(List<String> matchSearchList);
}
