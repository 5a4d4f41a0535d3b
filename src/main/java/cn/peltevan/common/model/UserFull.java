/*
 * Bundles a login flag with a User, an access token, its expires value and a push id, as Gson maps
 * them. The accessors pass values through without checks.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserFull implements Serializable {

    /**
     * Because this is a primitive, a missing key reads as false. The getter is named getLogin, not
     * isLogin.
     */
    @SerializedName("login")
    private boolean login;

    @SerializedName("user")
    private User user;

    @SerializedName("accessToken")
    private String accessToken;

    /**
     * Kept as text; this class neither parses it nor compares it with the current time.
     */
    @SerializedName("expires")
    private String expires;

    @SerializedName("pushId")
    private String pushId;

    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
