/*
 * Holds a list of strings under the JSON key "packages". The list is stored and returned as the
 * same instance and may be null.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class UpdateAppInfo implements Serializable {

    @SerializedName("packages")
    private List<String> packages;

    public List<String> getPackages() {
        return packages;
    }

    public void setPackages(List<String> packages) {
        this.packages = packages;
    }
}
