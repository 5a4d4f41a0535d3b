/*
 * Wraps an ArrayList of InputBean behind a getter and setter, so the whole list travels as one
 * Serializable object.
 */
package cn.peltevan.common.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PostInputList implements Serializable {

    public ArrayList<InputBean> getInputBeanList() {
        return inputBeanList;
    }

    public void setInputBeanList(ArrayList<InputBean> inputBeanList) {
        this.inputBeanList = inputBeanList;
    }

    ArrayList<InputBean> inputBeanList;

    /**
     * Delegates to the list's own toString, and prints "null" when no list was set.
     */
    @Override
    public String toString() {
        return "PostInputList{" +
                "inputBeanList=" + inputBeanList +
                '}';
    }
}
