/*
 * Groups a name and an int experience value with a list of Options objects.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class Gifts implements Serializable {

    private String name;

    private List<Options> optionses;

    private int experience;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object; null until
     * set.
     */
    public List<Options> getOptionses() {
        return optionses;
    }

    public void setOptionses(List<Options> optionses) {
        this.optionses = optionses;
    }

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }
}
