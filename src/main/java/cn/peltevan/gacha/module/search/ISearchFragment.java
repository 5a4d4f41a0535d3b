/*
 * Contract for a screen that runs a search for a given keyword.
 */
package cn.peltevan.gacha.module.search;

public interface ISearchFragment {
    void search(String keyword);
}
