/*
 * Describes one game platform by id and name, with a select flag, all read by Gson from the keys
 * in their annotations.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.config.GameMap;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GamePlatform implements Serializable {

    @SerializedName("select")
    private boolean select;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * The boolean select is read through getSelect, not isSelect.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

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

    /**
     * This static lookup hands the id straight to GameMap.getPlatformName and returns its result;
     * it reads no instance field, so it needs no GamePlatform object.
     */
    public static String getPlatformName(String id) {
        return GameMap.getPlatformName(id);
    }
}
