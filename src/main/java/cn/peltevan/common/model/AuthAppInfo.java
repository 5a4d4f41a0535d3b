/*
 * Gson-mapped authorization request details: requestID, action, appID, appRID, deviceID and
 * appChannel, each a String under a JSON key spelled like its field. The fields are
 * package-private, so classes in this package can read them directly as well as through the
 * getters and setters.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthAppInfo implements Serializable{

    /**
     * Each annotation repeats its field name. Renaming a field alone keeps the wire format, but
     * editing an annotation changes which JSON key is read.
     */
    @SerializedName("requestID")
    String requestID;
    @SerializedName("action")
    String action;
    @SerializedName("appID")
    String appID;
    @SerializedName("appRID")
    String appRID;
    @SerializedName("deviceID")
    String deviceID;
    @SerializedName("appChannel")
    String appChannel;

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
