/*
 * Wraps a list of followed user ids. The field is package-private and is held by reference, so
 * same-package code can replace it and any holder of the list can change it.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 关注对象:房间列表+主播
 *
 * @see AttentionUserList
 */
public class AttentionUserList implements Serializable {

    List<Integer> attentionUserIdList;

    public List<Integer> getAttentionUserIdList() {
        return attentionUserIdList;
    }

    public void setAttentionUserIdList(List<Integer> attentionUserIdList) {
        this.attentionUserIdList = attentionUserIdList;
    }

    @Override
    public String toString() {
        return "AttentionUserList{" +
                "attentionUserIdList=" + attentionUserIdList +
                '}';
    }
}
