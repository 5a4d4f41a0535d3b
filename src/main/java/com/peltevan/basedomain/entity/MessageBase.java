/*
 * Carries the fields shared by live-room messages: sender identity and profile, content, time,
 * gift details, link target, and a message type and action. Subclasses such as Message read the
 * protected fields directly. getType and getRoomName turn a null field into an empty string. The
 * static getTransMessage turns an action value into the matching message type, defaulting to chat.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class MessageBase implements Serializable {
    /**
     * serialVersionUID 作用：序列化时为了保持版本的兼容性，即在版本升级时反序列化仍保持对象的唯一性 有两种生成方式： 一个是默认的1L，比如：private static final long
     * serialVersionUID = 1L; 一个是根据类名、接口名、成员方法及属性等来生成一个64位的哈希字段， 当类实现java.io.Serializable接口，
     * 该字段可能会因类的不同而变化
     */
    private static final long serialVersionUID = 5319458171580676121L;
    /**
     * Message type values. Of the four, only the join type, "userjoin", differs in text from its
     * action counterpart below; the other three are the same strings.
     */
    public static final String MSG_TYPE_JOIN = "userjoin";
    public static final String MSG_TYPE_GIFT = "gift";
    public static final String MSG_TYPE_CHAT = "chat";
    public static final String MSG_TYPE_SUB = "sub";

    /**
     * Action values that getTransMessage tests against a message's action.
     */
    public static final String ACTION_USER_JOIN = "join";
    public static final String ACTION_USER_GIFT = "gift";
    public static final String ACTION_USER_CHAT = "chat";
    public static final String ACTION_USER_SUB = "sub";
    /**
     * Starts as "chat"; if null is set later, getType reports it as an empty string.
     */
    protected String type = MSG_TYPE_CHAT;
    protected String content;
    protected boolean isFromSpecialUser; //来自玩家的标识
    protected String time;
    protected String uid;
    protected int grade;
    protected String username;
    protected Medal medal;
    protected int number;
    protected String itemType;
    protected String domain; //头像域名
    protected boolean isSendSelf;
    protected String avatar;
    protected String aliaName;
    protected String userType = "commonUser"; //用户身份  普通用户为  "commonUser"    管理员："SuperManager"  超管："SuperAdmin"  主播："AnchorUser"
    protected String action;
    /**
     * Message.equals and Message.hashCode compare and hash on this value only.
     */
    protected int id;
    protected int giftKind; // 0：不同礼物 1：相同礼物
    protected String newBannerIcon;
    protected String giftName;
    protected boolean isFromGlobal; //判断是否来自全局
    protected String roomName;

    protected int hrefType; //新增跳转条件: 0,不跳转 ;1,游戏列表页 ;2，专题详情页;3,直播列表页; 4,跳app内部房间页
    protected String hrefTarget;//跳转条件:对应的id

    public Medal getMedal() {
        return medal;
    }

    public void setMedal(Medal medal) {
        this.medal = medal;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIsFromSpecialUser(boolean isFromSpecialUser) {
        this.isFromSpecialUser = isFromSpecialUser;
    }

    public boolean isFromSpecialUser() {
        return this.isFromSpecialUser;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return this.action;
    }

    public void setRoomName(String name) {
        roomName = name;
    }

    /**
     * Returns "" instead of null, so callers can use the result without a null check.
     */
    public String getRoomName() {
        return roomName != null ? roomName : "";
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGiftKind(int kind) {
        giftKind = kind;
    }

    public int getGiftKind() {
        return giftKind;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setIsFromGlobal(boolean isFromGlobal) {
        this.isFromGlobal = isFromGlobal;
    }

    public boolean isFromGlobal() {
        return this.isFromGlobal;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uId) {
        this.uid = uId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        // A null type becomes "", so comparing getType() with a constant never throws.
        if (null == type) return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean isSendSelf() {
        return isSendSelf;
    }

    public void setSendSelf(boolean isSendSelf) {
        this.isSendSelf = isSendSelf;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getNewBannerIcon() {
        return newBannerIcon;
    }

    public void setNewBannerIcon(String newBannerIcon) {
        this.newBannerIcon = newBannerIcon;
    }

    public String getAliaName() {
        return aliaName;
    }

    public void setAliaName(String aliaName) {
        this.aliaName = aliaName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getHrefType() {
        return hrefType;
    }

    public void setHrefType(int hrefType) {
        this.hrefType = hrefType;
    }

    public String getHrefTarget() {
        return hrefTarget;
    }

    public void setHrefTarget(String hrefTarget) {
        this.hrefTarget = hrefTarget;
    }

    /**
     * Maps node's action to a type: "join" gives "userjoin", while "sub", "gift" and "chat" give
     * the same strings. Any other action, including null, falls through to the "chat" default.
     * node itself must not be null, since getAction is called on it.
     */
    public static String getTransMessage(MessageBase node) {
        String type = MSG_TYPE_CHAT;
        // Calling equals on the constant rather than on the action makes a null action compare
        // false instead of throwing.
        if (ACTION_USER_JOIN.equals(node.getAction())) {
            type = MSG_TYPE_JOIN;
        } else if (MessageBase.ACTION_USER_SUB.equals(node.getAction())) {
            type = MSG_TYPE_SUB;
        } else if (ACTION_USER_GIFT.equals(node.getAction())) {
            type = MSG_TYPE_GIFT;
        } else if (ACTION_USER_CHAT.equals(node.getAction())) {
            // Gives the same value as the default, so the chat case is stated explicitly.
            type = MSG_TYPE_CHAT;
        }
        return type;
    }
}
