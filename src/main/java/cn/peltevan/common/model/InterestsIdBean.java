/*
 * Wraps a list of ids sent under the "ids" key; the constructor keeps the caller's list rather
 * than a copy.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterestsIdBean {

    @SerializedName("ids")
    public List<String> ids;

    public InterestsIdBean(List<String> ids) {
        this.ids = ids;
    }
}
