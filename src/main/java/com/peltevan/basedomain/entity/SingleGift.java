/*
 * Serializable description of one gift: its name, title, tag, two icon strings, a cost value and
 * cost type, a selection flag and a list of numeric options. Every field is set and read through
 * plain accessors. Nothing is derived, and nothing ties one field to another.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class SingleGift implements Serializable {

    private String name;

    private int costValue;

    private String tag;

    /**
     * A mutable flag, unlike the other fields, which only describe the gift; its getter uses the
     * isX form, so bean-based tools see a property named select.
     */
    private boolean select;

    private String consumeAppIcon;

    private String title;

    /**
     * Null until setOptions is called. The setter stores the given list itself, not a copy, so
     * later changes to the caller's list show here.
     */
    private List<OptionsBean> options;

    private String bannerAppIcon;

    private int costType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCostValue() {
        return costValue;
    }

    public void setCostValue(int costValue) {
        this.costValue = costValue;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getConsumeAppIcon() {
        return consumeAppIcon;
    }

    public void setConsumeAppIcon(String consumeAppIcon) {
        this.consumeAppIcon = consumeAppIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public String getBannerAppIcon() {
        return bannerAppIcon;
    }

    public void setBannerAppIcon(String bannerAppIcon) {
        this.bannerAppIcon = bannerAppIcon;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    /**
     * Static nested class with one int, num; it implements Serializable so that a SingleGift
     * holding options can be serialized.
     */
    public static class OptionsBean implements Serializable {

        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
