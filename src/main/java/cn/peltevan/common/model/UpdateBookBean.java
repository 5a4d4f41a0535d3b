/*
 * Serializable wrapper carrying a single ComicBook, null until assigned.
 */
package cn.peltevan.common.model;

import java.io.Serializable;

public class UpdateBookBean implements Serializable{
    public ComicBook comicBook;
}
