/*
 * Holds an API version string and a list of QuickData entries, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the version and then the list, and the Parcel
 * constructor reads them back in that same order. CREATOR is the entry point the platform uses to
 * rebuild an instance from a Parcel. QuickData entries are Serializable beans, not Parcelable, so
 * the list goes through the generic list calls rather than a typed list.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuickBtn implements Parcelable {

    private String apiVersion;

    /**
     * May be null after the no-arg constructor if setData is never called; after unparcelling it
     * is always a fresh ArrayList.
     */
    private List<QuickData> data;

    /**
     * Serializable so it can travel inside the parcelled list; every field has a plain getter and
     * setter with no checks.
     */
    public static class QuickData implements Serializable {

        private String hrefType;
        private String hrefTarget;
        private int _index;
        private String title;
        private String type;
        private String image;
        public void setImage(String icon) {
            this.image = icon;
        }

        public String getImage() {
            return image;
        }

        public void setHrefType(String hrefType) {
            this.hrefType = hrefType;
        }

        public String getHrefType() {
            return hrefType;
        }

        public void setHrefTarget(String hrefTarget) {
            this.hrefTarget = hrefTarget;
        }

        public String getHrefTarget() {
            return hrefTarget;
        }

        public void set_index(int _index) {
            this._index = _index;
        }

        public int get_index() {
            return _index;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            // The label printed for the image field reads icon, matching the setter's parameter
            // name rather than the field name.
            return "QuickData{" +
                    "hrefType='" + hrefType + '\'' +
                    ", hrefTarget='" + hrefTarget + '\'' +
                    ", _index=" + _index +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", icon='" + image + '\'' +
                    '}';
        }
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setData(List<QuickData> data) {
        this.data = data;
    }

    public List<QuickData> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the string first and the list second, so
        // these two calls must stay in step with it.
        dest.writeString(this.apiVersion);
        dest.writeList(this.data);
    }

    public QuickBtn() {
    }

    protected QuickBtn(Parcel in) {
        this.apiVersion = in.readString();
        this.data = new ArrayList<QuickData>();
        // readList fills the list created on the line above, and passes QuickData's class loader
        // so the entries' class can be loaded when they are read back.
        in.readList(this.data, QuickData.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuickBtn> CREATOR = new Parcelable.Creator<QuickBtn>() {
        @Override
        public QuickBtn createFromParcel(Parcel source) {
            return new QuickBtn(source);
        }

        @Override
        public QuickBtn[] newArray(int size) {
            return new QuickBtn[size];
        }
    };
}
