/*
 * Wraps the list found under the JSON key interests; the field is public and is also returned by a
 * getter.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInConfig implements Serializable {
    @SerializedName("interests")
    public List<Interest> interests;

    public List<Interest> getInterests() {
        return interests;
    }
}
