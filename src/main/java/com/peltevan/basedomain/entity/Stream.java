/*
 * Holds one live room entry as a mutable bean that can be passed between Android components
 * through Parcelable and also through Java serialization. Values come in through the no-argument
 * constructor and setters, or through the Parcel constructor that CREATOR calls. writeToParcel and
 * that constructor must keep the same field order. Equality and hashing look only at domain, so
 * hash-based collections treat two entries with the same non-null domain as one item whatever
 * their other fields hold.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Stream implements Serializable, Parcelable {
    /**
     * Static constants are not instance state, so writeToParcel, the Parcel constructor and
     * toString all leave them out.
     */
    public final static String TAG_SUIPAI = "suipai";
    public final static String LAST_UPDATE_BEAUTYLIST = "LAST_UPDATE_BEAUTYLIST";

    //直播间id
    private String id;
    //预览图
    private String preview;
    //直播间类型
    private String chanelId;
    //直播间名称
    private String name;
    //状态：离线offline 直播中online
    private String status;
    //主播头像
    private String avatar;
    //观众数
    private String viewers;
    //url
    private String domain;
    private int followers;
    private String gameName;
    private boolean isMatch;
    //游戏 tag
    private String tag;
    //游戏id
    private String gameId;
    //游戏类型
    private String chanelName;
    private int chanelCount;
    private String chanelDes;
    private String template;
    private String sortby;
    private String icon;
    private String gameTitle;
    private String derectorTag;
    private int admire;
    private String derectorTagColor;
    private int type;
    private int live_source;
    private int stream_types;
    private String uid;
    /**
     * Declared as an int, while gameId holds a String, so comparing the two needs a conversion
     * first.
     */
    public static final int NULL_GAME_ID = -1;


    /**
     * Defaults to false and is set only through setEmpty or a parcel byte that is not 0. It does
     * not depend on whether any other field is null or blank.
     */
    private boolean isEmpty = false;

    /**
     * Leaves every reference field null and every number 0. equals and hashCode then treat the
     * object as having no domain.
     */
    public Stream() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getChanelId() {
        return chanelId;
    }

    public void setChanelId(String chanelId) {
        this.chanelId = chanelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getViewers() {
        return viewers;
    }

    public void setViewers(String viewers) {
        this.viewers = viewers;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getChanelName() {
        return chanelName;
    }

    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }

    public int getChanelCount() {
        return chanelCount;
    }

    public void setChanelCount(int chanelCount) {
        this.chanelCount = chanelCount;
    }

    public String getChanelDes() {
        return chanelDes;
    }

    public void setChanelDes(String chanelDes) {
        this.chanelDes = chanelDes;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public String getSortby() {
        return sortby;
    }

    public void setSortby(String sortby) {
        this.sortby = sortby;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getDerectorTag() {
        return derectorTag;
    }

    public void setDerectorTag(String derectorTag) {
        this.derectorTag = derectorTag;
    }

    public int getAdmire() {
        return admire;
    }

    public void setAdmire(int admire) {
        this.admire = admire;
    }

    public String getDerectorTagColor() {
        return derectorTagColor;
    }

    public void setDerectorTagColor(String derectorTagColor) {
        this.derectorTagColor = derectorTagColor;
    }

    /**
     * Returns the stored flag, not a check of the other fields. A freshly built Stream with no
     * data still reports false here.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLive_source() {
        return live_source;
    }

    public void setLive_source(int live_source) {
        this.live_source = live_source;
    }

    public int getStream_types() {
        return stream_types;
    }

    public void setStream_types(int stream_types) {
        this.stream_types = stream_types;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Compares domain only. When the other object's domain is null the result is false, even if
     * this domain is also null, so two distinct Streams without a domain are never equal. Example:
     * a.domain = "x" and b.domain = "x" with different ids gives true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // getClass() has already matched, so this cast cannot fail. A subclass instance never
        // reaches it because its class differs.
        Stream other = (Stream) obj;
        if (other.domain != null){
            return other.domain.equals(this.domain);
        }
        return false;
    }

    /**
     * Matches equals: objects that compare equal share a non-null domain and so share a hash. A
     * null domain hashes to 0, and such objects only ever equal themselves.
     */
    @Override
    public int hashCode() {
        return domain != null ? domain.hashCode() : 0;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 values in a fixed order that the Parcel constructor reads back one for one.
     * Adding, removing or reordering a write here without the same change there shifts every later
     * read onto the wrong field. Each boolean goes as one byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.preview);
        dest.writeString(this.chanelId);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeString(this.avatar);
        dest.writeString(this.viewers);
        dest.writeString(this.domain);
        dest.writeInt(this.followers);
        dest.writeString(this.gameName);
        dest.writeByte(this.isMatch ? (byte) 1 : (byte) 0);
        dest.writeString(this.tag);
        dest.writeString(this.gameId);
        dest.writeString(this.chanelName);
        dest.writeInt(this.chanelCount);
        dest.writeString(this.chanelDes);
        dest.writeString(this.template);
        dest.writeString(this.sortby);
        dest.writeString(this.icon);
        dest.writeString(this.gameTitle);
        dest.writeString(this.derectorTag);
        dest.writeInt(this.admire);
        dest.writeString(this.derectorTagColor);
        dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.live_source);
        dest.writeInt(this.stream_types);
        dest.writeString(this.uid);
    }

    /**
     * Reads in exactly writeToParcel's order. A byte that is not 0 becomes true, and strings
     * written as null come back as null.
     */
    protected Stream(Parcel in) {
        this.id = in.readString();
        this.preview = in.readString();
        this.chanelId = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.avatar = in.readString();
        this.viewers = in.readString();
        this.domain = in.readString();
        this.followers = in.readInt();
        this.gameName = in.readString();
        this.isMatch = in.readByte() != 0;
        this.tag = in.readString();
        this.gameId = in.readString();
        this.chanelName = in.readString();
        this.chanelCount = in.readInt();
        this.chanelDes = in.readString();
        this.template = in.readString();
        this.sortby = in.readString();
        this.icon = in.readString();
        this.gameTitle = in.readString();
        this.derectorTag = in.readString();
        this.admire = in.readInt();
        this.derectorTagColor = in.readString();
        this.isEmpty = in.readByte() != 0;
        this.type = in.readInt();
        this.live_source = in.readInt();
        this.stream_types = in.readInt();
        this.uid = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild Streams. createFromParcel
     * delegates to the protected constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<Stream> CREATOR = new Parcelable.Creator<Stream>() {
        @Override
        public Stream createFromParcel(Parcel source) {
            return new Stream(source);
        }

        @Override
        public Stream[] newArray(int size) {
            return new Stream[size];
        }
    };

    /**
     * Prints all 28 instance fields in the same order they are parceled, leaving out the static
     * constants.
     */
    @Override
    public String toString() {
        return "Stream{" +
                "id='" + id + '\'' +
                ", preview='" + preview + '\'' +
                ", chanelId='" + chanelId + '\'' +
                ", name='" + name + '\'' +
                ", status='" + status + '\'' +
                ", avatar='" + avatar + '\'' +
                ", viewers='" + viewers + '\'' +
                ", domain='" + domain + '\'' +
                ", followers=" + followers +
                ", gameName='" + gameName + '\'' +
                ", isMatch=" + isMatch +
                ", tag='" + tag + '\'' +
                ", gameId='" + gameId + '\'' +
                ", chanelName='" + chanelName + '\'' +
                ", chanelCount=" + chanelCount +
                ", chanelDes='" + chanelDes + '\'' +
                ", template='" + template + '\'' +
                ", sortby='" + sortby + '\'' +
                ", icon='" + icon + '\'' +
                ", gameTitle='" + gameTitle + '\'' +
                ", derectorTag='" + derectorTag + '\'' +
                ", admire=" + admire +
                ", derectorTagColor='" + derectorTagColor + '\'' +
                ", isEmpty=" + isEmpty +
                ", type=" + type +
                ", live_source=" + live_source +
                ", stream_types=" + stream_types +
                ", uid=" + uid +
                '}';
    }
}
