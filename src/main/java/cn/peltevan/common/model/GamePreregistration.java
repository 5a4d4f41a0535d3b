/*
 * Holds a game's preregistration state: a preregistered flag as a YesNo value and the start and
 * end of the window, each read by Gson from the key in its annotation.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class GamePreregistration implements Serializable {

    @SerializedName("preregistered")
    private YesNo preregistered;

    /**
     * startAt and endAt are independent; nothing here checks their order or compares them with the
     * current time.
     */
    @SerializedName("startAt")
    private Date startAt;

    @SerializedName("endAt")
    private Date endAt;

    public YesNo getPreregistered() {
        return preregistered;
    }

    public void setPreregistered(YesNo preregistered) {
        this.preregistered = preregistered;
    }

    public Date getStartAt() {
        return startAt;
    }

    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    public Date getEndAt() {
        return endAt;
    }

    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }
}
