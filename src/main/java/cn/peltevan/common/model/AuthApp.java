/*
 * Describes an app by its name and its icon image, both read by Gson from the JSON keys in their
 * annotations and reached through getters and setters.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AuthApp implements Serializable {

    @SerializedName("iconImage")
    private Media iconImage;

    @SerializedName("name")
    private String name;

    public Media getIconImage() {
        return iconImage;
    }

    public void setIconImage(Media iconImage) {
        this.iconImage = iconImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
