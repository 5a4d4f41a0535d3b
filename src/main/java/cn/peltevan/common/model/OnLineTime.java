/*
 * Pairs a value under the key second, kept as a nullable Long, with a list of Rule objects under
 * the key rule, both read by Gson.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class OnLineTime implements Serializable {

    @SerializedName("second")
    private Long second;

    @SerializedName("rule")
    private List<Rule> rule;

    public Long getSecond() {
        return second;
    }

    public void setSecond(Long second) {
        this.second = second;
    }

    public List<Rule> getRule() {
        return rule;
    }

    public void setRule(List<Rule> rule) {
        this.rule = rule;
    }
}
