/*
 * Serializable result of a send: an int result code plus the grade, id and name of a user. Each
 * value is held as set, with no validation.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class SendMsgResult implements Serializable {

    /**
     * The code is stored as given; this class gives no meaning to any of its values.
     */
    private int result;

    private int userGrade;

    private int userId;

    private String userName;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
