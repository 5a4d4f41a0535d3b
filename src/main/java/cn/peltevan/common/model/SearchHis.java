/*
 * Defines the greenDAO entity for one saved search term, holding only an auto-incremented id and
 * the text.
 */
package cn.peltevan.common.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search history entry, stored in the SEARCH_HIS table through SearchHisDao.
 */
@Entity
public class SearchHis {

    /**
     * Left null on new entries so that the insert lets SQLite assign the row id.
     * SearchHisDao.updateKeyAfterInsert then writes that id back here.
     */
    @Id(autoincrement = true)
    private Long id;

    private String text;

    /**
     * SearchHisDao.readEntity builds entries through this constructor, passing null for any column
     * that is NULL.
     */
    public SearchHis(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public SearchHis() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "SearchHis{" +
                "id=" + id +
                ", text='" + text + '\'' +
                '}';
    }
}
