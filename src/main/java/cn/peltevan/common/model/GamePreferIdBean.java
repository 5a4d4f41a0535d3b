/*
 * Pairs a list of category ids with a list of genre ids; the constructor stores both lists as
 * given, without copying them.
 */
package cn.peltevan.common.model;

import java.util.List;

public class GamePreferIdBean {

    public List<String> categoryIds;
    public List<String> genreIds;

    public GamePreferIdBean(List<String> categoryIds, List<String> genreIds) {
        this.categoryIds = categoryIds;
        this.genreIds = genreIds;
    }

}
