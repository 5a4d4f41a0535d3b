/*
 * Serializable and Parcelable pair of a keyword string and an order number. writeToParcel writes
 * the word and then the number, and the Parcel constructor used by CREATOR reads them back in that
 * order.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SearchHotKeywords implements Serializable, Parcelable {

    /**
     * Fixed version id; changing it makes Java serialization reject instances serialized with the
     * old value.
     */
    private static final long serialVersionUID = -5322806146882266363L;

    private String word;
    /**
     * Plain int with no checks; nothing in this class sorts or compares by it.
     */
    private int orderNo;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
        dest.writeInt(this.orderNo);
    }

    public SearchHotKeywords() {
    }

    protected SearchHotKeywords(Parcel in) {
        this.word = in.readString();
        this.orderNo = in.readInt();
    }

    public static final Parcelable.Creator<SearchHotKeywords> CREATOR = new Parcelable.Creator<SearchHotKeywords>() {
        @Override
        public SearchHotKeywords createFromParcel(Parcel source) {
            return new SearchHotKeywords(source);
        }

        @Override
        public SearchHotKeywords[] newArray(int size) {
            return new SearchHotKeywords[size];
        }
    };
}
