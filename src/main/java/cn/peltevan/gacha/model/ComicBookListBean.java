/*
 * Holds a public list of ComicBook objects in the field comicBooks.
 */
package cn.peltevan.gacha.model;

import java.io.Serializable;
import java.util.List;

public class ComicBookListBean implements Serializable{

    public List<ComicBook> comicBooks;
}
