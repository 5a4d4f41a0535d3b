/*
 * Serializable wrapper around a list of ComicBook entries; the list is null until assigned.
 */
package cn.peltevan.common.model;

import java.io.Serializable;
import java.util.List;

public class ComicBookListBean implements Serializable {
    public List<ComicBook> comicBooks;
}
