/*
 * One tab as Gson reads it: a weekday number and whether the tab is selected; both are primitives,
 * so absent keys read as 0 and false.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SpecialColumnTabModel implements Serializable {

    @SerializedName("weekday")
    private int weekday;

    @SerializedName("select")
    private boolean select;

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
