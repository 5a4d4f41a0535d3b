/*
 * Gson-mapped article configuration that holds all categories plus the ids of the categories that
 * may be listed.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleInConfig implements Serializable {
    // ArticleCategory 的 id list
    @SerializedName("listableCategoryIds")
    private List<String> listableCategoryIds;
    @SerializedName("categories")
    private List<ArticleCategory> categories;

    /**
     * Keeps, in their original order, the categories whose id appears in listableCategoryIds. For
     * example, categories A(1), B(2), C(3) with ids ["3","1"] give [A, C]. When categories is null
     * it returns null, not an empty list.
     */
    public List<ArticleCategory> getListableCategories() {
        List<ArticleCategory> listables = new ArrayList<>();
        if (categories == null)
            return null;
        for (ArticleCategory category : categories) {
            String id = category.getId();
            if (listableCategoryIds.contains(id)) {
                listables.add(category);
            }
        }
        return listables;
    }

    public List<ArticleCategory> getAllCategories() {
        return categories;
    }
}
