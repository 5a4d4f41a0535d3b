/*
 * Generic callback that takes a key of type D to refresh a list.
 */
package cn.peltevan.gacha.interfaces.view;

public interface IRefreshSearchList<D> {
    void refreshList(D searchKey);
}
