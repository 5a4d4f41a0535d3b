/*
 * Holds an interest's id and name, reachable both as public fields and through getters and
 * setters, and passed on by Parcel or by Java serialization.
 */
package cn.peltevan.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Interest implements Serializable, Parcelable {

    @SerializedName("id")
    public Long id;

    @SerializedName("name")
    public String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Interest() {
    }

    protected Interest(Parcel in) {
        // Reads id and then name, the same order in which writeToParcel writes them; a field
        // written as null reads back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    /**
     * Android finds this static field by the exact name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel source) {
            return new Interest(source);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };
}
