package cn.peltevan.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The books to take off the user's bookshelf, by id.
 */
public class ComicDeleteCollect implements Serializable {
    public List<String> bookIds;

    public ComicDeleteCollect(List<String> bookIds) {
        this.bookIds = bookIds;
    }
}
