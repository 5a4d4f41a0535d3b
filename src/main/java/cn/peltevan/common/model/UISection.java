/*
 * Keeps one page section whose data list holds different item classes depending on type. Gson
 * stores the raw data JSON untouched. getData converts it on first use into a list of the class
 * chosen by itemClass and caches that list in items. For Java serialization, writeObject and
 * readObject carry data as a JSON string, and items is rebuilt lazily after reading.
 */
package cn.peltevan.common.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * One section of the home and game portal pages. The items in data depend on type: 2 banners,
 * 3 recommendations, 4 games, 5 game specials, 6 game comments, 8 broadcasts.
 */
public class UISection implements Serializable {

    @SerializedName("type")
    public int type;

    /**
     * Kept as raw JSON because the item class is only known once type has been read.
     */
    @SerializedName("data")
    private JsonElement data;

    /**
     * A transient cache filled by getData or setData. Gson and Java serialization both skip it.
     */
    private transient List items;

    @SerializedName("style")
    public int style;

    @SerializedName("title")
    public String title;

    @SerializedName("linkLable")
    private String linkLable;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("links")
    public List<Link> links;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List getData() {
        // Converts only once. For example, with type 4 and data a JSON array of three objects, the
        // first call builds a list of three Game objects and later calls return that same list. If
        // data is null or not an array, the result is null. Changing type afterwards does not
        // rebuild the cache.
        if (items == null && data != null && data.isJsonArray()) {
            items = new Gson().fromJson(data, TypeToken.getParameterized(List.class, itemClass()).getType());
        }
        return items;
    }

    /**
     * Replaces only the cached list and leaves the raw data JSON as it was, which is what
     * writeObject writes. Passing null makes the next getData parse data again.
     */
    public void setData(List data) {
        this.items = data;
    }

    private Class<?> itemClass() {
        switch (type) {
            case 2:
                return Banner.class;
            case 3:
                return Recommendation.class;
            case 4:
                return Game.class;
            case 5:
                return GameSpecial.class;
            case 6:
                return GameComment.class;
            case 8:
                return Broadcast.class;
            // Types without a class here, such as 1 or 7, parse with Object.class, which Gson
            // turns into maps, lists, strings, numbers and booleans.
            default:
                return Object.class;
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("type", type);
        // JsonElement does not implement Serializable, so its field slot is written as null and
        // the JSON text follows as a separate object.
        fields.put("data", null);
        fields.put("style", style);
        fields.put("title", title);
        fields.put("linkLable", linkLable);
        fields.put("linkUrl", linkUrl);
        fields.put("links", links);
        out.writeFields();
        // This write must follow writeFields, because readObject reads the fields first and then
        // this string, in the same order.
        out.writeObject(data == null ? null : data.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String json = (String) in.readObject();
        // Parses the text back into a JsonElement. items stays null, so the next getData rebuilds
        // it from this data.
        data = json == null ? null : new Gson().fromJson(json, JsonElement.class);
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkLable() {
        return linkLable;
    }

    public void setLinkLable(String linkLable) {
        this.linkLable = linkLable;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }
}
