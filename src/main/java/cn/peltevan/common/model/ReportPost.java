/*
 * Builds a report request body: setters fill the object id, its ObjectType and a Flag, and there
 * are no getters, so the object is only written and then serialized. Gson writes enum constants by
 * name, so renaming a constant changes the value sent.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class ReportPost {
    public void setFlag(Flag flag) {
        this.flag = flag;
    }

    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public enum ObjectType {
        topic,
        comment,
        gameComment,
        gameReview,
        gameReviewComment
    }

    public enum Flag {
        ad,
        avatar,
        pornographic,
        reactionary,
    }

    @SerializedName("objectId")
    private String objectId;
    @SerializedName("objectType")
    private ObjectType objectType;

    @SerializedName("flag")
    private Flag flag = null;


}
