/*
 * Pairs an id and a name from JSON; the fields are public and also have getters and setters, so
 * both routes read and write the same values.
 */
package cn.peltevan.common.model.base;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class IdNameModel implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
