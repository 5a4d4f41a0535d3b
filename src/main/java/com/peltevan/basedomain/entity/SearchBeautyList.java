/*
 * One page of search results: a total count plus an ArrayList of SearchBeauty entries, passable as
 * Serializable or Parcelable. After totalItems, the list is parcelled as a typed list and rebuilt
 * through SearchBeauty.CREATOR in the same order it was written.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchBeautyList implements Serializable, Parcelable {

    /**
     * Stored separately from items, so it need not equal items.size(); nothing here keeps the two
     * in step.
     */
    private int totalItems;
    private ArrayList<SearchBeauty> items;

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public ArrayList<SearchBeauty> getItems() {
        return items;
    }

    public void setItems(ArrayList<SearchBeauty> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalItems);
        // writeTypedList has each entry write itself with its own writeToParcel;
        // createTypedArrayList in the constructor must use the matching CREATOR to read them back.
        dest.writeTypedList(this.items);
    }

    public SearchBeautyList() {
    }

    protected SearchBeautyList(Parcel in) {
        this.totalItems = in.readInt();
        this.items = in.createTypedArrayList(SearchBeauty.CREATOR);
    }

    public static final Parcelable.Creator<SearchBeautyList> CREATOR = new Parcelable.Creator<SearchBeautyList>() {
        @Override
        public SearchBeautyList createFromParcel(Parcel source) {
            return new SearchBeautyList(source);
        }

        @Override
        public SearchBeautyList[] newArray(int size) {
            return new SearchBeautyList[size];
        }
    };

    @Override
    public String toString() {
        return "SearchBeautyList{" +
                "totalItems=" + totalItems +
                ", items=" + items +
                '}';
    }
}
