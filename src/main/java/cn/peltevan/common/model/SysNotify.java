package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SysNotify implements Serializable {

    @SerializedName("type")
    private SysNotify.SType type;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("objectData")
    private LinkedTreeMap objectData;

    public SysNotify.SType getType() {
        return type;
    }

    public void setType(SysNotify.SType type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public LinkedTreeMap getObjectData() {
        return objectData;
    }

    public void setObjectData(LinkedTreeMap objectData) {
        this.objectData = objectData;
    }

    public static enum SType {
        destroyTopic
    }

    public static class LinkedTreeMap implements Serializable {
    }
}
