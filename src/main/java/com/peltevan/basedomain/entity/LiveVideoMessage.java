/*
 * Holds one live-room chat or replay message, with the sender's profile and a few display flags,
 * and moves it between Android components either as a Parcel or through Java serialization. Fields
 * are filled through setters. writeToParcel flattens them in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must change together. Booleans travel as single bytes, and the UI flags hasShow, isSuper
 * and isSelf are parceled with the message data, so a rebuilt copy keeps its display state.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LiveVideoMessage implements Parcelable, Serializable {
    private String uid;
    private int grade;
    private String username;
    private String avatar;

    private String msgId;
    private String content;
    private String aliaName;
    private int roomId;
    private long position;
    private int playId; //1 直播室，3回放
    private boolean isBlock;
    private boolean isSendSelf;
    /**
     * Defaults to "chat" only for objects made with the no-argument constructor; the Parcel
     * constructor overwrites it with whatever string was written.
     */
    private String type = "chat";

    /**
     * Plain int carried through the Parcel unchanged; this class never interprets it.
     */
    private int bgDrawable;

    //ui 处理
    private boolean hasShow = false;
    /**
     * Display flags like hasShow; they are written after type and before bgDrawable in the Parcel.
     */
    private boolean isSuper = false;
    private boolean isSelf=false;

    /**
     * Written last by writeToParcel and read last by the Parcel constructor.
     */
    private int resultCode;

    /**
     * Sets the hasShow display flag, which is parceled with the message, so the flag survives a
     * round trip.
     */
    public void setHasShow(boolean attach) {
        hasShow = attach;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAliaName() {
        return aliaName;
    }

    public void setAliaName(String aliaName) {
        this.aliaName = aliaName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public boolean isSendSelf() {
        return isSendSelf;
    }

    public void setSendSelf(boolean sendSelf) {
        isSendSelf = sendSelf;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean aSuper) {
        isSuper = aSuper;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Leaves type as "chat" and every boolean false; all other fields keep Java defaults until
     * setters run.
     */
    public LiveVideoMessage() {
    }
    /**
     * Reads values in exactly the sequence writeToParcel wrote them. Reading one value out of step
     * shifts every later one onto the wrong field.
     */
    protected LiveVideoMessage(Parcel in) {
        this.uid = in.readString();
        this.grade = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.msgId = in.readString();
        this.content = in.readString();
        this.aliaName = in.readString();
        this.roomId = in.readInt();
        this.position = in.readLong();
        this.playId = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 written for each boolean.
        this.isBlock = in.readByte() != 0;
        this.isSendSelf = in.readByte() != 0;
        this.type = in.readString();
        this.hasShow = in.readByte() != 0;
        this.isSuper = in.readByte() != 0;
        this.isSelf = in.readByte() != 0;
        this.bgDrawable=in.readInt();
        this.resultCode = in.readInt();
    }

    @Override
    public int describeContents()
    {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the Parcel format. Adding a field means appending a write here and
        // the matching read at the same position in the Parcel constructor.
        dest.writeString(this.uid);
        dest.writeInt(this.grade);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.msgId);
        dest.writeString(this.content);
        dest.writeString(this.aliaName);
        dest.writeInt(this.roomId);
        dest.writeLong(this.position);
        dest.writeInt(this.playId);
        // Each boolean is stored as byte 1 for true and 0 for false.
        dest.writeByte(this.isBlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSendSelf ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeByte(this.hasShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSuper ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bgDrawable);
        dest.writeInt(this.resultCode);
    }

    /**
     * Required by Parcelable; Android uses it to recreate single messages and message arrays from
     * a Parcel.
     */
    public static final Creator<LiveVideoMessage> CREATOR = new Creator<LiveVideoMessage>() {
        @Override
        public LiveVideoMessage createFromParcel(Parcel source)
        {
            // Delegates to the protected constructor, which consumes the values in writeToParcel
            // order.
            return new LiveVideoMessage(source);
        }

        @Override
        public LiveVideoMessage[] newArray(int size)
        {
            return new LiveVideoMessage[size];
        }
    };

    @Override
    public String toString() {
        // Log text; the playId value appears under the label mPlayId.
        return "LiveVideoMessage{" + "uid='" + uid + '\'' + ", grade=" + grade + ", username='" + username + '\'' + ", avatar='" + avatar + '\'' + ", msgId='" + msgId + '\'' + ", content='" + content + '\'' +
                ", aliaName='" + aliaName + '\'' + ", roomId=" + roomId + ", position=" + position + ", mPlayId=" + playId + ", isBlock=" + isBlock + ", isSendSelf=" + isSendSelf + ", type='" + type + '\'' +
                ", hasShow=" + hasShow + ", isSuper=" + isSuper + ", isSelf=" + isSelf + ", bgDrawable=" + bgDrawable + '}';
    }


}
