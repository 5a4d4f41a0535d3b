/*
 * View contract for a follow result of type T and a string result from sorting follows.
 */
package cn.peltevan.gacha.presenter.view;

public interface GFollowView<T> extends BaseCacheView {
  void followSuccess(T t);
  void sortFollowSuccess(String result);
}
