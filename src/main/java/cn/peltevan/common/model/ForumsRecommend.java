package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ForumsRecommend implements Serializable {

    @SerializedName("forums")
    private List<Object> forums;

    public List<Object> getForums() {
        return forums;
    }

    public void setForums(List<Object> forums) {
        this.forums = forums;
    }
}
