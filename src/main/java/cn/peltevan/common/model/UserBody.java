/*
 * Carries a nickname and friend code under the JSON keys nickname and friendCode; it has no
 * getters, so its fields are reached only through reflection, as Gson does.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class UserBody {

    @SerializedName("nickname")
    private String nickname;
    @SerializedName("friendCode")
    private String friendCode;


    public UserBody(String nickname, String friendCode) {
        this.nickname = nickname;
        this.friendCode = friendCode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFriendCode(String friendCode) {
        this.friendCode = friendCode;
    }
}
