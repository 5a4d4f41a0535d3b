/*
 * Describes one system notice: an SType kind, a creation time, and objectData left as an untyped
 * Object. Gson fills an Object field with maps, lists, strings, doubles or booleans rather than
 * any model class, so readers must cast by shape.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Date;

public class SysNotify implements Serializable {

    @SerializedName("type")
    private SysNotify.SType type;

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("objectData")
    private Object objectData;

    public SysNotify.SType getType() {
        return type;
    }

    public void setType(SysNotify.SType type) {
        this.type = type;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Object getObjectData() {
        return objectData;
    }

    public void setObjectData(Object objectData) {
        this.objectData = objectData;
    }

    /**
     * destroyTopic is the only constant, so any other type value from JSON leaves type null.
     */
    public static enum SType {
        destroyTopic
    }
}
