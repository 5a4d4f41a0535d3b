/*
 * Holds one page of an API list response for Gson: the JSON "meta" object maps to a Meta paginator
 * and "items" to a list of T, and a Forum can sit alongside them. The paginator has a getter but
 * no setter, so only deserialization fills it. toString prints forum and items but leaves out the
 * paginator.
 */
package cn.peltevan.common.model.base;

import cn.peltevan.common.model.Forum;
import cn.peltevan.common.model.Meta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApiListModel<T> implements Serializable {
    private Forum forum;

    public Meta getPaginator() {
        return paginator;
    }

    @SerializedName("meta")
    private Meta paginator;

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @SerializedName("items")
    private List<T> items;

    @Override
    public String toString() {
        return "ApiListModel{" +
                "forum=" + forum +
                ", items=" + items +
                '}';
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public Forum getForum() {
        return forum;
    }
}
