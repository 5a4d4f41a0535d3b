/*
 * Serializable chat message: a type string, a MsgBean body and a flag for whether the local user
 * sent it. MsgBean holds the content plus name, number and title fields, and a UserBean with the
 * sender's id, name, grade and avatar. The nested classes are static and Serializable themselves,
 * so the whole tree can be written out with the message.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;

public class ChatMsg implements Serializable {

    private String type;

    private MsgBean msg;

    /**
     * A plain field with false as the default, so a message counts as not sent by this user unless
     * the flag is set.
     */
    private boolean sendSelf;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public boolean isSendSelf() {
        return sendSelf;
    }

    public void setSendSelf(boolean sendSelf) {
        this.sendSelf = sendSelf;
    }

    /**
     * Static, so a MsgBean holds no reference to an enclosing ChatMsg and can be created or
     * serialized on its own.
     */
    public static class MsgBean implements Serializable {

        private String content;

        private UserBean user;

        private String name;

        /**
         * An int that stays zero when not set.
         */
        private int number;

        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Also static and Serializable; without Serializable here, writing a MsgBean that has a
         * user would throw NotSerializableException.
         */
        public static class UserBean implements Serializable {

            private int userGrade;

            private int userId;

            private String userName;

            private String avatar;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
