/*
 * Wraps one page of subscription results, a count and a list of Subsctiption entries, so it can
 * pass between Android components as a Parcelable. writeToParcel writes Count and then Data, and
 * CREATOR reads them back in that same order. If one side is reordered without the other, the
 * fields get mixed up.
 */
package com.peltevan.basedata.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Subscriptionresult implements  Parcelable {
    public List<Subsctiption> Data;
    public int Count;

    public static final Creator<Subscriptionresult> CREATOR = new Creator<Subscriptionresult>() {
        @Override
        public Subscriptionresult createFromParcel(Parcel in) {
            Subscriptionresult subscriptionresult=new Subscriptionresult();
            subscriptionresult.Count=in.readInt();
            // Data is always given a fresh ArrayList before readList fills it, so an object read
            // from a parcel never has a null list.
            subscriptionresult.Data=new ArrayList<>();
            in.readList(subscriptionresult.Data,this.getClass().getClassLoader());
            return subscriptionresult;
        }

        @Override
        public Subscriptionresult[] newArray(int size) {
            return new Subscriptionresult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Count);
        dest.writeList(Data);


    }

    public List<Subsctiption> getData() {
        return Data;
    }

    public void setData(List<Subsctiption> data) {
        Data = data;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    @Override
    public String toString() {
        return "Subscriptionresult{" +
                "Count=" + Count +
                ", Data=" + Data +
                '}';
    }

}
