/*
 * Holds a result code, an inventory count, a balance and a nested ProfilesEntity, passable as
 * Serializable or Parcelable. The three numbers are parcelled as primitives. The nested object
 * goes through Java serialization because it is not Parcelable. The Parcel constructor used by
 * CREATOR reads the four values back in the same order.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SendGiftReqInfo implements Serializable, Parcelable {

    private int result;
    private int inventory;
    /**
     * Stored as a double although setBalance takes an int. The int widens, so a value set that way
     * has no fraction: 12 becomes 12.0.
     */
    private double balance;
    private ProfilesEntity profiles;

    public void setResult(int result) {
        this.result = result;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setProfiles(ProfilesEntity profiles) {
        this.profiles = profiles;
    }

    public int getResult() {
        return result;
    }

    public int getInventory() {
        return inventory;
    }

    public double getBalance() {
        return balance;
    }

    public ProfilesEntity getProfiles() {
        return profiles;
    }

    /**
     * Plain nested holder with a grade, a second int and a list of integers. It implements
     * Serializable but not Parcelable.
     */
    public static class ProfilesEntity implements Serializable {

        private int usergrade;
        private int haschangegrade;
        private List<Integer> userexp;

        public void setUsergrade(int usergrade) {
            this.usergrade = usergrade;
        }

        public void setHaschangegrade(int haschangegrade) {
            this.haschangegrade = haschangegrade;
        }

        public void setUserexp(List<Integer> userexp) {
            this.userexp = userexp;
        }

        public int getUsergrade() {
            return usergrade;
        }

        public int getHaschangegrade() {
            return haschangegrade;
        }

        public List<Integer> getUserexp() {
            return userexp;
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.result);
        dest.writeInt(this.inventory);
        dest.writeDouble(this.balance);
        // ProfilesEntity goes through Java serialization inside the Parcel, so the list held in
        // its userexp field must itself be serializable at runtime or this write fails.
        dest.writeSerializable(this.profiles);
    }

    public SendGiftReqInfo() {
    }

    protected SendGiftReqInfo(Parcel in) {
        this.result = in.readInt();
        this.inventory = in.readInt();
        this.balance = in.readDouble();
        // readSerializable returns a Serializable, hence the cast; a null written above reads back
        // as null.
        this.profiles = (ProfilesEntity) in.readSerializable();
    }

    public static final Parcelable.Creator<SendGiftReqInfo> CREATOR = new Parcelable.Creator<SendGiftReqInfo>() {
        @Override
        public SendGiftReqInfo createFromParcel(Parcel source) {
            return new SendGiftReqInfo(source);
        }

        @Override
        public SendGiftReqInfo[] newArray(int size) {
            return new SendGiftReqInfo[size];
        }
    };
}
