/*
 * Carries app registration details mapped to JSON keys: app and registration ids, device id,
 * channel, action and a request id. Each field is reached through a plain getter and setter, and
 * the class is Serializable so it can be passed whole.
 */
package cn.peltevan.gacha.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * appID	string	应用ID
 appRID	string	应用注册ID
 deviceID	string	设备ID
 action	string	操作
 */
public class AuthAppInfo implements Serializable{
    /**
     * The JSON key comes from SerializedName, so renaming the Java field leaves the wire name
     * unchanged.
     */
    @SerializedName("action")
    String action;
    @SerializedName("appChannel")
    String appChannel;
    @SerializedName("appID")
    String appID;
    @SerializedName("appRID")
    String appRID;
    @SerializedName("deviceID")
    String deviceID;


    /**
     * requestID and appChannel are not in the list above; both stay null unless set or present in
     * the input.
     */
    @SerializedName("requestID")
    String requestID;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppRID() {
        return appRID;
    }

    public void setAppRID(String appRID) {
        this.appRID = appRID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }
}
