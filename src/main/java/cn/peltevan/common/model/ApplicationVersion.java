/*
 * Gson-mapped description of an app release: build number, notes, version string and a YesNo
 * forced flag. Only getters are defined, so the values come from deserialization.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplicationVersion implements Serializable {
    @SerializedName("build")
    private long build;
    @SerializedName("notes")
    private String notes;
    @SerializedName("version")
    private String version;
    /**
     * No default is set, so this is null when the JSON lacks "forced".
     */
    @SerializedName("forced")
    private YesNo forced;

    public String getVersion() {
        return version;
    }

    public long getBuild() {
        return build;
    }

    public String getNotes() {
        return notes;
    }

    public YesNo getForced() {
        return forced;
    }
}
