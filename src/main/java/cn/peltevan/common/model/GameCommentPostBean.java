/*
 * Request body for posting a game comment; rating defaults to 1 and play status to 3 (played)
 * unless the caller sets them.
 */
package cn.peltevan.common.model;

import com.google.gson.annotations.SerializedName;

public class GameCommentPostBean {
    @SerializedName("content")
    public String             content;
    @SerializedName("rating")
    public int                rating       = 1;
    @SerializedName("imageIds")
    public String[]           imageIds;
    @SerializedName("status")
    public int                playStatus   = 3;
}
