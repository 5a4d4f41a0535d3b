/*
 * Gson-mapped emoticon pack: id, name, cover image, integer price, its item list, yes/no flags for
 * commonable and owned, and the artist both as an id and as a User. Every field but artistId has a
 * getter and a setter.
 */
package cn.peltevan.common.model;

import cn.peltevan.common.model.Enum.YesNo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmoticonProduct implements Serializable
{
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private Media image;

    /**
     * Plain int, so an absent price reads as 0.
     */
    @SerializedName("price")
    private int price;

    /**
     * YesNo values rather than booleans, so a missing key yields null, distinct from either
     * answer.
     */
    @SerializedName("commonable")
    private YesNo commonable;

    @SerializedName("items")
    private List<EmoticonProductItem> items;

    @SerializedName("owned")
    private YesNo owned;

    /**
     * Has a getter but no setter, so only Gson deserialization fills it.
     */
    @SerializedName("artistId")
    private String artistId;

    @SerializedName("artist")
    private User artist;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public Media getImage()
    {
        return image;
    }

    public void setImage(Media image)
    {
        this.image = image;
    }

    public int getPrice()
    {
        return price;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public YesNo getCommonable()
    {
        return commonable;
    }

    public void setCommonable(YesNo commonable)
    {
        this.commonable = commonable;
    }

    public List<EmoticonProductItem> getItems()
    {
        return items;
    }

    public void setItems(List<EmoticonProductItem> items)
    {
        this.items = items;
    }

    public YesNo getOwned()
    {
        return owned;
    }

    public void setOwned(YesNo owned)
    {
        this.owned = owned;
    }

    public User getArtist()
    {
        return artist;
    }

    public void setArtist(User artist)
    {
        this.artist = artist;
    }

    public String getArtistId() {
        return artistId;
    }
}
