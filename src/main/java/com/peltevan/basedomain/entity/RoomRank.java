/*
 * Serializable ranking: a list of RankListBean entries plus one total contribution figure. Each
 * entry holds a user's contribution, name, avatar, grade and sex. All values are stored exactly as
 * set, with no checks.
 */
package com.peltevan.basedomain.entity;

import java.io.Serializable;
import java.util.List;

public class RoomRank implements Serializable {

    /**
     * Entries keep the order in which they were set; nothing here sorts them or checks that their
     * contributions add up to totalContribution.
     */
    private List<RankListBean> rankList;

    private long totalContribution;

    public List<RankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankListBean> rankList) {
        this.rankList = rankList;
    }

    public long getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(long totalContribution) {
        this.totalContribution = totalContribution;
    }

    /**
     * A static nested class, so entries can be built without a RoomRank instance. It implements
     * Serializable itself, which lets a RoomRank holding a list of them be serialized as a whole.
     */
    public static class RankListBean implements Serializable {

        private long contribution;

        private String userName;

        private String avatar;

        private int userGrade;

        private int sex;

        public long getContribution() {
            return contribution;
        }

        public void setContribution(long contribution) {
            this.contribution = contribution;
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

        public int getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
