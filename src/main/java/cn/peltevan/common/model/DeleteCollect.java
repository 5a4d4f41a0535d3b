/*
 * Wraps a list of object ids that Gson writes or reads under the key objectIds.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class DeleteCollect implements Serializable {

    @SerializedName("objectIds")
    private List<String> objectIds;

    /**
     * The no-argument constructor leaves objectIds null until setObjectIds is called.
     */
    public DeleteCollect() {
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up here.
     */
    public DeleteCollect(List<String> objectIds) {
        this.objectIds = objectIds;
    }

    public List<String> getObjectIds() {
        return objectIds;
    }

    public void setObjectIds(List<String> objectIds) {
        this.objectIds = objectIds;
    }
}
