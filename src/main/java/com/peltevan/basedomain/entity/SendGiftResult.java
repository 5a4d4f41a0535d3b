/*
 * Serializable record with a result code and message; a user id, grade, name and avatar; a gift
 * name, title and count; and two long totals named gbeans and gscore. Every field has a plain
 * getter and setter with no checks.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class SendGiftResult implements Serializable {

    /**
     * Fields are package-private, so code in this package can also read or write them without the
     * accessors.
     */
    int result ;
    String message;
    int userId;
    int userGrade;
    String userName;
    String avatar;
    String giftName;
    int number;
    String giftTitle;
    /**
     * long rather than int, so these two totals can exceed the int range.
     */
    long gbeans;
    long gscore;

    public void setGbeans(long gbeans) {
        this.gbeans = gbeans;
    }

    public void setGscore(long gscore) {
        this.gscore = gscore;
    }

    public long getGbeans() {
        return gbeans;
    }

    public long getGscore() {
        return gscore;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserGrade() {
        return userGrade;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserGrade(int userGrade) {
        this.userGrade = userGrade;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getNumber() {
        return number;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * Prints only the result, the message and the four user fields; giftName, number, giftTitle,
     * gbeans and gscore do not appear in the output.
     */
    @Override
    public String toString() {
        return "SendGiftResult{" +
                "result=" + result +
                ", message='" + message + '\'' +
                ", userId=" + userId +
                ", userGrade=" + userGrade +
                ", userName='" + userName + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
