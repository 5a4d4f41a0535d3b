/*
 * Fields of one room-join reply: server time, a success flag, an online count, the chat group and
 * server address, plus lists of gift and top-gift entries. Each field has only a setter and a
 * getter, so nothing is validated or derived, and every field stays at its default (0, false or
 * null) until set. Gift entries nest three levels deep, from entry to message to user, and the two
 * gift lists use separate nested classes even though their message and user shapes match.
 */
package com.peltevan.basedomain.entity;

import java.util.List;

/**
 * 加入主播房间返回
 */
public class JoinRoom {

    private int servertime;
    /**
     * A primitive boolean, so a reply whose flag was never set reads as false rather than null.
     */
    private boolean success;
    /**
     * An int count that reads as 0 when never set.
     */
    private int online;
    private String group;
    /**
     * sharding and medal are typed Object, so callers must check and cast whatever a setter
     * stored; no structure is assumed here.
     */
    private Object sharding;
    private Object medal;
    private String chattype;
    /**
     * Domain and port are both strings; a caller needing a numeric port must parse serverport
     * itself and handle a null or non-numeric value.
     */
    private String serverdomain;
    private String serverport;
    /**
     * msgs and list hold elements of unknown type (List<?>), so items read from them are usable
     * only as Object.
     */
    private List<?> msgs;
    /**
     * Each list is null until set, and getters return the stored list itself rather than a copy,
     * so changes made through a getter show up here.
     */
    private List<GiftsEntity> gifts;
    private List<TopgiftsEntity> topgifts;
    private List<?> list;

    public void setServertime(int servertime) {
        this.servertime = servertime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setSharding(Object sharding) {
        this.sharding = sharding;
    }

    public void setMedal(Object medal) {
        this.medal = medal;
    }

    public void setChattype(String chattype) {
        this.chattype = chattype;
    }

    public void setServerdomain(String serverdomain) {
        this.serverdomain = serverdomain;
    }

    public void setServerport(String serverport) {
        this.serverport = serverport;
    }

    public void setMsgs(List<?> msgs) {
        this.msgs = msgs;
    }

    public void setGifts(List<GiftsEntity> gifts) {
        this.gifts = gifts;
    }

    public void setTopgifts(List<TopgiftsEntity> topgifts) {
        this.topgifts = topgifts;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public int getServertime() {
        return servertime;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getOnline() {
        return online;
    }

    public String getGroup() {
        return group;
    }

    public Object getSharding() {
        return sharding;
    }

    public Object getMedal() {
        return medal;
    }

    public String getChattype() {
        return chattype;
    }

    public String getServerdomain() {
        return serverdomain;
    }

    public String getServerport() {
        return serverport;
    }

    public List<?> getMsgs() {
        return msgs;
    }

    public List<GiftsEntity> getGifts() {
        return gifts;
    }

    public List<TopgiftsEntity> getTopgifts() {
        return topgifts;
    }

    public List<?> getList() {
        return list;
    }

    /**
     * One gift entry: a type string plus a message carrying item type, time, count, combo and the
     * sending user.
     */
    public static class GiftsEntity {

        private String type;
        private MsgEntity msg;

        public void setType(String type) {
            this.type = type;
        }

        public void setMsg(MsgEntity msg) {
            this.msg = msg;
        }

        public String getType() {
            return type;
        }

        public MsgEntity getMsg() {
            return msg;
        }

        public static class MsgEntity {

            private String itemType;
            /**
             * time is kept as a String, so any parsing into a date or number is left to the
             * caller.
             */
            private String time;
            private int number;
            private int combo;
            private UserEntity user;

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setCombo(int combo) {
                this.combo = combo;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public String getItemType() {
                return itemType;
            }

            public String getTime() {
                return time;
            }

            public int getNumber() {
                return number;
            }

            public int getCombo() {
                return combo;
            }

            public UserEntity getUser() {
                return user;
            }

            /**
             * Sender details: an int uid, a display username and an int grade.
             */
            public static class UserEntity {

                /**
                 * uid is an int here, while LiveChatMessage keeps its uid as a String.
                 */
                private int uid;
                private String username;
                private int grade;

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public int getUid() {
                    return uid;
                }

                public String getUsername() {
                    return username;
                }

                public int getGrade() {
                    return grade;
                }
            }
        }
    }

    /**
     * Same shape as GiftsEntity plus a leveltype string; its MsgEntity and UserEntity are distinct
     * classes, so an instance of one cannot be assigned to a field typed as the other.
     */
    public static class TopgiftsEntity {

        private String type;
        private String leveltype;
        private MsgEntity msg;

        public void setType(String type) {
            this.type = type;
        }

        public void setLeveltype(String leveltype) {
            this.leveltype = leveltype;
        }

        public void setMsg(MsgEntity msg) {
            this.msg = msg;
        }

        public String getType() {
            return type;
        }

        public String getLeveltype() {
            return leveltype;
        }

        public MsgEntity getMsg() {
            return msg;
        }

        /**
         * Field for field the same as GiftsEntity.MsgEntity but declared separately; editing one
         * shape leaves the other unchanged.
         */
        public static class MsgEntity {

            private String itemType;
            private String time;
            private int number;
            private int combo;
            private UserEntity user;

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setCombo(int combo) {
                this.combo = combo;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public String getItemType() {
                return itemType;
            }

            public String getTime() {
                return time;
            }

            public int getNumber() {
                return number;
            }

            public int getCombo() {
                return combo;
            }

            public UserEntity getUser() {
                return user;
            }

            /**
             * Mirrors GiftsEntity.MsgEntity.UserEntity: uid and grade are ints, username a String.
             */
            public static class UserEntity {

                private int uid;
                private String username;
                private int grade;

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public int getUid() {
                    return uid;
                }

                public String getUsername() {
                    return username;
                }

                public int getGrade() {
                    return grade;
                }
            }
        }
    }
}
