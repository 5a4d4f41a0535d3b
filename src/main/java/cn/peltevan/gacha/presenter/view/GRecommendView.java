/*
 * List view contract with separate success callbacks for recommended forums (T) and forum tags
 * (K).
 */
package cn.peltevan.gacha.presenter.view;

public interface GRecommendView<T, K> extends BaseListView {

  void forumsRecommendSuccess(T t);

  void forumsTagsSuccess(K k);
}
