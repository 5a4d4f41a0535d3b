/*
 * Carries one global setting as an int ID, a name and a string value, and can travel by Java
 * serialization or through an Android Parcel. The int constants name known setting IDs and the
 * string constants name alert modes; the class itself never compares either against its fields.
 * Parceling writes the three fields in a fixed order that the Parcel constructor reads back in the
 * same order.
 */
package com.peltevan.basedomain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class GlobalSettingInfo implements Serializable, Parcelable {

    /**
     * 设置项ID
     */
    public static final int GLOBAL_SETTING_ID_SUIPAI_NOTILEVEL = 1004;   //首页推荐的流，是否显示等级信标的配置
    public static final int GLOBAL_SETTING_ID_AD_NOTICE = 2000;  //公告、广告显示策略
    public static final int GLOBAL_SETTING_ID_AD_WNS = 2001;  //公告、广告推送策略
    public static final int GLOBAL_SETTING_ID_MEDIAPLAYER_TYPE = 2002;  //播放器策略
    public static final int GLOBAL_SETTING_ID_CHATTYPE = 2006;  //聊天室方式选择
    public static final int GLOBAL_SETTING_ID_MSGTYPE = 2007;  //聊天消息类型
    public static final int GLOBAL_SETTING_ID_PLAYMODE = 2008;  //播放模式
    public static final int GLOBAL_SETTING_ID_CAMERAROOMJOIN_TYPE = 3002;  //开播间进入接口类型
    public static final int GLOBAL_SETTING_ID_DNSPOD = 3003;  //dns解析方式

    /**
     * Alert modes are held as strings, so comparing one with another string needs equals rather
     * than ==.
     */
    public static final String GLOBAL_SETTING_ALERT_EVERY_RESTART = "0";  //每次重启应用都显示提醒
    public static final String GLOBAL_SETTING_ALERT_ONCE_RESTART = "1";
    public static final String GLOBAL_SETTING_ALERT_ONLY_ONCE = "2";


    private static final long serialVersionUID = 180952178058705950L;
    /**
     * The defaults are 0 and empty strings, but the setters and the Parcel constructor can still
     * store null.
     */
    private int settingId = 0;
    private String settingName = "";
    private String settingValue = "";

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the reads in GlobalSettingInfo(Parcel): the int first, then the name, then
        // the value; swapping two writes would shift every later field.
        dest.writeInt(this.settingId);
        dest.writeString(this.settingName);
        dest.writeString(this.settingValue);
    }

    public GlobalSettingInfo() {
    }

    protected GlobalSettingInfo(Parcel in) {
        this.settingId = in.readInt();
        this.settingName = in.readString();
        this.settingValue = in.readString();
    }

    public static final Creator<GlobalSettingInfo> CREATOR = new Creator<GlobalSettingInfo>() {
        @Override
        public GlobalSettingInfo createFromParcel(Parcel source) {
            return new GlobalSettingInfo(source);
        }

        @Override
        public GlobalSettingInfo[] newArray(int size) {
            return new GlobalSettingInfo[size];
        }
    };
}
