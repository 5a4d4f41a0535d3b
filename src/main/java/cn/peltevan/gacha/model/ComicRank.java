/*
 * Holds a comic ranking as Gson reads it: a list under "comicBooks" and a single entry under
 * "comicBook"; either stays null when its key is absent from the JSON.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ComicRank implements Serializable {

    @SerializedName("comicBooks")
    private List<ComicBook> comicBooks;

    @SerializedName("comicBook")
    private ComicBook comicBook;

    public List<ComicBook> getComicBooks() {
        return comicBooks;
    }

    public void setComicBooks(List<ComicBook> comicBooks) {
        this.comicBooks = comicBooks;
    }

    public ComicBook getComicBook() {
        return comicBook;
    }

    public void setComicBook(ComicBook comicBook) {
        this.comicBook = comicBook;
    }
}
