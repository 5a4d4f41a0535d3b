/*
 * Gson-mapped summary of a forum for discovery listings: id, name, icon, label and follower count,
 * plus a nested management record of role and appointment count, all reached through getter and
 * setter pairs.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.GquanRole;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscoveryForum implements Serializable
{
    /**
     * Kept as a String here, while Forum carries its forumId as a Long, so code copying between
     * the two must convert it.
     */
    @SerializedName("forumId")
    private String forumId;

    @SerializedName("name")
    private String name;

    @SerializedName("iconImage")
    private Media iconImage;

    @SerializedName("label")
    private String label;

    /**
     * A primitive long, so a missing followerCount in the JSON leaves 0.
     */
    @SerializedName("followerCount")
    private long followerCount;

    @SerializedName("management")
    private Management management;

    public String getForumId()
    {
        return forumId;
    }

    public void setForumId(String forumId)
    {
        this.forumId = forumId;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Media getIconImage()
    {
        return iconImage;
    }

    public void setIconImage(Media iconImage)
    {
        this.iconImage = iconImage;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public long getFollowerCount()
    {
        return followerCount;
    }

    public void setFollowerCount(long followerCount)
    {
        this.followerCount = followerCount;
    }

    public Management getManagement()
    {
        return management;
    }

    public void setManagement(Management management)
    {
        this.management = management;
    }

    /**
     * Non-static inner class, so code outside DiscoveryForum can only create it through an
     * enclosing instance; it maps the management JSON object to a role and an integer appointments
     * count.
     */
    public class Management implements Serializable
    {
        @SerializedName("role")
        private GquanRole role;
        @SerializedName("appointments")
        private int appointments;

        public GquanRole getRole()
        {
            return role;
        }

        public void setRole(GquanRole role)
        {
            this.role = role;
        }

        public int getAppointments()
        {
            return appointments;
        }

        public void setAppointments(int appointments)
        {
            this.appointments = appointments;
        }
    }
}
