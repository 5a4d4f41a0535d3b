/*
 * Gson-mapped discovery section holding an id, a name, a numeric type, two counts and a loosely
 * typed items list. Because items is parsed as plain Objects, each typed getter writes the list
 * back to JSON and parses it again as an array of the wanted element class, so the caller picks
 * the accessor that matches the section's content.
 */
package cn.peltevan.common.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Discovery implements Serializable
{
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private int type;

    /**
     * Left as List<Object> so one field can carry any element kind; Gson fills it with maps,
     * lists, strings, numbers and booleans rather than model objects.
     */
    @SerializedName("items")
    private List<Object> items;

    @SerializedName("size")
    private int size;

    @SerializedName("total")
    private int total;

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

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public List<Object> getItems()
    {
        return items;
    }

    public void setItems(List<Object> items)
    {
        this.items = items;
    }

    /**
     * Round-trips items through JSON into Game objects; each call builds a new Gson and a new
     * ArrayList, so edits to the result never reach items. items must be non-null: a null list
     * becomes the JSON text null, parses to a null array, and Arrays.asList then throws. Fields
     * missing from an element stay at their defaults.
     */
    public List<Game> getGameList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        Game[] array = gson.fromJson(jsonStr, Game[].class);
        return new ArrayList(Arrays.asList(array));
    }

    /**
     * Same round trip as getGameList, with DiscoveryGame as the element type.
     */
    public List<DiscoveryGame> getDiscoveryGameList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        DiscoveryGame[] array = gson.fromJson(jsonStr, DiscoveryGame[].class);
        return new ArrayList(Arrays.asList(array));
    }

    public List<DiscoveryGameSpecial> getDiscoveryGameSpecialList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        DiscoveryGameSpecial[] array = gson.fromJson(jsonStr, DiscoveryGameSpecial[].class);
        return new ArrayList(Arrays.asList(array));
    }

    public List<DiscoveryArticle> getDiscoveryArticleList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        DiscoveryArticle[] array = gson.fromJson(jsonStr, DiscoveryArticle[].class);
        return new ArrayList(Arrays.asList(array));
    }

    public List<DiscoveryForum> getDiscoveryForumList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        DiscoveryForum[] array = gson.fromJson(jsonStr, DiscoveryForum[].class);
        return new ArrayList(Arrays.asList(array));
    }

    public List<Topic> getTopicList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        Topic[] array = gson.fromJson(jsonStr, Topic[].class);
        return new ArrayList(Arrays.asList(array));
    }

    public List<DiscoveryHotTopic> getDiscoveryHotTopicList()
    {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(items);
        DiscoveryHotTopic[] array = gson.fromJson(jsonStr, DiscoveryHotTopic[].class);
        return new ArrayList(Arrays.asList(array));
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }
}
