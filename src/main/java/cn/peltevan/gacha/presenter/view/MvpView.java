/*
 * Root view contract whose only callback delivers an error message string.
 */
package cn.peltevan.gacha.presenter.view;

public interface MvpView {
  void onError(String msg);
}
