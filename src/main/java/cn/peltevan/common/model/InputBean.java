/*
 * Holds one input item with its content, id, an int type and a handAdd flag, each bound to a JSON
 * key for Gson.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InputBean implements Serializable {

    @SerializedName("content")
    private String content;

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private int type;

    @SerializedName("handAdd")
    private boolean handAdd;

    /**
     * Leaves type at 0 and handAdd false; Gson can use this constructor when parsing.
     */
    public InputBean() {
    }

    /**
     * Sets only type; content and id stay null until their setters run.
     */
    public InputBean(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHandAdd() {
        return handAdd;
    }

    public void setHandAdd(boolean handAdd) {
        this.handAdd = handAdd;
    }
}
