/*
 * Chat or gift message built on MessageBase and filled in place from a JSON object by fromJson.
 * fromJson reads a top-level type and a nested msg object, takes sender fields from msg directly
 * or from a nested user object, and builds a Medal when one is present. Equality and hashing
 * depend only on the inherited id, while the extra fields hold block status, delivery mode,
 * display flags and an int bgDrawable.
 */
package com.peltevan.basedomain.entity;

import org.json.JSONObject;

public class LiveChatMessage extends MessageBase {
    public static final int GIFT_BANANA=2;//香蕉
    public static final int GIFT_DRAGON=3;//超龙
    /**
     * 是否禁言   true 禁言  false 解禁
     */
    private boolean isBlock;
    /**
     * Despite its name isValid is an int, and its getter isValid() returns that int.
     */
    private int isValid;//请求禁言是否成功
    private String removeBlockTime;//发言禁止限制时间

    private int via;//服务器推送方式
    private int playId;

    private boolean isSuper = false;//是否是超龙信息  true 就是超龙信息 false  非超龙信息
    private boolean isSelf = false;//是不是自己发的消息  true是自己发的消息  false 不是自己发的消息

    private int bgDrawable;

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public int isValid() {
        return isValid;
    }

    public void setValid(int valid) {
        isValid = valid;
    }

    public String getRemoveBlockTime() {
        return removeBlockTime;
    }

    public void setRemoveBlockTime(String removeBlockTime) {
        this.removeBlockTime = removeBlockTime;
    }

    public int getVia() {
        return via;
    }

    public void setVia(int via) {
        this.via = via;
    }

    public int getPlayId() {
        return playId;
    }

    public void setPlayId(int playId) {
        this.playId = playId;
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

    /**
     * The input must contain "msg" as a JSON object: optJSONObject returns null otherwise and the
     * next call throws NullPointerException. A missing type, itemType or number becomes "" or 0
     * through optString and optInt.
     */
    public LiveChatMessage fromJson(JSONObject jsonObject) {
        this.type = jsonObject.optString("type");

        JSONObject msgObj = jsonObject.optJSONObject("msg");
        this.itemType = msgObj.optString("itemType");
        this.number = msgObj.optInt("number");

        // Each has check leaves the current field untouched when the key is absent, so calling
        // fromJson on a reused object keeps old values for those fields.
        if (msgObj.has("avatar"))
            this.avatar = msgObj.optString("avatar");
        if (msgObj.has("uid"))
            this.uid = msgObj.optString("uid");
        if (msgObj.has("username"))
            this.username = msgObj.optString("username");
        if (msgObj.has("grade"))
            this.grade = msgObj.optInt("grade");
        if (msgObj.has("content"))
            this.content = msgObj.optString("content");
        if (msgObj.has("time"))
            this.time = msgObj.optString("time");
        // Runs after the flat reads, so a nested user object overwrites uid, username, grade and
        // avatar; msg {"uid":"1","user":{"uid":"2"}} ends with uid "2". Unlike the flat reads,
        // keys missing inside user become "" or 0.
        if (msgObj.has("user")) {//礼物 对象
            JSONObject userObj = msgObj.optJSONObject("user");
            this.uid = userObj.optString("uid");
            this.username = userObj.optString("username");
            this.grade = userObj.optInt("grade");
            this.avatar = userObj.optString("avatar");
        }

        if (msgObj.has("medal")) {//勋章 对象
            JSONObject medalObj = msgObj.optJSONObject("medal");
            Medal medal = new Medal();
            medal.setDomain(medalObj.optString("domain"));
            medal.setName(medalObj.optString("name"));
            medal.setFan(medalObj.optInt("fan"));
            medal.setLevel(medalObj.optInt("level"));
            // The JSON key is lowercase "roomid" although the setter is setRoomId.
            medal.setRoomId(medalObj.optInt("roomid"));
            this.medal = medal;
        }
        // Returns this, the same instance it filled, not a new message.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LiveChatMessage that = (LiveChatMessage) o;
        // Two messages are equal whenever their ids match, whatever their content, so a HashSet
        // keeps only the first message with a given id.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Uses id directly so equal messages share a hash code, as equals requires.
        return id;
    }

    @Override
    public String toString() {
        return "LiveChatMessage{" +
                "uid='" + uid + '\'' +
                ", grade=" + grade +
                ", username='" + username + '\'' +
                ", avatar='" + avatar + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", type='" + type + '\'' +
                ", itemType='" + itemType + '\'' +
                ", aliaName='" + aliaName + '\'' +
                ", isBlock=" + isBlock +
                ", isValid=" + isValid +
                ", isSendSelf=" + isSendSelf +
                ", via=" + via +
                ", playId=" + playId +
                ", isSuper=" + isSuper +
                ", isSelf=" + isSelf +
                ", bgDrawable=" + bgDrawable +
                ", number=" + number +
                ", giftName='" + giftName + '\'' +
                ", giftKind=" + giftKind +
                ", isFromGlobal=" + isFromGlobal +
                '}';
    }
}
