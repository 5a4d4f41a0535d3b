/*
 * Names one payment platform by an id and a name, both read by Gson from the keys in their
 * annotations; callers reach them through getters and setters.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CreditsProductPaymentPlatform implements Serializable {

    @SerializedName("platformId")
    private String platformId;

    @SerializedName("name")
    private String name;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
