/*
 * Gson-mapped sort request: a method, a source value, a pivot and a whence direction, with the two
 * enums spelled in lower case to match their JSON strings.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForumSort implements Serializable
{
    /**
     * 排序方法 id index
     */
    @SerializedName("method")
    public MoveType method;


    /**
     * 排序值
     */
    @SerializedName("source")
    public String source;

    /**
     * ID 后节点
     */
    @SerializedName("pivot")
    public String pivot;

    /**
     * 顺移后移
     */
    @SerializedName("whence")
    public Move whence;

    public enum MoveType
    {
        id, index
    }

    public enum Move
    {
        before, after
    }
}
