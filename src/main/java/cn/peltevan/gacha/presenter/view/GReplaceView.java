package cn.peltevan.gacha.presenter.view;

/**
 * 用于只有调用刷新才能获取数据的视图
 *
 * @param <T> 视图渲染的数据
 */
public interface GReplaceView<T> extends BaseListView {
  /**
   * Receives the whole data set, which replaces what is shown rather than appending to it.
   */
  void refreshSuccess(T list);
}
