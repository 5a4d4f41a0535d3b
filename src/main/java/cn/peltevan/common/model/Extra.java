/*
 * Extra wraps one PickBean, which holds a list of Topic and a list of ForumBean. PickBean exposes
 * only getters while ForumBean adds setters, and the toString methods nest, so printing an Extra
 * prints every pick down to each forum's fields.
 */
package cn.peltevan.common.model;

import java.io.Serializable;
import java.util.List;

public class Extra implements Serializable {
    /**
     * Package-private with no setter, so code in other packages can only read it through getPicks;
     * it stays null until filled.
     */
    PickBean picks;

    @Override
    public String toString() {
        return "Extra{" +
                "picks=" + picks +
                '}';
    }

    public PickBean getPicks() {
        return picks;
    }

    public static class PickBean implements Serializable {
        public List<Topic> getTopics() {
            return topics;
        }

        public List<ForumBean> getForums() {
            return forums;
        }

        List<Topic> topics;
        List<ForumBean> forums;

        @Override
        public String toString() {
            return "PickBean{" +
                    "topics=" + topics +
                    ", forums=" + forums +
                    '}';
        }
    }

    /**
     * forumId is a primitive long here, so it reads 0 when unset, unlike Forum's nullable Long.
     */
    public static class ForumBean implements Serializable {
        public long getForumId() {
            return forumId;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public Media getIconImage() {
            return iconImage;
        }

        public long getFollowerCount() {
            return followerCount;
        }

        long forumId;
        String name;
        String label;
        Media iconImage;
        long followerCount;

        public void setForumId(long forumId) {
            this.forumId = forumId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setIconImage(Media iconImage) {
            this.iconImage = iconImage;
        }

        public void setFollowerCount(long followerCount) {
            this.followerCount = followerCount;
        }

        @Override
        public String toString() {
            // Puts forumId in quotes although it is a number, so id 12 prints as forumId='12'.
            return "ForumBean{" +
                    "forumId='" + forumId + '\'' +
                    ", name='" + name + '\'' +
                    ", label='" + label + '\'' +
                    ", iconImage=" + iconImage +
                    ", followerCount=" + followerCount +
                    '}';
        }
    }
}
