/*
 * A title and a date as Gson reads them, both kept as plain text; the fields are public and also
 * reachable through the getters and setters.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UpDateTextBean implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("date")
    public String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
