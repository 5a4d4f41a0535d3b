/*
 * Wraps the Meta object that JSON carries under the "paginator" key, with a plain getter and
 * setter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Paginator implements Serializable {

    public Meta getPaginator() {
        return paginator;
    }

    public void setPaginator(Meta paginator) {
        this.paginator = paginator;
    }

    @SerializedName("paginator")
    private Meta paginator ;


}
